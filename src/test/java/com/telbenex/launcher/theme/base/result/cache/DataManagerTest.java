/*
 * Tests the data manager that loads the recommended-themes list. It turns a JSON page into a
 * CachedResult, answers first from a disk entry and fetches again only when that entry is old
 * enough, and joins later pages onto the entry stored under the same key. Each test points the
 * manager at a RecommendedThemesServer built from test resources and clears the manager's memory
 * map, because the manager is a singleton. Loads report through the callback into a shared list,
 * and waitForResults polls that list while idling the main looper so that posted callbacks arrive.
 * A last test checks the LRU memory cache on its own.
 */
package com.telbenex.launcher.theme.base.result.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telbenex.launcher.cmbase.utils.CmBaseUtils;
import com.telbenex.launcher.theme.base.result.RecommendedThemesServer;
import com.telbenex.launcher.theme.base.result.ScalableShape;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The recommended-themes list's rules: JSON to CachedResult, the 30-minute cache, pages under one key. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private RecommendedThemesServer server;
    /**
     * A singleton, so its cache map outlives each test; setUp clears the map so no earlier test's
     * list can answer a load.
     */
    private final DataManager manager = DataManager.getInstance();
    /**
     * A copy-on-write list, so the test thread can read the size while callbacks append to it.
     */
    private final List<ResultCacheEntry> results = new CopyOnWriteArrayList<ResultCacheEntry>();
    private final DataCallback<ResultCacheEntry> callback = new DataCallback<ResultCacheEntry>() {
        @Override
        public void onFailure(JSONObject params, int code, ResultCacheEntry data) {
            // Every reported failure fails the test. A failed load also never adds a result, so a
            // waiting test would time out.
            fail("load failed with code " + code);
        }

        @Override
        public void onSuccess(JSONObject params, ResultCacheEntry data) {
            results.add(data);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new RecommendedThemesServer(getClass().getResourceAsStream("/recommended_themes.json"),
                new File(getClass().getResource("/recommended_themes").toURI()), 0);
        // Gives the manager the test server's address under DataManager.SERVER_PROPERTY before any
        // load; tearDown clears the property again.
        System.setProperty(DataManager.SERVER_PROPERTY, server.getAddress());
        // Initialises the shared utilities with the Robolectric application before the manager
        // does any work.
        CmBaseUtils.init(RuntimeEnvironment.getApplication());
        // Without this, a list held in memory from an earlier test would be served in place of the
        // disk or server data.
        manager.getCacheMap().clear();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(DataManager.SERVER_PROPERTY);
    }

    @Test
    public void pageJsonBecomesCachedResult() throws Exception {
        JSONObject json = new JSONObject("{\"page\":2,\"total\":14,\"has_more\":true,\"themes\":["
                + "{\"package\":\"a.one\",\"title\":\"One\"},"
                + "{\"package\":\"a.two\",\"title\":\"Two\",\"image_url\":\"http://x/two.png\"}]}");
        CachedResult result = (CachedResult) manager.parseResponse(DataManager.DATA_HOT, "url", json);
        assertEquals(2, result.getItems().size());
        assertEquals("a.two", ((ScalableShape) result.getItems().get(1)).getPackageName());
        assertEquals("Two", ((ScalableShape) result.getItems().get(1)).getTitle());
        assertEquals("http://x/two.png", ((ScalableShape) result.getItems().get(1)).getImageUrl());
        // A theme without image_url parses with a null image URL rather than failing.
        assertNull(((ScalableShape) result.getItems().get(0)).getImageUrl());
        assertEquals(2, result.getPage());
        // isComplete follows has_more: it is true here because has_more is true, and it turns
        // false once has_more is set to false below.
        assertTrue("more pages follow", result.isComplete());
        // The result was just parsed, so its timestamp is now and it is not yet expired.
        assertFalse(result.isExpired());

        json.put("has_more", false);
        assertFalse(manager.parseResponse(DataManager.DATA_HOT, "url", json).isComplete());
        try {
            // A page with no themes array makes parseResponse throw JSONException instead of
            // returning an empty result.
            manager.parseResponse(DataManager.DATA_HOT, "url", new JSONObject("{\"page\":1}"));
            fail("a page without themes is no data");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void cachedListShowsFirstAndIsFetchedAgainOnlyAfter30Minutes() throws Exception {
        // 29 minutes old is inside the 30-minute limit, so the stored list counts as fresh.
        storeOnDisk(29);
        manager.load(DataManager.DATA_HOT, callback, LoadType.LoadCache, null);
        waitForResults(1);
        // Gives a refetch time to happen, then idles the looper so any posted result is delivered
        // before the count is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a fresh list is not fetched again", 1, results.size());
        assertEquals("cached.theme", firstPackage(results.get(0)));

        results.clear();
        // Clears the memory copy from the first load so this load reads the backdated disk entry
        // again.
        manager.getCacheMap().clear();
        // 31 minutes old is past the limit, so the cached list is shown first and then one full
        // page is fetched from the server.
        storeOnDisk(31);
        manager.load(DataManager.DATA_HOT, callback, LoadType.LoadCache, null);
        waitForResults(2);
        assertEquals("cached.theme", firstPackage(results.get(0)));
        assertEquals(RecommendedThemesServer.PAGE_SIZE, results.get(1).getItems().size());
    }

    @Test
    public void nextPagesJoinTheListStoredUnderItsKey() throws Exception {
        // Refresh fetches the first page. LoadMore then asks for the next page under the same
        // DATA_HOT key.
        manager.load(DataManager.DATA_HOT, callback, LoadType.Refresh, null);
        waitForResults(1);
        manager.load(DataManager.DATA_HOT, callback, LoadType.LoadMore, null);
        waitForResults(2);
        // The second page alone holds 9 items.
        assertEquals(9, results.get(1).getItems().size());

        // The disk write can finish after the callback, so this polls every 20 ms for up to 5 s
        // until the stored entry reaches page 2.
        long end = System.currentTimeMillis() + 5000;
        ResultCacheEntry stored;
        do {
            Thread.sleep(20);
            stored = (ResultCacheEntry) DiskCacheManager.getInstance().get(DataManager.DATA_HOT);
        } while ((stored == null || stored.getPage() != 2) && System.currentTimeMillis() < end);
        assertEquals(2, stored.getPage());
        // The stored entry joins both pages: 18 items, so the first page also held 9.
        assertEquals(18, stored.getItems().size());
        // Index 17 is the last item of the second page, which shows the new page was appended
        // after the first.
        assertEquals("com.example.theme3d.solarflare", ((ScalableShape) stored.getItems().get(17)).getPackageName());
    }

    @Test
    public void memoryCacheAnswersContainsRemoveIsEmptyAndClear() {
        // Also a singleton shared across tests, so it is cleared before the checks.
        LruMemoryCache cache = LruMemoryCache.getInstance();
        cache.clear();
        assertTrue(cache.isEmpty());
        cache.put("a", "one");
        cache.put("b", "two");
        assertTrue(cache.contains("a"));
        assertFalse(cache.contains("c"));
        assertFalse(cache.isEmpty());
        assertEquals("one", cache.get("a"));
        // remove reports whether a key was present: true the first time, false once it is gone.
        assertTrue(cache.remove("a"));
        assertNull(cache.get("a"));
        assertFalse(cache.remove("a"));
        cache.clear();
        assertNull(cache.get("b"));
        assertTrue(cache.isEmpty());
    }

    private void storeOnDisk(int minutesOld) {
        CachedResult entry = new CachedResult();
        entry.getItems().add(new ScalableShape("cached.theme", "Cached", null));
        // Backdates the entry by minutesOld; for 31 this is 1,860,000 ms before now.
        entry.setTimestamp(System.currentTimeMillis() - minutesOld * 60 * 1000L);
        assertTrue(DiskCacheManager.getInstance().put(DataManager.DATA_HOT, entry));
    }

    private static String firstPackage(ResultCacheEntry entry) {
        return ((ScalableShape) entry.getItems().get(0)).getPackageName();
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper on each pass so results posted to
     * the main thread reach the list. It fails with the count it actually got.
     */
    private void waitForResults(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (results.size() < count) {
            if (System.currentTimeMillis() > end) {
                fail("waited for " + count + " results, got " + results.size());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
