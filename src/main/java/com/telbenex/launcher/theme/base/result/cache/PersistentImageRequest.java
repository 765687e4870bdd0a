package com.telbenex.launcher.theme.base.result.cache;

import android.graphics.Bitmap;

import com.u2c8u2c8.u2c8u2c8.u1427u2be;
import com.u2c8u2c8.u2c8u2c8.u1d35u2bb;
import com.u2c8u2c8.u2c8u2c8.u2bfuff9e;
import com.u2c8u2c8.u2c8u2c8.ufe73u2c8;
import com.u2c8u2c8.u2c8u2c8.ufe76u2071;

public class PersistentImageRequest extends com.u2c8u2c8.u2c8u2c8.u2c8u2c8.u2ca {
	private static final float BACKOFF_MULTIPLIER = 2f;
	private static final int MAX_RETRIES = 2;
	private static final int REQUEST_TIMEOUT_MS = 30000;

	private boolean cacheForever = true;
	/**
	 * Stays LOW unless setPriority is called.
	 */
	private ufe76u2071 priority = ufe76u2071.LOW;

	public PersistentImageRequest(String url, com.u2c8u2c8.u2c8u2c8.u2ca listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, u1d35u2bb errorListener) {
		super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
		// Applied to every request: a 30000 ms timeout, 2 retries and a backoff multiplier of 2.
		ˈˈ(new u1427u2be(REQUEST_TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULTIPLIER));
	}

	public void setCacheForever(boolean cacheForever) {
		this.cacheForever = cacheForever;
	}

	@Override
	protected ufe73u2c8 ˈˈ(u2bfuff9e response) {
		ufe73u2c8 parsed = super.ˈˈ(response);

		// cacheForever defaults to true. Unless it is turned off, both time fields of the parsed
		// entry are raised to Long.MAX_VALUE. A null parse or null entry is returned unchanged.
		if (cacheForever && parsed != null && parsed.ʻˏ != null) {
			parsed.ʻˏ.ˆᐧ = Long.MAX_VALUE;
			parsed.ʻˏ.ʼˎ = Long.MAX_VALUE;
		}

		return parsed;
	}

	public void setPriority(ufe76u2071 priority) {
		this.priority = priority;
	}

	@Override
	public ufe76u2071 ˉᴵ() {
		return priority;
	}
}
