package com.network.http.toolbox;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import com.network.http.CacheEntry;
import com.network.http.VolleyLog;

/**
 * 缓存文件头
 * </p>
 * Handles holding onto the cache headers for an entry.
 */
class CacheHeader {
    /**
     * The size of the data identified by this CacheHeader. (This is not
     * serialized to disk.
     */
    public long size;

    /**
     * The key that identifies the cache entry.
     * 缓存文件的key
     */
    public String key;

    /**
     * ETag for cache coherence. 服务器更新资源的标记byte[]的数据头中会携带
     */
    public String etag;

    /**
     * Date of this response as reported by the server. 服务器该请求的响应时间
     */
    public long serverDate;

    /**
     * The last modified date for the requested object. 资源最后被修改的时间
     */
    public long lastModified;

    /**
     * TTL for this record. 过期时间
     */
    public long ttl;

    /**
     * Soft TTL for this record. 文件存在时间
     */
    public long softTtl;

    /**
     * Headers from the response resulting in this cache entry. 缓存中相应头
     */
    public Map<String, String> responseHeaders;

    /**
     * Used only by readHeader, which fills every field except size, so size stays 0.
     */
    private CacheHeader() {
    }

    /**
     * Instantiates a new CacheHeader object
     *
     * @param key   The key that identifies the cache entry
     * @param entry The cache entry.
     *              由缓存条目生成对应的数据头
     */
    public CacheHeader(String key, CacheEntry entry) {
        this.key = key;
        // size is not written by writeHeader, so it is lost after a round trip through disk.
        this.size = entry.data.length;
        this.etag = entry.etag;
        this.serverDate = entry.serverDate;
        this.ttl = entry.ttl;
        this.softTtl = entry.softTtl;
        this.lastModified = entry.lastModified;
        this.responseHeaders = entry.responseHeaders;
    }

    /**
     * Reads the header off of an InputStream and returns a CacheHeader object. 读取缓存中的数据头
     *
     * @param is The InputStream to read from.
     * @throws IOException
     */
    public static CacheHeader readHeader(InputStream is) throws IOException {
        CacheHeader entry = new CacheHeader();
        // Must equal the value writeHeader writes. Files with any other value fail with
        // IOException.
        int magic = DiskBasedCache.readInt(is);
        // 缓存文件头的魔数
        if (magic != 0x20150306) {
            throw new IOException();
        }
        entry.key = DiskBasedCache.readString(is);
        entry.etag = DiskBasedCache.readString(is);
        // writeHeader stores a null etag as "", so an empty string is mapped back to null.
        if (entry.etag.equals("")) {
            entry.etag = null;
        }
        // The read order must match writeHeader exactly: serverDate, ttl, softTtl, lastModified,
        // then headers.
        entry.serverDate = DiskBasedCache.readLong(is);
        entry.ttl = DiskBasedCache.readLong(is);
        entry.softTtl = DiskBasedCache.readLong(is);
        entry.lastModified = DiskBasedCache.readLong(is);
        entry.responseHeaders = DiskBasedCache.readStringStringMap(is);

        return entry;
    }

    /**
     * Creates a cache entry for the specified data. byte[]数据流转换成缓存的描述
     */
    public CacheEntry toCacheEntry(byte[] data) {
        CacheEntry e = new CacheEntry();
        e.data = data;
        e.etag = this.etag;
        e.serverDate = this.serverDate;
        e.ttl = this.ttl;
        e.softTtl = this.softTtl;
        e.lastModified = this.lastModified;
        // The same map object is shared by the header and the entry.
        e.responseHeaders = responseHeaders;
        return e;
    }

    /**
     * Writes the contents of this CacheHeader to the specified OutputStream. 向文件中写缓存数据头
     */
    public boolean writeHeader(OutputStream os) {
        try {
            DiskBasedCache.writeInt(os, 0x20150306);
            DiskBasedCache.writeString(os, key);
            DiskBasedCache.writeString(os, etag == null ? "" : etag);
            DiskBasedCache.writeLong(os, serverDate);
            DiskBasedCache.writeLong(os, ttl);
            DiskBasedCache.writeLong(os, softTtl);
            DiskBasedCache.writeLong(os, lastModified);
            DiskBasedCache.writeStringStringMap(responseHeaders, os);
            os.flush();
            return true;
        } catch (IOException e) {
            VolleyLog.e("%s", e.toString());
            return false;
        }
    }

}
