/*
 * Resends stored requests, using the lib flag ﹶⁱ so that a run which starts while another is
 * active does nothing. It records the start time in ˉᴵ and lists the stored requests for the
 * weakly held context. It then passes each request, with cache markers added, to access$5400.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.u2c8u2c8.u2bbu2cf;
import com.appsflyer.u2c8u2c8.u2c8u2c8;

import java.lang.ref.WeakReference;
import java.util.List;

final class CachedRequestResender implements Runnable {
    final u2071uff9e lib;
    private WeakReference contextRef = null;

    public CachedRequestResender(u2071uff9e lib, Context context) {
        this.lib = lib;
        this.contextRef = new WeakReference(context);
    }

    @Override
    public final void run() {
        if (!lib.ﹶⁱ) {
            lib.ˉᴵ = System.currentTimeMillis();
            if (this.contextRef != null) {
                // Set before any work and cleared in the finally block, so a failed run still
                // releases the flag for later runs.
                lib.ﹶⁱ = true;
                try {
                    String appsFlyerKey = u2071uff9e.access$4200(lib, "AppsFlyerKey");
                    // Locks on the WeakReference object itself, so two resenders sharing one
                    // context cannot resend at the same time.
                    synchronized (this.contextRef) {
                        List<u2bbu2cf> list = u2c8u2c8.ˈˈ()
                                .ʻˏ((Context) this.contextRef.get());
                        for (u2bbu2cf request : list) {
                            u1d35u2bb.ـᵢ("resending request: " + request.ـᵢ());
                            // Example: a stored time ﹳᵔ of "1000" and a current time of 6500 ms
                            // give timeincache=5, since integer division truncates. A value that
                            // is not a number throws here and is logged, and the loop moves on to
                            // the next request.
                            try {
                                // Time in cache is reported in seconds since the request was stored.
                                u2071uff9e.access$5400(lib, request.ـᵢ() + "&isCachedRequest=true&timeincache=" + Long.toString((System.currentTimeMillis() - Long.parseLong(request.ﹳᵔ(), 10)) / 1000), request.ʻˏ(), appsFlyerKey, this.contextRef, request.ﹳᵔ(), false);
                            } catch (Exception e) {
                                u1d35u2bb.ˈˈ("Failed to resend cached request", e);
                            }
                        }
                    }
                } catch (Exception e) {
                    u1d35u2bb.ˈˈ("failed to check cache. ", e);
                } finally {
                    lib.ﹶⁱ = false;
                }
                // Reached after the try finishes or after a caught exception, so ـי is cleared
                // either way.
                lib.ـי = null;
            }
        }
    }
}
