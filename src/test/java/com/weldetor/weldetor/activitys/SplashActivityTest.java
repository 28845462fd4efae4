/*
 * Drives the launch screen through its online, offline and failure paths. The portal runs around
 * each test, and the database helper is emptied before each one. Online, the splash stores the
 * menu, the tabs and each tab's content, then starts MainActivity. Offline, it proceeds after a
 * timer only when a menu is already cached. A failed or empty menu response shows a not-loading
 * message and proceeds with the cached menu. Some tests swap the portal's data for a small JSON
 * string to reach a particular branch.
 */
package com.weldetor.weldetor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.TestSupport;
import com.weldetor.weldetor.appdata.sqlite.DbController;
import com.weldetor.weldetor.model.MainMenuDataModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final TestSupport.Portal portal = new TestSupport.Portal();

    @Before
    public void setUp() throws Exception {
        // Forgets DbHelper's static instance, so the database opens against this test's
        // application.
        TestSupport.resetDatabase();
    }

    @Test
    public void onlineStartStoresMenuTabsAndTabContentThenOpensHome() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        // Runs the looper, timers included, until the splash starts the next screen; the storage
        // checks below run after that point.
        assertEquals(MainActivity.class.getName(), TestSupport.nextStartedActivity(splash).getComponent().getClassName());
        DbController db = new DbController(RuntimeEnvironment.getApplication());
        // All four menu entries from the portal data are stored.
        assertEquals(4, db.getAllMainmenuData().size());
        assertEquals("Latest", db.getAllTabsData().get(0).getTitle());
        // Tab 0 is the latest news, tab 2 sports, each stored under its tab's index.
        assertEquals(4, db.getAllContentData("tab_content_id", "0").size());
        assertEquals("106", db.getAllContentData("tab_content_id", "2").get(0).getContentId());
        // Thirteen content rows are stored in all, across every tab.
        assertEquals(13, db.getAllContentData().size());
    }

    @Test
    public void offlineWithCachedMenuOpensHomeAfterTheDelay() throws Exception {
        storeMenuItem();
        TestSupport.goOffline();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        // 1100 ms is not enough and 1200 ms is, so the offline delay ends after 1100 ms and at or
        // before 1200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // peek leaves the record in place, so the get call below still finds it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineWithEmptyCacheStays() {
        TestSupport.goOffline();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        // Five seconds of timers pass and nothing is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The splash neither moves on nor closes itself.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void failedMenuRequestShowsNotLoadingThenOpensHomeWithTheCachedMenu() throws Exception {
        // Stopping the server makes the menu request fail.
        portal.server.stop();
        assertNotLoadingThenHomeWithCachedMenu();
    }

    @Test
    public void emptyMenuKeepsTheCachedMenuAndOpensHome() throws Exception {
        // An empty mainMenu array is a successful response with no items, a different branch from
        // a failed request, but it has the same outcome.
        servePortal("{\"mainMenu\": []}");
        assertNotLoadingThenHomeWithCachedMenu();
    }

    @Test
    public void emptyTabListOpensHome() throws Exception {
        // One menu item lets the menu step succeed, so the empty tabs list is the only case under
        // test.
        servePortal("{\"mainMenu\": [{\"id\": \"1\", \"title\": \"National\"}], \"tabs\": []}");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        assertEquals(MainActivity.class.getName(), TestSupport.nextStartedActivity(splash).getComponent().getClassName());
    }

    @Test
    public void connectionLostWhileTabContentLoadsOpensHomeWithWhatWasStored() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        TextView download = splash.findViewById(R.id.txtVwDownload);
        String tabsLoading = splash.getString(R.string.tabMenuLoading);
        // One task at a time: the connection drops just after the tabs are stored and the first
        // tab's content is requested.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs one main-looper task at a time and sleeps while the looper is idle for background
        // requests. This lets the loop stop exactly when the status text changes to the
        // tabs-loading message.
        for (long end = System.currentTimeMillis() + 10000; !tabsLoading.equals(download.getText().toString()); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        // Only the system's connectivity report changes; the portal keeps serving.
        TestSupport.goOffline();

        assertEquals(MainActivity.class.getName(), TestSupport.nextStartedActivity(splash).getComponent().getClassName());
        DbController db = new DbController(splash);
        // Tab 0's request was already sent, so its four rows are stored, while tab 1 gets none.
        assertEquals(4, db.getAllContentData("tab_content_id", "0").size());
        assertEquals(0, db.getAllContentData("tab_content_id", "1").size());
    }

    /**
     * Replaces the running portal with one that serves the given JSON from a temporary file. Port
     * 0 lets the system choose a free port, and pointHostsHere sends the app's requests to it.
     */
    private void servePortal(String json) throws Exception {
        portal.server.stop();
        File data = File.createTempFile("portal", ".json");
        Files.write(data.toPath(), json.getBytes("UTF-8"));
        // Assigned back to the rule, so its after step stops this new server.
        portal.server = new PortalServer(0, data.getPath());
        portal.server.pointHostsHere();
    }

    private void assertNotLoadingThenHomeWithCachedMenu() throws Exception {
        // Seeds one cached menu item, so the splash has a menu to fall back on.
        storeMenuItem();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        TextView download = splash.findViewById(R.id.txtVwDownload);
        String notLoading = splash.getString(R.string.contentNotLoading);
        // The message appears while the splash is still open, before the next screen starts.
        TestSupport.waitUntil(() -> notLoading.equals(download.getText().toString()));

        assertEquals(MainActivity.class.getName(), TestSupport.nextStartedActivity(splash).getComponent().getClassName());
        // Still one item, so the failed or empty response neither cleared nor added to the cached
        // menu.
        assertEquals(1, new DbController(splash).getAllMainmenuData().size());
    }

    private void storeMenuItem() {
        DbController db = new DbController(RuntimeEnvironment.getApplication());
        db.insertMainmenuData(new MainMenuDataModel("9", "0", "Cached", "news", "", ""));
        db.closeDB();
    }
}
