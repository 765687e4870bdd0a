/*
 * Header record for a cached Volley response, holding its key, etag, server date, TTLs and
 * response headers. The header is read and written through CacheFileProvider helpers. The
 * constructor takes values from a Cache.Entry, and toResponseData builds one back around the data
 * bytes. readFrom and writeTo must handle the fields in the same order.
 */
package com.telbenex.launcher.theme.base.result.cache;

import com.android.volley.VolleyLog;
import com.android.volley.Cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * 缓存文件格式
 *
 */
class DiskCacheEntry {
	public String key;
	public String etag;
	
	public long lastModified;
	public long ttl;
	public long softTtl;
	/**
	 * Set only by the Cache.Entry constructor. It is not written to the header, so readFrom leaves
	 * it at 0.
	 */
	public long size;
	public Map responseHeaders;

	private DiskCacheEntry() {
	}

	public DiskCacheEntry(String key, Cache.Entry response) {
		this.key = key;
		size = response.data.length;
		etag = response.etag;
		lastModified = response.serverDate;
		ttl = response.ttl;
		softTtl = response.softTtl;
		responseHeaders = response.responseHeaders;
	}

	public static DiskCacheEntry readFrom(InputStream in) throws IOException {
		DiskCacheEntry e = new DiskCacheEntry();

		// file header magic
		if (CacheFileProvider.readInt(in) != 538183203) {
			throw new IOException();
		}
		e.key = CacheFileProvider.readString(in);
		e.etag = CacheFileProvider.readString(in);
		// writeTo stores a null etag as "", and this turns "" back into null, so null survives the
		// round trip.
		if (e.etag.equals("")) {
			e.etag = null;
		}
		e.lastModified = CacheFileProvider.readLong(in);
		e.ttl = CacheFileProvider.readLong(in);
		e.softTtl = CacheFileProvider.readLong(in);
		e.responseHeaders = CacheFileProvider.readStringStringMap(in);
		return e;
	}

	/**
	 * Only the given data array and the header fields are set. Any other Cache.Entry fields keep
	 * their defaults.
	 */
	public Cache.Entry toResponseData(byte[] data) {
		Cache.Entry response = new Cache.Entry();
		response.data = data;
		response.etag = etag;
		response.serverDate = lastModified;
		response.ttl = ttl;
		response.softTtl = softTtl;
		response.responseHeaders = responseHeaders;
		return response;
	}

	public boolean writeTo(OutputStream out) {
		try {
			CacheFileProvider.writeInt(out, 538183203);
			CacheFileProvider.writeString(out, key);
			CacheFileProvider.writeString(out, etag == null ? "" : etag);
			CacheFileProvider.writeLong(out, lastModified);
			CacheFileProvider.writeLong(out, ttl);
			CacheFileProvider.writeLong(out, softTtl);
			CacheFileProvider.writeStringStringMap(responseHeaders, out);
			out.flush();
			return true;
		} catch (IOException e) {
			VolleyLog.e("%s", e.toString());
			return false;
		}
	}
}
