/*
 * Volley ImageRequest with a longer retry policy, a priority that can be set, and an option to
 * keep the cached response forever.
 */
package com.telbenex.launcher.theme.base.result.cache;

import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

public class PersistentImageRequest extends com.android.volley.toolbox.ImageRequest {
	private static final float BACKOFF_MULTIPLIER = 2f;
	private static final int MAX_RETRIES = 2;
	private static final int REQUEST_TIMEOUT_MS = 30000;

	private boolean cacheForever = true;
	private Request.Priority priority = Request.Priority.LOW;

	public PersistentImageRequest(String url, com.android.volley.Response.Listener listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
		super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
		// DefaultRetryPolicy grows the timeout by timeout times multiplier on each retry. Here
		// that gives 30000 ms, then 90000 ms, then 270000 ms across the first try and two retries.
		setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULTIPLIER));
	}

	public void setCacheForever(boolean cacheForever) {
		this.cacheForever = cacheForever;
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		Response parsed = super.parseNetworkResponse(response);

		// When cacheForever is true, which is the default, both TTLs become Long.MAX_VALUE, so
		// Volley's cache never treats the entry as expired or due for refresh. Failed parses and
		// responses with no cache entry pass through unchanged.
		if (cacheForever && parsed != null && parsed.cacheEntry != null) {
			parsed.cacheEntry.ttl = Long.MAX_VALUE;
			parsed.cacheEntry.softTtl = Long.MAX_VALUE;
		}

		return parsed;
	}

	public void setPriority(Request.Priority priority) {
		this.priority = priority;
	}

	@Override
	public Request.Priority getPriority() {
		// Defaults to LOW unless setPriority was called before the request was queued.
		return priority;
	}
}
