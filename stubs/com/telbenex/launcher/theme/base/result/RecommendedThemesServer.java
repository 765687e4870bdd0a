package com.telbenex.launcher.theme.base.result;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the recommended-themes server, which is outside the project: serves
 * GET /themes/hot?page=N from a data file (a JSON array of themes), PAGE_SIZE themes a page, as
 * {"page":N,"total":T,"has_more":B,"themes":[...]}, where a theme's "image_url" file name becomes
 * the address of that file, which it serves from the pictures folder given with the data
 * (GET /pictures/NAME; 404 when there is no such file). It listens on this machine (127.0.0.1);
 * DataManager finds it through the system property "theme.result.server".
 */
public class RecommendedThemesServer implements HttpHandler {
    public static final int PAGE_SIZE = 9;

    private final JSONArray themes;
    private final File pictures;
    private final HttpServer server;

    public RecommendedThemesServer(InputStream data, File pictures, int port) throws Exception {
        this.pictures = pictures;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = data.read(buf)) != -1; ) {
            bytes.write(buf, 0, n);
        }
        themes = new JSONArray(bytes.toString("UTF-8"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/themes/hot", this);
        server.createContext("/pictures/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(RecommendedThemesServer.this.pictures,
                        new File(exchange.getRequestURI().getPath()).getName());
                if (file.isFile()) {
                    byte[] out = Files.readAllBytes(file.toPath());
                    exchange.sendResponseHeaders(200, out.length);
                    exchange.getResponseBody().write(out);
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
    }

    /** The address to set as "theme.result.server". */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String query = exchange.getRequestURI().getQuery();
            int page = Integer.parseInt(query.replaceAll(".*\\bpage=(\\d+).*", "$1"));
            JSONArray items = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, themes.length()); i++) {
                JSONObject theme = new JSONObject(themes.getJSONObject(i).toString());
                if (theme.has("image_url")) {
                    theme.put("image_url", getAddress() + "/pictures/" + theme.getString("image_url"));
                }
                items.put(theme);
            }
            body = new JSONObject().put("page", page).put("total", themes.length())
                    .put("has_more", page * PAGE_SIZE < themes.length()).put("themes", items).toString();
        } catch (Exception e) {
            status = 400;
            body = "{\"error\":\"bad request\"}";
        }
        byte[] out = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }
}
