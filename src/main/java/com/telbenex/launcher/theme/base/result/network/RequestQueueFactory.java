package com.telbenex.launcher.theme.base.result.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.network.http.toolbox.u1427u2be;
import com.network.http.toolbox.u1d35uff9e;
import com.network.http.toolbox.u2bfuff9e;
import com.network.http.toolbox.u2cau1427;
import com.network.http.toolbox.uff9eu2bf;
import com.u2c8u2c8.u2c8u2c8.u2c9u1d35;

import java.io.File;

public class RequestQueueFactory {
    private static u2c9u1d35 sharedQueue = null;

    private static final String cacheDirName = "volley";

    public static u2bfuff9e createHttpStack(Context context, u2bfuff9e stack) {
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
                stack = new u1d35uff9e();
            } else {
                // Below API level 9, use the Apache HTTP client.
                stack = new u2cau1427(AndroidHttpClient.newInstance(userAgent));
            }
        }

        return stack;
    }

    /**
     * Built on the first call and reused afterwards, so later calls ignore their context.
     */
    public static u2c9u1d35 getSharedQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = uff9eu2bf.ˈˈ(context);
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
    public static u2c9u1d35 newRequestQueue(
            Context context, u2bfuff9e stack, com.u2c8u2c8.u2c8u2c8.u2cau1427 clientStack) {
        return newRequestQueue(context, stack, clientStack, null);
    }

    public static u2c9u1d35 newRequestQueue(
            Context context,
            u2bfuff9e stack,
            com.u2c8u2c8.u2c8u2c8.u2cau1427 clientStack,
            com.u2c8u2c8.u2c8u2c8.u640u1d62 cache) {
        // Without a cache, one is built in a "volley" subfolder of the app's cache dir.
        if (cache == null) {
            File cacheDir = new File(context.getCacheDir(), cacheDirName);
            cache = new u1427u2be(cacheDir);
        }

        u2bfuff9e httpStack = createHttpStack(context, stack);
        com.u2c8u2c8.u2c8u2c8.u2cau1427 network =
                (clientStack != null)
                        ? clientStack
                        : new com.u2c8u2c8.u2c8u2c8.u2c8u2c8.u640u1d62(httpStack);

        // Each call builds a separate queue, independent of sharedQueue.
        u2c9u1d35 queue = new u2c9u1d35(cache, network);
        queue.ˈˈ();

        return queue;
    }
}
