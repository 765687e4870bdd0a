/*
 * Abstract base for loaders that fetch JSON pages and images through a Volley request queue and
 * keep the results in memory. Subclasses supply URL building, response parsing, the request tag
 * and the cache entry. The public load and loadWithType calls dispatch to loadCache, refresh or
 * loadMore, and all three end in requestNetwork, whose handlers get the base URL as cache key and
 * the callback by weak reference. Parsed entries live in the per-instance dataCache, while bitmaps
 * go into one static soft-reference cache shared by every instance. One of the init overloads must
 * run before any request is queued.
 */
package com.telbenex.launcher.theme.base.result.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.telbenex.launcher.cmbase.utils.TaskRunner;
import com.telbenex.launcher.theme.base.result.network.RequestFactory;
import com.telbenex.launcher.theme.base.result.network.RequestQueueFactory;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseDataManager {
    protected static final String TAG = "BaseDataManager";

    private static final String CACHE_DIR = "volley_wpp";
    /**
     * Timeout per attempt. With DefaultRetryPolicy's one retry and multiplier 1.0, the retry waits
     * 30000 + 30000 * 1.0 = 60000 ms.
     */
    private static final int TIMEOUT_MS = 30000;

    /**
     * Null until an init overload runs. addRequest, loadImage and requestNetwork add to it without
     * a null check; only cancelAll checks first.
     */
    private com.android.volley.RequestQueue requestQueue;
    /**
     * Raw map from the base URL, not the page-specific URL, to its ResultCacheEntry. loadCache and
     * loadMore read it, and getCacheMap hands out this same live map.
     */
    protected HashMap dataCache = new HashMap();

    public BaseDataManager() {
        // The bitmap cache is static, so only the first instance constructed, or the first one
        // after reset, builds it with the capacity 10 passed to SoftReferenceCache.
        if (bitmapCache == null) {
            bitmapCache = new SoftReferenceCache(this, 10);
        }
    }

    /**
     * 内存中的图片软引用缓存，所有实例共享
     */
    static LruCache bitmapCache = null;

    public abstract ResultCacheEntry getCacheData();

    /**
     * 加载数据，不缓存请求结果
     *
     * @param url
     * @param callback
     */
    public void loadData(String url, DataCallback callback) {
        // This path builds its request through RequestFactory with a PassThroughParser, not the
        // LoadResponseHandler that requestNetwork uses.
        JsonObjectRequest request = RequestFactory.newRequest(url, null, callback,
                new PassThroughParser(this));
        // Volley's own HTTP cache is bypassed for this request.
        request.setShouldCache(false);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(TIMEOUT_MS, 1, 1.0F));
        request.setTag(getTag());
        addRequest(request);
    }

    /**
     * 刷新
     *
     * @param url
     * @param callback
     * @param loadType
     * @param params
     * @param toCache
     */
    protected void refresh(String url, DataCallback callback, LoadType loadType,
            JSONObject params, boolean toCache) {
        // Refresh always asks for page 1, while the unmodified url is still passed along as the
        // cache key.
        String urlForRefresh = buildUrl(url, loadType, 1, params);
        requestNetwork(url, urlForRefresh, callback, loadType, params, toCache);
    }

    /**
     * 加载更多
     *
     * @param url
     * @param callback
     * @param params
     * @param toCache
     */
    private void loadMore(String url, DataCallback callback, JSONObject params,
            boolean toCache) {
        // Paging continues from the entry stored under the base url. With nothing stored there is
        // no page to advance from, so the callback fails with code 2 and the given params.
        ResultCacheEntry cacheEntry = (ResultCacheEntry) dataCache.get(url);
        if (cacheEntry == null) {
            if (callback != null) {
                callback.onFailure(params, 2, null);
            }
        } else {
            // For example, a stored entry on page 3 makes the request for page 4.
            int nextPage = cacheEntry.getPage() + 1;
            String urlNextPage = buildUrl(url, LoadType.LoadMore, nextPage,
                    params);
            requestNetwork(url, urlNextPage, callback, LoadType.LoadMore,
                    params, toCache);
        }
    }

    // 将图片以PNG格式写入文件
    public static boolean saveBitmap(File file, Bitmap bmp) {
        FileOutputStream fos = null;
        boolean result = false;
        // A null or recycled bitmap, or a null file, returns false before any file is opened or
        // created.
        if (bmp == null || bmp.isRecycled() || file == null) {
            return false;
        }
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect. The result is compress's
            // own success flag.
            result = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            result = false;
        } catch (IllegalStateException e) {
            result = false;
        } finally {
            // A failure on close is swallowed, so the return value reflects only whether compress
            // succeeded.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return result;
    }

    /**
     * Clears state shared by all instances. The static bitmap cache is evicted and nulled, so
     * other managers lose image caching until a new instance is constructed. This instance's data
     * cache is also emptied and its tagged requests cancelled.
     */
    public void reset() {
        if (bitmapCache != null) {
            bitmapCache.evictAll();
            bitmapCache = null;
        }
        dataCache.clear();
        cancelAll();
    }

    public com.android.volley.RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public Bitmap getBitmap(String url) {
        // Returns null in three cases: the shared cache is null, it holds nothing for url, or the
        // soft reference has already been cleared by the garbage collector.
        SoftReference<Bitmap> soft = bitmapCache == null ? null
                : (SoftReference<Bitmap>) bitmapCache.get(url);
        if (soft != null) {
            Bitmap b = soft.get();
            return b;
        } else {
            return null;
        }
    }

    /**
     * 将返回内容解析为缓存条目
     *
     * @param url
     * @param content
     * @param params
     * @return
     * @throws JSONException
     */
    protected abstract ResultCacheEntry parseResponse(String url,
            String content, JSONObject params) throws JSONException;

    protected abstract String getTag();

    /**
     * Returning null makes requestNetwork fail the callback with code 2 instead of sending a
     * request.
     */
    protected abstract String buildUrl(String url, LoadType loadType,
            int nextPage, JSONObject params);

    public void init(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    public void init(Context context, com.android.volley.toolbox.BasicNetwork bs) {
        // The disk cache lives in the volley_wpp folder inside the app's cache directory and is
        // wired into a queue from RequestQueueFactory with the given network.
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR);
        requestQueue = RequestQueueFactory.newRequestQueue(context, null, bs,
                new CacheFileProvider(cacheDir));
    }

    public abstract void setConfig(VolleyError config);

    public void addRequest(com.android.volley.Request request) {
        requestQueue.add(request);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        // Any null argument, or a shared cache nulled by reset, makes this a silent no-op.
        if ((bitmap != null) && (url != null) && (bitmapCache != null)) {
            // Wrapped in a SoftReference so the garbage collector can reclaim the bitmap under
            // memory pressure. getBitmap and loadImage then see an empty reference and treat it as
            // a miss.
            SoftReference<Bitmap> soft = new SoftReference<Bitmap>(bitmap);
            bitmapCache.put(url, soft);
        }
    }

    /**
     * 加载图片
     *
     * @param url
     * @param callback
     */
    public void loadBitmap(String url, DataCallback callback) {
        // Uses low priority, with both size limits passed to loadImage as 0.
        loadImage(url, callback, com.android.volley.Request.Priority.LOW, 0, 0);
    }

    /**
     * 加载数据备份
     *
     * @param url
     * @param callback
     * @param requestType
     * @param params
     */
    public void load(String url, DataCallback callback, LoadType requestType,
            JSONObject params) {
        // Passes backup as true, which reaches the network paths as toCache.
        loadWithType(url, callback, requestType, params, true);
    }

    /**
     * 按请求类型加载数据
     *
     * @param url
     * @param callback
     * @param requestType
     * @param params
     * @param backup
     */
    public void loadWithType(String url, DataCallback callback,
            LoadType requestType, JSONObject params, boolean backup) {

        // A null requestType throws NullPointerException from the enum switch before the default
        // branch is reached.
        switch (requestType) {
        case LoadCache:
            loadCache(url, callback, requestType, params, backup);
            return;
        case Refresh:
            refresh(url, callback, requestType, params, backup);
            return;
        case LoadMore:
            loadMore(url, callback, params, backup);
            return;
        default:
            throw new IllegalArgumentException("unknown RequestType");
        }
    }

    public void loadImage(final String url, final DataCallback callback,
            final com.android.volley.Request.Priority priority, final int maxWidth, final int maxHeight) {
        SoftReference<Bitmap> soft = bitmapCache == null ? null
                : (SoftReference<Bitmap>) bitmapCache.get(url);
        // A live cached bitmap is delivered synchronously on the caller's thread, with null params
        // and a (url, bitmap) Pair, and no request is queued.
        if (soft != null) {
            Bitmap bmp = soft.get();
            if (bmp != null) {
                if (callback != null) {
                    callback.onSuccess(
                            null,
                            android.util.Pair
                                    .<String, Bitmap> create(url, bmp));
                }
                return;
            }
        }
        // The callback is passed on only through this WeakReference, so the queued request does
        // not itself keep the caller's callback alive.
        final WeakReference<DataCallback> wrCallback = new WeakReference<DataCallback>(
                callback);
        PersistentImageRequest request = new PersistentImageRequest(url,
                new BitmapLoadCallback(BaseDataManager.this, url, wrCallback),
                maxWidth, maxHeight, Bitmap.Config.ARGB_8888,
                new ImageErrorCallback(BaseDataManager.this, wrCallback, url));

        // Priority orders this request within the queue, and the tag lets cancelAll drop image
        // requests too.
        request.setPriority(priority);
        request.setTag(getTag());
        requestQueue.add(request);
    }

    /**
     * 发起网络请求，结果交给响应和错误处理器
     *
     * @param url
     * @param urlFinal
     * @param callback
     * @param requestType
     * @param param
     * @param toCache
     */
    protected void requestNetwork(String url, String urlFinal,
            DataCallback callback, LoadType requestType, JSONObject param,
            boolean toCache) {
        // A null built URL means no request can be made, so the failure with code 2 is reported
        // synchronously.
        if (urlFinal == null) {
            if (callback != null)
                callback.onFailure(param, 2, null);
            return;
        }
        WeakReference<DataCallback> callbackRef = new WeakReference<DataCallback>(
                callback);
        // Both handlers share one weak callback reference. The response handler gets url as the
        // cache key, urlFinal, requestType and toCache, while the error handler gets no toCache.
        JsonObjectRequest request = new JsonObjectRequest(urlFinal, null,
                new LoadResponseHandler(this, url, urlFinal, callbackRef,
                        param, requestType, toCache), new RequestErrorHandler(
                        this, url, callbackRef, param, requestType));
        request.setShouldCache(false);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(TIMEOUT_MS, 1, 1.0F));
        request.setTag(getTag());
        requestQueue.add(request);
    }

    /**
     * Cancels all requests tagged with {@link #getTag()}.
     */
    public void cancelAll() {
        // Does nothing before init, since requestQueue is still null then.
        if (requestQueue != null) {
            requestQueue.cancelAll(getTag());
        }
    }

    /**
     * Delivers the in-memory entry if present and refreshes it when expired;
     * otherwise loads the entry in the background.
     *
     * @param url
     * @param callback
     * @param requestType
     * @param params
     * @param toCache
     */
    protected void loadCache(String url, DataCallback callback,
            LoadType requestType, JSONObject params, boolean toCache) {
        ResultCacheEntry cacheEntry = (ResultCacheEntry) dataCache.get(url);
        if (cacheEntry != null) {
            // The stored entry is delivered even when expired, so with an expired entry the
            // callback first receives stale data and then a network request follows.
            if (callback != null) {
                callback.onSuccess(params, cacheEntry);
            }
            if (cacheEntry.isExpired()) {
                // The refresh asks for page 1 but still hands the original requestType, not
                // Refresh, to the handlers.
                String refreshUrl = buildUrl(url, LoadType.Refresh, 1, params);
                requestNetwork(url, refreshUrl, callback, requestType, params,
                        toCache);
            }
        } else {
            // With nothing in memory, a LoadCacheTask runs through TaskRunner with the same
            // arguments.
            TaskRunner.execute(2, new LoadCacheTask(this, url, callback,
                    params, requestType, toCache));
        }
    }

    /**
     * Returns the live map itself, so changes made by callers affect this manager's cache.
     */
    public HashMap getCacheMap() {
        return dataCache;
    }

    void saveToDiskCache(String url, ResultCacheEntry result) {
        // The write runs as a CacheWriteTask through TaskRunner, so this method can return before
        // the entry is written.
        TaskRunner.execute(2, new CacheWriteTask(this, url, result));
    }
}
