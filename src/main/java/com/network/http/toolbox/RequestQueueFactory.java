package com.network.http.toolbox;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import java.io.File;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

public class RequestQueueFactory {
    /**
     * Default on-disk cache directory. 默认缓存文件夹名称
     */
    private static final String DEFAULT_CACHE_DIR = "volley";

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     * 创建一个默认的 总请求结构
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, null);
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context The {@link Context} to use for creating the cache dir.
     * @param stack   An {@link HttpStack} to use for the network, or null for default.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        //获取自己应用下的缓存文件夹
        File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR);

        // Fallback used when package info cannot be read. Only the HttpClientStack path uses the
        // user agent.
        String userAgent = "volley/0";
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // For example, package "a.b" with versionCode 12 gives "a.b/12".
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        //进行SDK版本校验，初始化相应的HttpClient对象实例
        if (stack == null) {
            // API 9 and above uses HurlStack; older versions use AndroidHttpClient. A stack passed
            // in by the caller skips both choices.
            if (Build.VERSION.SDK_INT >= 9) {
                stack = new HurlStack();
            } else {
                stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
            }
        }

        //构造出网络中间件对象
        BasicNetwork network = new BasicNetwork(stack);

        //最终的任务队列对象，参数为缓存对象和网络中间件对象
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // The queue is already started when returned, so callers must not start it again.
        queue.start();
        //返回构造完成的请求队列引用
        return queue;
    }

}
