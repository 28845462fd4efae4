/*
 * Drives the first tab of MainActivity through pull-to-refresh against the test portal. setUp
 * stores one tab whose API URL points at api_catagory_pages with content type "news", plus one
 * stale content row under tab id "0". It then closes that controller and only afterwards starts
 * the activity. The tests check that a successful refresh replaces both the list and the stored
 * rows, that a failed request keeps the stale row, and that an offline device gets the
 * wantInternet snackbar.
 */
package com.weldetor.weldetor.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.TestSupport;
import com.weldetor.weldetor.activitys.MainActivity;
import com.weldetor.weldetor.appdata.sqlite.DbController;
import com.weldetor.weldetor.model.ContentDataModel;
import com.weldetor.weldetor.model.TabsDataModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CheeseListFragmentTest {

    @Rule
    public final TestSupport.Portal portal = new TestSupport.Portal();
    private MainActivity main;
    private View firstTab;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        DbController db = new DbController(RuntimeEnvironment.getApplication());
        db.insertTabsData(new TabsDataModel("1", "Latest", "http://m.newsportal.example/api/api_catagory_pages", "news", "", "latest"));
        ContentDataModel stale = new ContentDataModel(new String[]{"1", "Stale story"});
        stale.setmTabId("0");
        db.insertContentData(stale);
        // The setup controller is closed before the activity starts and opens its own.
        db.closeDB();
        main = Robolectric.setupActivity(MainActivity.class);
        // The first fragment's view holds the swipe container and the RecyclerView that each test
        // works on.
        firstTab = main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void refreshReplacesStoredRowsAndList() throws Exception {
        RecyclerView list = firstTab.findViewById(R.id.recycleView);
        TestSupport.pullToRefresh((SwipeRefreshLayout) firstTab.findViewById(R.id.swipeContainer));

        // Four rows from the portal replace the single stale row both in the adapter and under tab
        // "0" in the database, and the first stored row has content id "101".
        assertEquals(4, list.getAdapter().getItemCount());
        ArrayList<ContentDataModel> stored = new DbController(main).getAllContentData("tab_content_id", "0");
        assertEquals(4, stored.size());
        assertEquals("101", stored.get(0).getContentId());
    }

    @Test
    public void failedRefreshKeepsStoredRows() throws Exception {
        // With the server stopped the request fails, so the list still shows only the one stale
        // row and the database keeps its title.
        portal.server.stop();
        TestSupport.pullToRefresh((SwipeRefreshLayout) firstTab.findViewById(R.id.swipeContainer));

        assertEquals(1, ((RecyclerView) firstTab.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        assertEquals("Stale story", new DbController(main).getAllContentData("tab_content_id", "0").get(0).getTitle());
    }

    @Test
    public void offlineRefreshShowsSnackbar() throws Exception {
        TestSupport.goOffline();
        TestSupport.pullToRefresh((SwipeRefreshLayout) firstTab.findViewById(R.id.swipeContainer));

        assertEquals(main.getString(R.string.wantInternet), TestSupport.snackbarText(main));
    }
}
