/*
 * Caches GL textures keyed by owner context, source, asset flag and repeat flag, and keeps a
 * static byte estimate of width × height × 4 for all of them. obtain returns a live matching
 * instance from a weak list or builds a new one. Within a frame, touch must come before load and
 * updateSize, because both act only when lastUsedTime equals the current frame count. beginFrame
 * stamps the frame and subtracts the textures of collected caches. gc deletes textures in
 * comparator order once the estimate reaches an adaptive ceiling.
 */
package com.zendetor.emitter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;
import com.cmcm.gl.engine.resource.Texture;
import com.cmcm.gl.engine.texture.GLUtils;
import com.cmcm.gl.engine.texture.WeakValueMap;
import com.zendetor.engine.core.EffectContext;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TextureCache {
    private static final String TAG = TextureCache.class.getSimpleName();
    private static ArrayList sortList = new ArrayList();
    /**
     * Every constructed instance registers its Texture here. gc iterates its keys and beginFrame
     * drains its cleared values.
     */
    private static WeakValueMap cacheMap = new WeakValueMap();
    private static int currentSize = 0;
    /**
     * 24576 × 1024 = 25,165,824 bytes, which bytesToMb shows as 24.0. This is the floor that
     * maxSize returns to.
     */
    private static int defaultMaxSize = 24576 * 1024;
    private static ZOrderComparator comparator = new ZOrderComparator();
    /**
     * Set by beginFrame, and gc spares textures whose lastUsedTime equals it.
     */
    private static int frameTime;
    private static ArrayList instances = new ArrayList();
    private static ArrayList staleRefs = new ArrayList();
    private static int lastGcTime;
    private static int maxSize = defaultMaxSize;
    /**
     * 10240 × 1024 bytes (10.0 MB): gc stops deleting once currentSize is at or below this.
     */
    private static int minSize = 10240 * 1024;
    int lastUsedTime;
    private SoftReference bitmapRef;
    private int byteSize = 0;
    private boolean dirty = false;
    private final boolean fromAsset;
    private final WeakReference owner;
    private final boolean repeat;
    private final String source;
    private Texture texture = new Texture(0, true);

    public TextureCache(EffectContext engine, String source, boolean fromAsset, boolean repeat) {
        this.owner = new WeakReference(engine);
        this.source = source;
        this.fromAsset = fromAsset;
        this.repeat = repeat;
        cacheMap.put(this, this.texture);
    }

    public static TextureCache obtain(EffectContext engine, String filename, boolean fromAsset, boolean repeat) {
        TextureCache cache = null;
        // Cleared references are gathered during the scan and removed afterwards. Because the scan
        // stops at the first match, stale entries after it stay until a later call.
        staleRefs.clear();
        for (int i = 0; i < instances.size(); i++) {
            WeakReference ref = (WeakReference) instances.get(i);
            TextureCache candidate = (TextureCache) ref.get();
            if (candidate == null) {
                staleRefs.add(ref);
            } else if (candidate.matches(engine, filename, fromAsset, repeat)) {
                cache = candidate;
                break;
            }
        }
        instances.removeAll(staleRefs);
        staleRefs.clear();
        if (cache == null) {
            cache = new TextureCache(engine, filename, fromAsset, repeat);
            instances.add(new WeakReference(cache));
        }
        return cache;
    }

    // Frees textures in sort order until the total drops to minSize, skipping those used in the current frame.
    public static void gc() {
        int releaseSize = 0;
        int i;
        TextureCache cache;
        // The ceiling adapts. When more than 300 frames have passed since the last collection,
        // each call lowers a raised ceiling by 5 MB. A collection within 300 frames of the
        // previous one raises it by 5 MB. For example, collections at frames 100 and 250 lift it
        // from 24 to 29 MB, and any call after frame 550 drops it back to 24.
        if (GLEngineBase.getFrameCount() - lastGcTime > 300 && maxSize != defaultMaxSize) {
            maxSize -= 5120 * 1024;
        }
        // Comparing against lastGcTime limits collection to once per frame.
        if (currentSize >= maxSize && lastGcTime != GLEngineBase.getFrameCount()) {
            if (GLEngineBase.getFrameCount() - lastGcTime < 300) {
                maxSize += 5120 * 1024;
            }
            lastGcTime = GLEngineBase.getFrameCount();
            releaseSize = currentSize;
            log("=======" + TAG + "===== Start GC - currentSize:" + bytesToMb(currentSize) + "   maxSize:" + maxSize);
            int validCount = 0;
            // sortList is a shared static buffer, so it is cleared after each pass.
            for (Map.Entry entry : (Set<Map.Entry>) cacheMap.entrySet()) {
                cache = (TextureCache) entry.getKey();
                if (cache.getTexture().isLoaded()) {
                    validCount++;
                }
                sortList.add(cache);
            }
            Collections.sort(sortList, comparator);
            log(TAG + "sortList size:" + sortList.size() + "  validCount:" + validCount);
            int deleteCount = 0;
            for (i = 0; i < sortList.size() && currentSize > minSize; i++) {
                cache = (TextureCache) sortList.get(i);
                if (cache != null) {
                    Texture texture = cache.getTexture();
                    // An id of 0 means nothing has been uploaded. A texture stamped with the
                    // current frame is still in use. Either case is skipped.
                    if (!(texture.getId() == 0 || cache.lastUsedTime == frameTime)) {
                        currentSize -= cache.byteSize;
                        // Zeroing byteSize lets updateSize add the full size back if the texture
                        // is loaded again.
                        cache.byteSize = 0;
                        GLUtils.deleteTexture(texture);
                        deleteCount++;
                    }
                }
            }
            sortList.clear();
            log("=====" + TAG + "======= End GC - currentSize:" + bytesToMb(currentSize) + "   deleteCount:" + deleteCount + "   releaseSize:" + bytesToMb(releaseSize - currentSize));
        }
    }

    public static float bytesToMb(int size) {
        // Rounds to two decimals: 5,000,000 bytes gives 4.768… and is shown as 4.77.
        return Math.round(((float) size) / 1024.0f / 1024.0f * 100.0f) / 100.0f;
    }

    private static void log(String s) {
    }

    public static int size() {
        return cacheMap.size();
    }

    public static float currentSizeMb() {
        return bytesToMb(currentSize);
    }

    // Subtracts the size of textures whose caches have been garbage-collected.
    public static void beginFrame() {
        frameTime = GLEngineBase.getFrameCount();
        List list = cacheMap.drainClearedValues();
        for (int i = 0; i < list.size(); i++) {
            Texture texture = (Texture) list.get(i);
            // This uses the same 4-bytes-per-pixel estimate as updateSize.
            currentSize -= (texture.getWidth() * texture.getHeight()) * 4;
        }
        list.clear();
    }

    public static float maxSizeMb() {
        return bytesToMb(maxSize);
    }

    public void touch() {
        this.lastUsedTime = GLEngineBase.getFrameCount();
    }

    public void updateSize() {
        if (this.lastUsedTime == GLEngineBase.getFrameCount()) {
            // For example, a 256 × 128 texture counts 131,072 bytes. Only the change from the last
            // recorded byteSize is added, so a resize adjusts the total.
            int size = (this.texture.getWidth() * this.texture.getHeight()) * 4;
            if (this.byteSize != size) {
                currentSize = (int) (((float) (size - this.byteSize)) + ((float) currentSize));
                this.byteSize = size;
            }
        }
    }

    public Texture getTexture() {
        return this.texture;
    }

    public boolean matches(EffectContext engine, String source, boolean fromAsset, boolean repeat) {
        // The owner is compared by identity, so a collected owner never matches a live engine.
        return this.owner.get() == engine && this.source.equals(source) && this.fromAsset == fromAsset && this.repeat == repeat;
    }

    public void load() {
        if (this.lastUsedTime == GLEngineBase.getFrameCount()) {
            EffectContext engine = (EffectContext) this.owner.get();
            // The method returns early when the texture is uploaded and not dirty, or when the
            // owner has been collected.
            if ((this.texture.getId() != 0 && !this.dirty) || engine == null) {
                return;
            }
            // Clearing the soft reference forces a fresh decode from the source.
            if (this.dirty) {
                this.dirty = false;
                if (this.bitmapRef != null) {
                    this.bitmapRef.clear();
                }
            }
            Bitmap bitmap = null;
            if (this.bitmapRef != null) {
                bitmap = (Bitmap) this.bitmapRef.get();
            }
            // The soft reference may have been cleared or the bitmap recycled. A non-asset source
            // is parsed as a resource id, and a non-numeric source throws NumberFormatException.
            if (bitmap == null || bitmap.isRecycled()) {
                if (this.fromAsset) {
                    bitmap = engine.getTheme().loadBitmap(this.source);
                    this.bitmapRef = new SoftReference(bitmap);
                } else {
                    bitmap = BitmapDecoder.decodeResource(GLEngineBase.getAppContext(), Integer.parseInt(this.source));
                    this.bitmapRef = new SoftReference(bitmap);
                }
            }
            // The repeat flag selects the wrap mode on both axes.
            this.texture.setWrapS(this.repeat ? 10497 : 33071);
            Texture texture = this.texture;
            int i = this.repeat ? 10497 : 33071;
            texture.setWrapT(i);
            if (bitmap == null) {
                // When decoding fails, a filled 2 × 2 bitmap is uploaded so the texture still gets
                // an id.
                Bitmap bmp = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
                new Canvas(bmp).drawColor(-16777216);
                GLUtils.uploadBitmap(this.texture, bmp, true);
                return;
            }
            GLUtils.uploadBitmap(this.texture, bitmap, false);
        }
    }

    public void markDirty() {
        // The next load in a frame where the cache was touched re-decodes and re-uploads the
        // bitmap, even if a texture already exists.
        this.dirty = true;
    }
}
