/*
 * Tests ad-position parsing and the order in which ad loaders report results, under Robolectric.
 * The parse test feeds a poslist JSON and checks which entries become groups. The loader test
 * calls MultiAdLoader's ˈˈ overloads in an order of its own to check that a lower entry's success
 * is held back until every entry above it has failed. The two timing tests use the shared
 * AdManager.INSTANCE and advance the main looper's clock on either side of the 5-second mark. Two
 * small listener classes count the answers the code under test gives.
 */
package com.telbenex.launcher.theme.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.facebook.ads.u5d9uff9e;
import com.facebook.ads.ufe76u5d9;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void placeidsParseToGroupsInEntryOrderDroppingIncompleteEntries() {
        // Position 1001 has three entries, one with an empty parameter. Position 1002 appears
        // twice. Position 1003 has no info array at all.
        HashMap<Integer, AdGroup> groups = AdManager.parseAdPositions("{\"poslist\":["
                + "{\"placeid\":1001,\"info\":[{\"name\":\"fb_high\",\"parameter\":\"a\"},"
                + "{\"name\":\"google\",\"parameter\":\"\"},{\"name\":\"fb_low\",\"parameter\":\"b\"}]},"
                + "{\"placeid\":1002,\"info\":[{\"name\":\"google\",\"parameter\":\"c\"}]},"
                + "{\"placeid\":1002,\"info\":[{\"name\":\"fb_native\",\"parameter\":\"d\"}]},"
                + "{\"placeid\":1003}]}");
        // Only 1001 and 1002 remain, because 1003, with no info array, yields no group.
        assertEquals(2, groups.size());
        AdGroup first = groups.get(1001);
        // The google entry with an empty parameter is dropped, which leaves fb_high and fb_low in
        // the order they were given.
        assertEquals(2, first.configs.size());
        assertEquals("fb_high", ((AdConfig) first.configs.get(0)).type);
        assertEquals("b", ((AdConfig) first.configs.get(1)).placementId);
        // a repeated placeid replaces the earlier group
        assertEquals("fb_native", ((AdConfig) groups.get(1002).configs.get(0)).type);
    }

    @Test
    public void aLowerPriorityAdWaitsUntilEveryAdAboveItFailed() {
        Recorder listener = new Recorder();
        MultiAdLoader loader = new MultiAdLoader(context,
                Arrays.asList(config("fb_high", "hi"), config("fb_low", "mid"), config("fb_low", "lo")));
        loader.setListener(listener);

        // Going by the assertions, the one-argument ˈˈ reports a successful load for "lo", and the
        // two-argument form with NO_FILL reports a failed one.
        loader.ˈˈ(new u5d9uff9e(context, "lo"));
        loader.ˈˈ(new u5d9uff9e(context, "hi"), ufe76u5d9.NO_FILL);
        // "mid" has not answered yet, so the success of "lo" is not passed on and no ad id is set.
        assertEquals(0, listener.ready);
        assertNull(loader.getAdId());
        // Once "mid" also fails, every entry above "lo" has failed. The held result is then
        // released as one onAdReady, with the id "fbinterstitialAd".
        loader.ˈˈ(new u5d9uff9e(context, "mid"), ufe76u5d9.NO_FILL);
        assertEquals(1, listener.ready);
        assertEquals("fbinterstitialAd", loader.getAdId());

        // A fresh loader whose top entry succeeds first reports at once, without waiting for the
        // entry below it.
        Recorder top = new Recorder();
        loader = new MultiAdLoader(context, Arrays.asList(config("fb_high", "hi"), config("fb_low", "lo")));
        loader.setListener(top);
        loader.ˈˈ(new u5d9uff9e(context, "hi"));
        assertEquals(1, top.ready);
    }

    @Test
    public void theOverlayGoesOnWithoutAnAdWhenTheFirstPositionGivesNoAnswerIn5s() {
        RecordingCallback callback = new RecordingCallback();
        // INSTANCE is shared by every test in the process, so each test sets its own callback
        // before it starts loading.
        AdManager.INSTANCE.init(context, false, "600002850");
        AdManager.INSTANCE.setCallback(callback);
        // an entry type the loader does not know: the first position never answers
        AdManager.INSTANCE.startLoading(AdManager.parseAdPositions("{\"poslist\":["
                + "{\"placeid\":1001,\"info\":[{\"name\":\"other\",\"parameter\":\"a\"}]},"
                + "{\"placeid\":1002,\"info\":[{\"name\":\"fb_low\",\"parameter\":\"b\"}]}]}"));

        // At 4.9 s the 5-second limit has not yet passed, so no onNoAd arrives. Another 200 ms
        // crosses the limit and exactly one onNoAd arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(0, callback.noAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, callback.noAd);
    }

    @Test
    public void aConfigWithoutTheFirstOrSecondPositionStillEndsWithoutAnAdIn5s() {
        RecordingCallback callback = new RecordingCallback();
        AdManager.INSTANCE.init(context, false, "600002850");
        AdManager.INSTANCE.setCallback(callback);
        // firstLoader is cleared so that no first-position loader exists when loading starts. The
        // config below has no 1001 or 1002 group from which to make a new one.
        AdManager.INSTANCE.firstLoader = null;
        // only the result screen's position: nothing to load for 1001 or 1002
        AdManager.INSTANCE.startLoading(AdManager.parseAdPositions("{\"poslist\":["
                + "{\"placeid\":1003,\"info\":[{\"name\":\"google\",\"parameter\":\"c\"}]}]}"));

        // 5.1 s of looper time passes the 5-second limit once, so exactly one onNoAd is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(1, callback.noAd);
    }

    /**
     * Builds an AdConfig with only type and placementId set.
     */
    private static AdConfig config(String type, String id) {
        AdConfig config = new AdConfig();
        config.type = type;
        config.placementId = id;
        return config;
    }

    /** Counts the loader's "ready" (onAdReady) answers. */
    private static class Recorder implements AdListener {
        int ready;

        public void onAllFailed() {
        }

        public void onAdClicked() {
        }

        public void onAdReady() {
            ready++;
        }

        public void onClosed() {
        }

        public void onClicked() {
        }
    }

    /** Counts AdManager's "no ad" (onNoAd) answers. */
    private static class RecordingCallback implements AdStateCallback {
        int noAd;

        public void onAdReady() {
        }

        public boolean isAvailable() {
            // Always false here; these tests read only the noAd count.
            return false;
        }

        public void onNoAd() {
            noAd++;
        }
    }
}
