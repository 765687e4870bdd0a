/*
 * Runs a priority waterfall across interstitial and native ad objects built from AdConfig entries;
 * an object's position in ads is its priority, and 0 is preferred. load() requests all of them at
 * once. Success and failure callbacks come from this object for the com.facebook.ads kinds and
 * from GoogleAdListener for the google kind, and each records an AdHolder keyed by that position
 * in loadedAds or failedAds. checkReady sends onAdReady once a loaded ad has only failed ads ahead
 * of it. onAdRequestDone settles the round after each failure. Either one sets finished, after
 * which load and failure callbacks are ignored. isReady, show and getAdId act on the
 * lowest-position loaded ad.
 */
package com.telbenex.launcher.theme.ad;

import android.content.Context;
import android.os.Looper;

import com.facebook.ads.galvoro_2;
import com.facebook.ads.u2bcu5d9;
import com.facebook.ads.u2c6ufe76;
import com.facebook.ads.u5d9uff9e;
import com.facebook.ads.ufe76u5d9;
import com.google.android.gms.ads.ufe73u1d54_2;
import com.telbenex.launcher.theme.base.view.NativeAdDialog;

import java.util.ArrayList;
import java.util.List;

public class MultiAdLoader implements u2c6ufe76, AdProvider {

    private static final String GOOGLE_TYPE = "google";

    private static final String FB_NATIVE_TYPE = "fb_native";

    /**
     * fb_high and fb_low build the same interstitial type; only their position in the list sets
     * their priority.
     */
    private static final String FB_HIGH_TYPE = "fb_high";
    private static final String FB_LOW_TYPE = "fb_low";

    private static final boolean DEBUG = false;

    private Context context;

    /**
     * Mixed list of the three ad kinds in config order; an index into it is the type stored in
     * every AdHolder.
     */
    private List ads = new ArrayList();

    /**
     * Holders of failed ads; package-visible because GoogleAdListener adds to it.
     */
    List failedAds = new ArrayList();

    /**
     * Holders of loaded ads; also filled by GoogleAdListener.
     */
    List loadedAds = new ArrayList();

    /**
     * Package-visible so GoogleAdListener can forward clicks; destroy sets it to null.
     */
    AdListener listener;

    /**
     * Created on the first native show and then kept.
     */
    private NativeAdDialog dialog;

    /**
     * Set only when onAdReady or onAllFailed is sent, and those are sent only while a listener is
     * set.
     */
    boolean finished = false;

    /**
     * Failures that matched a position; compared with ads.size() to detect that every ad failed.
     */
    int failureCount = 0;

    public MultiAdLoader(Context context, List configs) {
        // Null or empty configs leave context null and ads empty, so load does nothing and isReady
        // returns false.
        if (configs == null || configs.size() == 0) {
            return;
        }

        this.context = context;
        com.telbenex.base.volley.VolleyInitializer.init(context.getApplicationContext());

        int size = configs.size();
        AdConfig config;
        // Entries with an unknown type are skipped, so positions count only the ads that were
        // built: configs google, x, fb_low give google 0 and fb_low 1.
        for (int i = 0; i < size; i++) {
            config = (AdConfig) configs.get(i);
            if (FB_HIGH_TYPE.equals(config.type) || FB_LOW_TYPE.equals(config.type)) {
                u5d9uff9e interstitialAd
                        = new u5d9uff9e(context, config.placementId);
                interstitialAd.ˈˈ(this);
                ads.add(interstitialAd);
            } else if (GOOGLE_TYPE.equals(config.type)) {
                com.google.android.gms.ads.u2cau1427 interstitialAd = new com.google.android.gms.ads.u2cau1427(context);
                interstitialAd.ˈˈ(config.placementId);
                // Each google ad gets its own GoogleAdListener, which updates this loader; the
                // com.facebook.ads kinds receive this object instead.
                interstitialAd.ˈˈ(new GoogleAdListener(this, interstitialAd));
                ads.add(interstitialAd);
            } else if (FB_NATIVE_TYPE.equals(config.type)) {
                u2bcu5d9 adController = new u2bcu5d9(context, config.placementId);
                adController.ˈˈ(this);
                ads.add(adController);
            }
        }
    }

    private boolean isMainThread() {
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    @Override
    public void show() {
        // Acts only on the lowest-position loaded ad; if that one is not usable, nothing is shown
        // even when another loaded ad is.
        if (loadedAds.size() > 0) {
            Object tmpAd = findEarliestLoaded();
            if (tmpAd instanceof com.google.android.gms.ads.u2cau1427) {
                com.google.android.gms.ads.u2cau1427 google = (com.google.android.gms.ads.u2cau1427) tmpAd;
                // Show the ad if it's ready.
                if (google.ﹳᵔ()) {
                    google.ᐧʾ();
                }
            } else if (tmpAd instanceof u5d9uff9e) {
                u5d9uff9e fb = (u5d9uff9e) tmpAd;
                if (fb.ـᵢ()) {
                    fb.ﹳᵔ();
                }
            } else if (tmpAd instanceof u2bcu5d9) {
                u2bcu5d9 nativeAdController = (u2bcu5d9) tmpAd;
                // While the dialog exists, later shows of a native ad are skipped.
                if (dialog == null) {
                    dialog = new NativeAdDialog(context);
                    dialog.setNativeAd(nativeAdController);
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void load() {
        if (ads != null && ads.size() > 0) {
            for (Object object : ads) {
                if (object instanceof com.google.android.gms.ads.u2cau1427) {
                    // A fresh request is built for each google ad on every load call.
                    ufe73u1d54_2 adRequest = new com.google.android.gms.ads.u2bcu2ce()
                            .ˈˈ();
                    com.google.android.gms.ads.u2cau1427 mInterstitialAd = (com.google.android.gms.ads.u2cau1427) object;
                    mInterstitialAd.ˈˈ(adRequest);
                } else if (object instanceof u5d9uff9e) {
                    u5d9uff9e fb = (u5d9uff9e) object;
                    fb.ˈˈ();
                } else if (object instanceof u2bcu5d9) {
                    u2bcu5d9 nativeAdController = (u2bcu5d9) object;
                    nativeAdController.ˈˈ();
                }
            }
        }
    }

    @Override
    public boolean isReady() {
        // Only the preferred loaded ad is checked; with types 0 and 1 loaded, the result depends
        // on type 0 alone.
        if (loadedAds.size() > 0) {
            Object tmpAd = findEarliestLoaded();
            if (tmpAd instanceof com.google.android.gms.ads.u2cau1427) {
                com.google.android.gms.ads.u2cau1427 google = (com.google.android.gms.ads.u2cau1427) tmpAd;
                return google.ﹳᵔ();
            } else if (tmpAd instanceof u5d9uff9e) {
                u5d9uff9e fb = (u5d9uff9e) tmpAd;
                return fb.ـᵢ();
            } else if (tmpAd instanceof u2bcu5d9) {
                u2bcu5d9 native_ad = (u2bcu5d9) tmpAd;
                return native_ad.ˆᐧ();
            }
        }
        return false;
    }

    /**
     * Returns the data of the loaded holder with the smallest type, or null when there is none;
     * ties keep the first one added because the test is strict. Types [2, 0, 1] pick the 0 entry.
     * Types at or above the start value of 10000 are never picked.
     */
    private Object findEarliestLoaded() {
        Object ad = null;
        int temp = 10000;
        AdHolder holder;
        int size = loadedAds.size();
        for (int i = 0; i < size; i++) {
            holder = (AdHolder) loadedAds.get(i);
            if (holder != null && holder.type < temp) {
                temp = holder.type;
                ad = holder.data;
            }
        }

        return ad;
    }

    @Override
    public String getAdId() {
        // Stays null until the round has finished. After that it names the kind of the preferred
        // loaded ad, and stays null if everything failed.
        if (finished) {
            if (loadedAds.size() > 0) {
                Object tmpAd = findEarliestLoaded();
                if (tmpAd instanceof com.google.android.gms.ads.u2cau1427) {
                    return "googleinterstitialAd";
                } else if (tmpAd instanceof u5d9uff9e) {
                    return "fbinterstitialAd";
                } else if (tmpAd instanceof u2bcu5d9) {
                    return "fbnativeAd";
                }
            }
        }

        return null;
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        // Only the listener is dropped. finished is set only while a listener is present, so
        // callbacks after destroy keep filling the lists and never finish the round.
        listener = null;
    }

    /**
     * 根据具体的广告来判断其在加载广告队列中的位置
     */
    int indexOfGoogleAd(com.google.android.gms.ads.u2cau1427 googleAd) {
        // Compares the ʻˏ() values of both ads and returns the first matching position, or -1; the
        // com.facebook.ads entries are skipped.
        int index = -1;
        Object item;
        int size = ads.size();
        for (int i = 0; i < size; i++) {
            item = ads.get(i);
            if (item instanceof com.google.android.gms.ads.u2cau1427
                    && googleAd.ʻˏ().equals(
                    ((com.google.android.gms.ads.u2cau1427) item).ʻˏ())) {
                return i;
            }
        }

        return index;
    }

    /**
     * 根据广告的placementId来判断其在加载广告队列中的位置，兼容FBinterstitial和FBNative
     */
    private int findAdIndex(galvoro_2 placementListener) {

        // Google entries are skipped; when two entries share a placement id, the lower position
        // wins because the loop breaks at the first match.
        int index = -1;
        Object o;
        int size = ads.size();
        for (int i = 0; i < size; i++) {
            o = ads.get(i);
            if (o instanceof u5d9uff9e) {
                u5d9uff9e FBInterstitial = (u5d9uff9e) o;
                if (placementListener.getPlacementId().equals(FBInterstitial.getPlacementId())) {
                    index = i;
                    break;
                }
            } else if (o instanceof u2bcu5d9) {
                u2bcu5d9 nativeAdController = (u2bcu5d9) o;
                if (placementListener.getPlacementId().equals(nativeAdController.getPlacementId())) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    @Override
    public void ˈˈ(galvoro_2 fbAd) {
        if (!finished) {
            // Records the holder, then lets checkReady decide, as GoogleAdListener does; an
            // unmatched ad passes -1, which does nothing.
            int type = findAdIndex(fbAd);
            if (type != -1) {
                AdHolder holder = new AdHolder(this);
                holder.type = type;
                holder.data = fbAd;
                loadedAds.add(holder);
            }
            checkReady(type);
        }
    }

    @Override
    public void ˈˈ(galvoro_2 fbAd, ufe76u5d9 adError) {
        if (!finished) {
            // A failure can settle the round only through onAdRequestDone, because this path never
            // calls checkReady.
            int type = findAdIndex(fbAd);
            if (type != -1) {
                failureCount++;
                AdHolder holder = new AdHolder(this);
                holder.type = type;
                holder.data = fbAd;
                failedAds.add(holder);
            }
            onAdRequestDone();
        }
    }

    /**
     * 检查可用性
     *
     * @param maxType 检查type小的广告的可用性，maxType = 1 表示检查type = 0的广告是否加载失败
     */
    void checkReady(int maxType) {
        int count = 0;
        // Counts distinct failed positions below maxType; two failed holders for one position
        // count once because containsIndex only tests presence. maxType 0 gives a count of 0, so a
        // load of the preferred ad sends onAdReady at once.
        for (int i = 0; i < maxType; i++) {
            if (containsIndex(i, failedAds)) {
                ++count;
            }
        }

        if (count == maxType) {
            // 所有type排在该type前面的广告都加载失败了，就可以show广告了
            if (listener != null) {
                // Without a listener finished stays false, so a later callback can still finish
                // the round.
                finished = true;
                listener.onAdReady();
            }
        }
    }

    private boolean containsIndex(int type, List adList) {
        boolean contains = false;
        AdHolder holder;
        int size = adList.size();
        for (int i = 0; i < size; i++) {
            holder = (AdHolder) adList.get(i);
            if (holder != null && holder.type == type) {
                contains = true;
                break;
            }
        }
        return contains;
    }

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
    public void ـᵢ(galvoro_2 fbAd) {
    }

    @Override
    public void ﹳᵔ(galvoro_2 fbAd) {
        // The ﹳᵔ callback flushes AdManager's pending work, as GoogleAdListener's ـᵢ does.
        AdManager.INSTANCE.flushPending();
    }

    /**
     * Called after each failure. If every ad failed, onAllFailed is sent. If every ad has answered
     * with at least one success, onAdReady is sent. For example, 3 ads with 1 loaded and 2 failed
     * gives onAdReady.
     */
    final void onAdRequestDone() {
        // Example with ads A then B: B loads first and checkReady(1) waits because A has not
        // failed. A then fails: failureCount 1 is not 2, but 1 failed plus 1 loaded reaches 2, so
        // onAdReady is sent and show uses B.
        int size = ads.size();
        if (failureCount == size) {
            if (listener != null) {
                finished = true;
                listener.onAllFailed();
            }
        } else if (failedAds.size() + loadedAds.size() >= size) {
            if (listener != null) {
                finished = true;
                listener.onAdReady();
            }
        }
    }

}
