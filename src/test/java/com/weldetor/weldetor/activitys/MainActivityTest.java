/*
 * Seeds a fresh database with two menu items, two tabs and one content row, then opens the home
 * screen with no portal started. It checks the toolbar title, the drawer rows, the tab titles and
 * the first tab's single stored row. It also checks that a drawer tap starts the category list
 * with the tapped item's fields as extras.
 */
package com.weldetor.weldetor.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.TestSupport;
import com.weldetor.weldetor.appdata.sqlite.DbController;
import com.weldetor.weldetor.model.ContentDataModel;
import com.weldetor.weldetor.model.MainMenuDataModel;
import com.weldetor.weldetor.model.TabsDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears DbHelper's static instance first, so the database opens against this test's
        // application.
        TestSupport.resetDatabase();
        DbController db = new DbController(RuntimeEnvironment.getApplication());
        // The arguments are positional: id, a second value, title, content type, page and tag, as
        // the extras checked in drawerItemOpensItsCategoryList show.
        db.insertMainmenuData(new MainMenuDataModel("1", "0", "National", "news", "1", "national"));
        db.insertMainmenuData(new MainMenuDataModel("3", "0", "Sports", "sports", "", ""));
        // Both tabs share one URL; the tab order on screen follows the insert order, as the
        // assertions show.
        db.insertTabsData(new TabsDataModel("1", "Latest", "http://m.newsportal.example/api/api_catagory_pages", "news", "", "latest"));
        db.insertTabsData(new TabsDataModel("3", "Sports", "http://m.newsportal.example/api/api_catagory_pages", "sports", "", ""));
        // Only the first three values are given, and tab id 0 ties this row to the first tab.
        ContentDataModel stored = new ContentDataModel(new String[]{"101", "Budget passed", "Spending rises"});
        stored.setmTabId("0");
        db.insertContentData(stored);
        // Closed before the activity opens the database.
        db.closeDB();
    }

    @Test
    public void homeShowsTitleDrawerMenuAndStoredTabs() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        assertEquals(main.getString(R.string.app_name_bn), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        RecyclerView drawer = main.findViewById(R.id.recycleVDrawerMenu);
        // Both items are laid out, so the child count equals the item count here.
        assertEquals(2, drawer.getChildCount());
        assertEquals("Sports", ((TextView) drawer.getChildAt(1)).getText().toString());
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Latest", tabs.getTabAt(0).getText().toString());
        assertEquals("Sports", tabs.getTabAt(1).getText().toString());
        RecyclerView firstTab = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycleView);
        // Just the one row stored with tab id 0.
        assertEquals(1, firstTab.getChildCount());
        assertEquals("Budget passed", ((TextView) firstTab.getChildAt(0).findViewById(R.id.txtVwTitle)).getText().toString());
    }

    @Test
    public void drawerItemOpensItsCategoryList() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView drawer = main.findViewById(R.id.recycleVDrawerMenu);

        // Child 0 is National, the first item inserted.
        drawer.getChildAt(0).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("contentItemId"));
        assertEquals("National", started.getStringExtra("toolBarTitle"));
        assertEquals("news", started.getStringExtra("contentType"));
        // Each extra copies one field of the inserted National item.
        assertEquals("1", started.getStringExtra("contentPage"));
        assertEquals("national", started.getStringExtra("contentTag"));
    }
}
