package com.telbenex.launcher.theme.base.result.cache;

import com.android.volley.VolleyError;
import com.telbenex.launcher.theme.base.result.ScalableShape;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recommended-themes list ("DATA_HOT"), paged from the themes server.
 */
public class DataManager extends BaseDataManager {
    public static final String DATA_HOT = "DATA_HOT";
    /** The themes server's address is a setting; by default a server on this machine. */
    public static final String SERVER_PROPERTY = "theme.result.server";
    static final String DEFAULT_SERVER = "http://127.0.0.1:8089";

    private static DataManager sInstance;

    public static synchronized DataManager getInstance() {
        if (sInstance == null) {
            sInstance = new DataManager();
        }
        return sInstance;
    }

    @Override
    public ResultCacheEntry getCacheData() {
        return (ResultCacheEntry) DiskCacheManager.getInstance().get(DATA_HOT);
    }

    /** LoadResponseHandler passes the list key, the request url and the server's JSON. */
    @Override
    protected ResultCacheEntry parseResponse(String url, String content, JSONObject params)
            throws JSONException {
        JSONArray themes = params.getJSONArray("themes");
        CachedResult result = new CachedResult();
        for (int i = 0; i < themes.length(); i++) {
            JSONObject theme = themes.getJSONObject(i);
            result.getItems().add(new ScalableShape(theme.getString("package"), theme.optString("title"),
                    theme.optString("image_url", null)));
        }
        result.setPage(params.optInt("page", 1));
        result.setHasMore(params.optBoolean("has_more"));
        // The list reads isComplete() as "more pages follow".
        result.setComplete(result.isHasMore());
        result.setTotalCount(params.optInt("total"));
        result.setCacheKey(url);
        result.setUrl(content);
        result.setTimestamp(System.currentTimeMillis());
        return result;
    }

    @Override
    protected String getTag() {
        return "DataManager";
    }

    @Override
    protected String buildUrl(String url, LoadType loadType, int nextPage, JSONObject params) {
        if (!DATA_HOT.equals(url)) {
            return null;
        }
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER) + "/themes/hot?page=" + nextPage;
    }

    @Override
    public void setConfig(VolleyError config) {
        // A failed request changes no setting of this list.
    }
}
