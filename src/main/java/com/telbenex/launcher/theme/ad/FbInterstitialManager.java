/*
 * Loads several interstitial placements of one com.facebook.ads type in parallel and exposes them
 * through AdProvider, with the first id acting as the primary. load() asks every ad to load and
 * posts timeoutTask after TIMEOUT_MS. The callbacks set loaded once the first placement answers or
 * the timeout fires, send onAdReady at most once, and send onAllFailed when the failures reach the
 * number of ads. isReady and show then use the first ad in id order that reports itself usable.
 * loaded, reported and failedCount are never reset, so one instance serves one load round.
 */
package com.telbenex.launcher.theme.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.galvoro_2;
import com.facebook.ads.u2c6ufe76;
import com.facebook.ads.u5d9uff9e;
import com.facebook.ads.ufe76u5d9;

public class FbInterstitialManager implements u2c6ufe76, AdProvider {

    private static final boolean DEBUG = false;

    /**
     * Once this delay passes, loaded becomes true even if the first placement has not answered, so
     * a later success from another placement can report onAdReady.
     */
    private static final long TIMEOUT_MS = 4500;

    /**
     * One ad per id, in the order given; index 0 is the placement whose answer clears the timeout.
     */
    private u5d9uff9e[] ads;

    private AdListener listener;

    /**
     * reported keeps onAdReady to a single call; failedCount counts failure callbacks that matched
     * a placement.
     */
    private boolean reported;
    private int failedCount;
    /**
     * Created with no looper argument, so it is bound to the constructing thread's looper and
     * timeoutTask runs there; it stays null when no ids were given.
     */
    private Handler handler;

    /**
     * Package-visible so ExpireRunnable can set it; isReady returns false until it is true.
     */
    boolean loaded;

    public FbInterstitialManager(Context context, String... ids) {
        // With null or no ids, ads and handler stay null, so load, show and destroy do nothing and
        // isReady returns false.
        if (ids == null || ids.length == 0) {
            return;
        }

        int size = ids.length;
        ads = new u5d9uff9e[size];
        for (int i = 0; i < size; i++) {
            u5d9uff9e ad = new u5d9uff9e(context, ids[i]);
            // Each ad receives this object, which implements u2c6ufe76; the callback methods below
            // match the galvoro_2 they get back to an ad by placement id.
            ad.ˈˈ(this);
            ads[i] = ad;
        }
        handler = new Handler();
    }

    private boolean isMainThread() {
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * Load the interstitial
     */
    @Override
    public void load() {
        if (ads != null && ads.length > 0) {
            for (final u5d9uff9e ad : ads) {
                if (ad != null) {
                    ad.ˈˈ();
                }
            }
        }

        if (handler != null) {
            // Starts the 4500 ms wait; only an answer for the first placement removes it before it
            // runs.
            handler.postDelayed(timeoutTask, TIMEOUT_MS);
        }
    }

    @Override
    public String getAdId() {
        // The same id is returned whichever placement loaded.
        return "FBinterstitialAd";
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        // The listener is cleared first, so callbacks that arrive during teardown reach no one;
        // then ʻˏ() is called on each ad.
        listener = null;
        if (ads != null && ads.length > 0) {
            for (final u5d9uff9e ad : ads) {
                if (ad != null) {
                    ad.ʻˏ();
                }
            }
        }
    }

    @Override
    public void show() {
        if (ads != null && ads.length > 0) {
            for (final u5d9uff9e ad : ads) {
                // Only the first ad in id order whose ـᵢ() is true gets ﹳᵔ() and the loop stops;
                // if none qualifies nothing happens.
                if (ad != null && ad.ـᵢ()) {
                    ad.ﹳᵔ();
                    return;
                }
            }
        }
    }

    @Override
    public boolean isReady() {
        // Needs both the loaded flag and at least one ad whose ـᵢ() is true; after a timeout with
        // no ad answered, this still returns false.
        if (!loaded) {
            return false;
        }
        if (ads != null && ads.length > 0) {
            for (final u5d9uff9e ad : ads) {
                if (ad != null && ad.ـᵢ()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Field initializers run before the constructor body, so this exists before any load call
     * posts it.
     */
    Runnable timeoutTask = new ExpireRunnable(this);

    @Override
    public void ʻˏ(galvoro_2 fbAd) {
        // Forwarded to the listener as onAdClicked.
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void ˆᐧ(galvoro_2 fbAd) {
    }

    @Override
    public void ˈˈ(galvoro_2 fbAd) {
        // Only the first placement stops the timeout
        int size = ads.length;
        for (int i = 0; i < size; i++) {
            u5d9uff9e ad = ads[i];
            // Example with ids A and B: a success for B alone leaves loaded false, so nothing is
            // reported unless A has already answered or the timeout has fired.
            if (ad != null && fbAd.getPlacementId().equals(ad.getPlacementId())
                    && i == 0) {
                handler.removeCallbacks(timeoutTask);
                loaded = true;
                break;
            }
        }

        // onAdReady goes out at most once. A success from a later placement reports it only after
        // loaded has been set.
        if (loaded && !reported) {
            reported = true;
            if (listener != null) {
                listener.onAdReady();
            }
        }
    }

    @Override
    public void ˈˈ(galvoro_2 fbAd, ufe76u5d9 adError) {
        int size = ads.length;
        for (int i = 0; i < size; i++) {
            u5d9uff9e ad = ads[i];
            // Every matching entry counts, so two entries with the same placement id add two for
            // one failure callback.
            if (ad != null && fbAd.getPlacementId().equals(ad.getPlacementId())) {
                // A failure of the first placement also clears the timeout and sets loaded, so a
                // later success from another placement can still report onAdReady.
                if (i == 0) {
                    handler.removeCallbacks(timeoutTask);
                    loaded = true;
                }
                failedCount++;
            }
        }

        // onAllFailed is sent only when the failures equal the number of ids, for example 3 failures
        // out of 3.
        if (failedCount == ads.length) {
            if (listener != null) {
                listener.onAllFailed();
            }
        }
    }

    @Override
    public void ﹳᵔ(galvoro_2 fbAd) {
        // Forwarded to the listener as onClosed.
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public void ـᵢ(galvoro_2 fbAd) {
        // Forwarded to the listener as onClicked.
        if (listener != null) {
            listener.onClicked();
        }
    }

}
