/*
 * Singleton that coordinates two ad placements for a theme. startBackgroundLoad reads and parses
 * the JSON config inside a task, and startLoading builds and starts a MultiAdLoader for placements
 * 1001 and 1002, then posts a 5-second timeout task. showFirst displays the first ad, while
 * showSecond and savePending display the second. init supplies the context, skip flag and theme id
 * used later by loading, reporting and flushPending. Every ad event goes to StatsReporter tagged
 * with the static theme id.
 */
package com.telbenex.launcher.theme.ad;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.telbenex.base.util.ThemeUtils;
import com.telbenex.launcher.cmbase.utils.TaskRunner;
import com.telbenex.launcher.theme.base.stats.StatsReporter;

public enum AdManager {
    INSTANCE;

    public static final int POSITION_THIRD = 1003;
    private static final boolean DEBUG = false;

    /**
     * Keys into the map from parseAdPositions: the first placement gets the timeout and showFirst,
     * and the second is used by showSecond and savePending.
     */
    private static final int POSITION_FIRST = 1001;
    private static final int POSITION_SECOND = 1002;

    private static final String AD_UNIT_ONE = "YOUR_AD_PLACEMENT_ID_1";
    private static final String AD_UNIT_TWO = "YOUR_AD_PLACEMENT_ID_2";
    private static final int TIMEOUT_MS = 5000;
    /**
     * Static so the static report helpers can include it in every event; init writes it.
     */
    private static String themeId;
    Context context;

    Handler timeoutHandler;
    AdProvider firstLoader;
    private AdProvider secondLoader;
    private boolean skipSecond;
    private TimeoutListener firstCallback;
    private StatsListener secondListener;
    /**
     * Set to true by showFirst and cleared by init and setContext.
     */
    boolean loadStarted;
    String pendingAction;
    String pendingParam;
    AdStateCallback callback;
    private boolean ready;
    /**
     * Posted with a TIMEOUT_MS delay each time startLoading runs.
     */
    Runnable timeoutTask = new ShowOrFailRunnable(this);
    /**
     * Must be true, with a non-empty action and param, before flushPending does anything.
     */
    private boolean pendingFlag = false;

    /**
     * Epoch milliseconds taken right after each loader is started in startLoading.
     */
    long firstLoadTime;
    long secondLoadTime;

    /**
     * Expects an object whose "poslist" array holds entries with an int "placeid" and an "info"
     * array of objects with "name" and "parameter". Pairs with an empty name or parameter are
     * dropped, so a group can have no configs, and a repeated placeid replaces the earlier group.
     * For example, one entry with placeid 1001 and one valid info pair yields a map with a single
     * key, 1001, holding one config. A JSONException stops parsing and returns whatever was
     * collected, possibly an empty map.
     */
    public static HashMap<Integer, AdGroup> parseAdPositions(String json) {
        HashMap<Integer, AdGroup> configMap = new HashMap<Integer, AdGroup>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray posArray = jsonObject.getJSONArray("poslist");
            if (posArray != null) {
                int posLen = posArray.length();
                for (int i = 0; i < posLen; i++) {
                    AdGroup adGroup = new AdGroup();
                    JSONObject posJson = posArray.getJSONObject(i);
                    int pos = posJson.getInt("placeid");
                    JSONArray adArray = posJson.getJSONArray("info");
                    int adLen = adArray.length();
                    List<AdConfig> configs = new ArrayList<AdConfig>();
                    for (int j = 0; j < adLen; j++) {
                        JSONObject adJson = adArray.getJSONObject(j);
                        String adType = adJson.getString("name");
                        String unitId = adJson.getString("parameter");
                        if (!TextUtils.isEmpty(adType) && !TextUtils.isEmpty(unitId)) {
                            AdConfig config = new AdConfig();
                            config.type = adType;
                            config.placementId = unitId;
                            configs.add(config);
                        }
                    }
                    adGroup.configs = configs;
                    // The group's priority is simply its placement id.
                    adGroup.priority = pos;
                    configMap.put(pos, adGroup);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return configMap;
    }

    public static void reportAdClick(String adSdkType, String click) {
        StatsReporter.report(false, "beautify_theme_adSDK_clickAD", "click", adSdkType, "class", click, "themeid", themeId);
    }

    /**
     * Does nothing unless the first loader exists and is ready and a callback is set.
     */
    final void notifyReady() {
        if (firstLoader != null && firstLoader.isReady() && callback != null) {
            callback.onAdReady();
        }
    }

    /**
     * Reads the whole asset 4096 bytes at a time and decodes it with the platform default charset.
     * On an IOException it returns whatever was read, possibly an empty string, which is why
     * callers test for emptiness. A NullPointerException triggers one second attempt.
     */
    public static String readAsset(Context context, String fileName) {
        BufferedInputStream bis = null;
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            try {
                bis = new BufferedInputStream(context.getAssets().open(fileName));
                byte[] buffer = new byte[4096];
                int count = -1;
                // read returns -1 at end of stream; the > 0 test also stops the loop on a
                // zero-byte read.
                while ((count = bis.read(buffer)) > 0) {
                    bo.write(buffer, 0, count);
                }
            } catch (IOException e) {
                Log.e("", "IOException :" + e.getMessage());
            } catch (NullPointerException e) {
                // retry the read once
                try {
                    bis = new BufferedInputStream(context.getAssets().open(fileName));
                    byte[] buffer = new byte[4096];
                    int count = -1;
                    while ((count = bis.read(buffer)) > 0) {
                        bo.write(buffer, 0, count);
                    }
                } catch (IOException e1) {
                    Log.e("", "IOException :" + e1.getMessage());
                } catch (Exception e1) {
                } finally {
                    closeQuietly(bis);
                }
            }
        } finally {
            // Runs on every path, including after the retry's own close, and closeQuietly
            // tolerates null and close errors.
            closeQuietly(bis);
        }
        return bo.toString();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static void reportAdLoad(String adType) {
        StatsReporter.report(false, "beautify_theme_adSDK_LoadAD", "value", adType, "themeid", themeId);
    }

    public static void reportAdShow(String adType, String value) {
        StatsReporter.report(false, "beautify_theme_adSDK_showAD", "class", adType, "value", value, "themeid", themeId);
    }

    /**
     * The result code goes in "result"; the shown callers pass an empty loadTime.
     */
    public static void reportAdReturn(String adType, String type, String loadTime) {
        StatsReporter.report(false, "beautify_theme_adSDK_ReturnAD", "value", adType, "themeid", themeId, "result", type, "loadtime", loadTime);
    }

    /**
     * Order matters: each loader gets its listener before load() starts it, and the timestamp is
     * taken right after so load time is measured from the start.
     */
    void startLoading(HashMap<Integer, AdGroup> configs) {
        // Without a 1001 group no first loader is created or started, but the timestamp, the load
        // report and the timeout are still recorded and posted.
        AdGroup group = configs.get(POSITION_FIRST);
        if (group != null) {
            List<AdConfig> configList = group.configs;
            firstLoader = new MultiAdLoader(context, configList);
        }
        firstCallback = new TimeoutListener(this);
        if (group != null) {
            firstLoader.setListener(firstCallback);
            firstLoader.load();
        }
        firstLoadTime = System.currentTimeMillis();
        reportAdLoad("1");

        // new Handler() binds to the calling thread's Looper, so startLoading has to run on a
        // thread that has one, and timeoutTask later runs on that same thread.
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(timeoutTask, TIMEOUT_MS);

        group = configs.get(POSITION_SECOND);
        if (group != null) {
            List<AdConfig> configList = group.configs;
            secondLoader = new MultiAdLoader(context, configList);
        }
        secondListener = new StatsListener(this);
        if (group != null) {
            secondLoader.setListener(secondListener);
            secondLoader.load();
        }
        secondLoadTime = System.currentTimeMillis();
        reportAdLoad("2");
    }

    /**
     * Formats the current time in the default time zone as year-month-day hour:minute:second,
     * building a new formatter on each call so no SimpleDateFormat state is shared.
     */
    public static String currentTime() {
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(d);
    }

    private void reportBack(String hasCmi, String from) {
        StatsReporter.report(false, "beautify_theme_back_click", "cminstalled", hasCmi, "click", from);
    }

    private static boolean isCmiPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return packageName.startsWith("cmi");
    }

    /**
     * Checks prefixes in order: "fbi" gives "1", "googlei" gives "3", "fbn" gives "4", "cmi" gives
     * "2", and anything else, including null or empty, gives "0". For example, an id starting
     * "googlei" yields "3" even if it also contains other prefixes later.
     */
    private String classifyAd(String adId) {
        String type = "0";
        if (startsWithPrefix(adId, "fbi")) {
            type = "1";
        } else if (startsWithPrefix(adId, "googlei")) {
            type = "3";
        } else if (startsWithPrefix(adId, "fbn")) {
            type = "4";
        } else if (isCmiPackage(adId)) {
            type = "2";
        }
        return type;
    }

    private static boolean startsWithPrefix(String adId, String prefix) {
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        return adId.startsWith(prefix);
    }

    /**
     * Needs firstLoader set by startLoading. The type goes to the listener before show() so its
     * reports carry it.
     */
    public void showFirst() {
        String type = classifyAd(firstLoader.getAdId());
        if (firstCallback != null) {
            firstCallback.setPlacementId(type);
        }
        reportAdShow(type, "1");
        firstLoader.show();
        // Reset by init and setContext, so a new context or theme starts with this cleared.
        loadStarted = true;
    }

    /**
     * Returns true without showing anything when the callback reports itself available. Otherwise
     * the second ad is shown only if skipSecond is off, first is false and the second loader is
     * ready. For example, skipSecond false, first false and a ready loader show the ad and return
     * true, while first true returns false.
     */
    public boolean showSecond(boolean first) {
        boolean success = false;
        if (callback != null && callback.isAvailable()) {
            success = true;
        } else if (!skipSecond && !first && secondLoader != null && secondLoader.isReady()) {
            String clazz = classifyAd(secondLoader.getAdId());
            if (secondListener != null) {
                secondListener.setPlacementId(clazz);
            }
            reportAdShow(clazz, "2");
            // Inside this branch skipSecond is false, so the cminstalled value sent here is always
            // "2".
            reportBack(skipSecond ? "1" : "2", "2");
            secondLoader.show();
            success = true;
        }
        return success;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Hands an AdConfigLoader to TaskRunner with queue id 6; reading and parsing the asset happen
     * inside that task, not in the caller.
     */
    public void startBackgroundLoad() {
        TaskRunner.execute(6, new AdConfigLoader(this));
    }

    public void setContext(Context context) {
        this.context = context;
        loadStarted = false;
    }

    /**
     * Also writes the static theme id that every report helper reads.
     */
    public void init(Context ctx, boolean skipSecond, String themeId) {
        this.context = ctx;
        this.skipSecond = skipSecond;
        this.themeId = themeId;
        loadStarted = false;
    }

    public void setCallback(AdStateCallback adStateCallback) {
        this.callback = adStateCallback;
    }

    public void setSkipSecond(boolean skipSecond) {
        this.skipSecond = skipSecond;

    }

    /**
     * Stores the deferred action first. If the second ad is ready it is shown, reported with value
     * "3", and the action stays pending; otherwise flushPending runs it at once if all parts are
     * present.
     */
    public void savePending(boolean value, String action, String param) {
        pendingFlag = value;
        pendingAction = action;
        pendingParam = param;
        if (secondLoader != null && secondLoader.isReady()) {
            secondLoader.show();
            reportAdShow(classifyAd(secondLoader.getAdId()), "3");
        } else {
            flushPending();
        }
    }

    public void setReady(boolean value) {
        ready = value;
    }

    /**
     * Clears all three fields only after ThemeUtils.handle returns, so each stored action runs at
     * most once; if handle throws, the pending state stays set.
     */
    public void flushPending() {
        if (!pendingFlag || TextUtils.isEmpty(pendingAction) || TextUtils.isEmpty(pendingParam)) {
            return;
        }
        ThemeUtils.handle(context, pendingAction, pendingParam);
        pendingFlag = false;
        pendingAction = null;
        pendingParam = null;
    }
}
