package com.telbenex.launcher.theme.base.result.cache;

import com.u2c8u2c8.u2c8u2c8.u1d54u2d1;
import com.u2c8u2c8.u2c8u2c8.ufe73u1d54;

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
	public long size;
	public Map responseHeaders;

	private DiskCacheEntry() {
	}

	public DiskCacheEntry(String key, ufe73u1d54 response) {
		this.key = key;
		// The length of the response data array. A null array throws NullPointerException.
		size = response.ˈˈ.length;
		etag = response.ʻˏ;
		lastModified = response.ـᵢ;
		ttl = response.ˆᐧ;
		softTtl = response.ʼˎ;
		responseHeaders = response.ᐧʾ;
	}

	public static DiskCacheEntry readFrom(InputStream in) throws IOException {
		DiskCacheEntry e = new DiskCacheEntry();

		// file header magic
		if (CacheFileProvider.readInt(in) != 538183203) {
			throw new IOException();
		}
		// Fields are read in exactly the order writeTo writes them, so both sides must change
		// together. size is not stored and stays 0 here.
		e.key = CacheFileProvider.readString(in);
		e.etag = CacheFileProvider.readString(in);
		// writeTo stores a null etag as an empty string. This maps it back, so an empty etag also
		// reads as null.
		if (e.etag.equals("")) {
			e.etag = null;
		}
		e.lastModified = CacheFileProvider.readLong(in);
		e.ttl = CacheFileProvider.readLong(in);
		e.softTtl = CacheFileProvider.readLong(in);
		e.responseHeaders = CacheFileProvider.readStringStringMap(in);
		return e;
	}

	public ufe73u1d54 toResponseData(byte[] data) {
		ufe73u1d54 response = new ufe73u1d54();
		response.ˈˈ = data;
		response.ʻˏ = etag;
		response.ـᵢ = lastModified;
		response.ˆᐧ = ttl;
		response.ʼˎ = softTtl;
		response.ᐧʾ = responseHeaders;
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
			u1d54u2d1.ʻˏ("%s", e.toString());
			return false;
		}
	}
}
