package com.telbenex.launcher.theme.base.result.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

import java.io.File;

public class RequestQueueFactory {
    private static RequestQueue sharedQueue = null;

    private static final String cacheDirName = "volley";

    public static HttpStack createHttpStack(Context context, HttpStack stack) {
        // Fallback used if the package lookup fails; otherwise package "x.y" at version code 42
        // gives "x.y/42".
        String userAgent = "volley/0";
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default user agent
        }

        // A caller-supplied stack is returned as is. The user agent only matters for the pre-API 9
        // client built here.
        if (stack == null) {
            if (Build.VERSION.SDK_INT >= 9) {
                stack = new HurlStack();
            } else {
                // Below API level 9, use the Apache HTTP client.
                stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
            }
        }

        return stack;
    }

    /**
     * Built on the first call and reused afterwards, so later calls ignore their context.
     */
    public static RequestQueue getSharedQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context);
        }
        return sharedQueue;
    }

    /**
     * Creates a request queue and starts it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param stack the HTTP stack to use for the network, or null for default.
     * @param clientStack the network to use, or null for one built on the HTTP stack.
     * @return A started request queue.
     */
    public static RequestQueue newRequestQueue(
            Context context, HttpStack stack, com.android.volley.Network clientStack) {
        return newRequestQueue(context, stack, clientStack, null);
    }

    public static RequestQueue newRequestQueue(
            Context context,
            HttpStack stack,
            com.android.volley.Network clientStack,
            com.android.volley.Cache cache) {
        // Without a cache, one is built in a "volley" subfolder of the app's cache dir.
        if (cache == null) {
            File cacheDir = new File(context.getCacheDir(), cacheDirName);
            cache = new DiskBasedCache(cacheDir);
        }

        HttpStack httpStack = createHttpStack(context, stack);
        com.android.volley.Network network =
                (clientStack != null)
                        ? clientStack
                        : new com.android.volley.toolbox.BasicNetwork(httpStack);

        // Each call builds a separate queue, independent of sharedQueue.
        RequestQueue queue = new RequestQueue(cache, network);
        queue.start();

        return queue;
    }
}
