/*
 * Exercises DbController against Robolectric's SQLite: main menu, tab and content rows are
 * inserted, fetched whole, by id or by a column and value, updated and deleted, and the returned
 * counts are checked. setUp calls TestSupport.resetDatabase and opens a new controller before each
 * test. Two further tests check that the content queries leave no cursor reported open, and that a
 * file stamped with another schema version comes back empty but still usable.
 */
package com.weldetor.weldetor.appdata.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;

import com.weldetor.weldetor.TestSupport;
import com.weldetor.weldetor.model.ContentDataModel;
import com.weldetor.weldetor.model.MainMenuDataModel;
import com.weldetor.weldetor.model.TabsDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class DbControllerTest {

    private DbController db;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        db = new DbController(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mainmenuRowsAreWrittenAndQueriedByField() {
        db.insertMainmenuData(new MainMenuDataModel("1", "0", "National", "news", "1", "national"));
        db.insertMainmenuData(new MainMenuDataModel("2", "0", "World", "news", "1", "international"));
        db.insertMainmenuData(new MainMenuDataModel("3", "0", "Sports", "sports", "", ""));

        // Only the first two rows carry "news" in the fourth constructor slot, which the
        // content_types query matches, so 2 of the 3 rows come back.
        assertEquals(2, db.getAllMainmenuData("content_types", "news").size());
        // Update finds the row by its id "2" and returns the number of rows changed, and the fetch
        // by id then shows the new title and pages.
        assertEquals(1, db.updateMainmenuData(new MainMenuDataModel("2", "0", "International", "news", "2", "international")));
        MainMenuDataModel updated = db.getAllMainmenuData("2").get(0);
        assertEquals("International", updated.getTitle());
        assertEquals("2", updated.getPages());
        // Deleting id "1" twice returns 1 and then 0, so the result counts the rows removed and a
        // missing id gives 0 rather than an error.
        assertEquals(1, db.deleteMainmenuData("1"));
        assertEquals(0, db.deleteMainmenuData("1"));
        // Three rows inserted minus one deleted leaves 2.
        assertEquals(2, db.getAllMainmenuData().size());
        db.deleteTbls("mainmenu");
        // After deleteTbls the query still returns a list, just an empty one, instead of failing.
        assertEquals(0, db.getAllMainmenuData().size());
    }

    @Test
    public void tabRowsAreWrittenAndQueriedByField() {
        db.insertTabsData(new TabsDataModel("1", "Latest", "http://a/api", "news", "", "latest"));
        db.insertTabsData(new TabsDataModel("2", "Popular", "http://a/api", "", "", "popular"));

        assertEquals("Popular", db.getAllTabsData("special_filter", "popular").get(0).getTitle());
        assertEquals(1, db.updateTabsData(new TabsDataModel("1", "Newest", "http://b/api", "news", "tag", "latest")));
        TabsDataModel updated = db.getAllTabsData("1").get(0);
        assertEquals("Newest", updated.getTitle());
        assertEquals("http://b/api", updated.getApiUrls());
        assertEquals(1, db.deleteTabsData("2"));
        assertEquals(1, db.getAllTabsData().size());
    }

    @Test
    public void contentRowsKeepEveryFieldAndTheirTab() {
        // Twenty-one values, v0 to v20, fill every column in constructor order, so each getter
        // below shows which array index it reads: 0 id, 4 excerpt, 19 web URL, 20 order.
        String[] values = new String[21];
        for (int i = 0; i < values.length; i++) values[i] = "v" + i;
        ContentDataModel item = new ContentDataModel(values);
        item.setmTabId("0");
        db.insertContentData(item);
        // A two-value array supplies only the id "7" and the title, and this row sits in tab "1",
        // so the query by tab "0" returns just the first item.
        ContentDataModel other = new ContentDataModel(new String[]{"7", "Other"});
        other.setmTabId("1");
        db.insertContentData(other);

        ContentDataModel stored = db.getAllContentData("tab_content_id", "0").get(0);
        assertEquals("v0", stored.getContentId());
        assertEquals("v4", stored.getmExcerpt());
        assertEquals("v19", stored.getWebUrl());
        assertEquals("v20", stored.getOrder());
        assertEquals("Other", db.getAllContentData("7").get(0).getTitle());
        // Moving the second item to tab "0" through update puts both rows under that tab, so
        // deleting by tab_content_id "0" removes 2 and leaves the table empty.
        other.setmTabId("0");
        assertEquals(1, db.updateContentData(other));
        assertEquals(2, db.deleteContentData("tab_content_id", "0"));
        assertEquals(0, db.getAllContentData().size());
    }

    @Test
    public void contentQueriesCloseTheirCursors() {
        // Clears earlier CloseGuard reports so only these three queries are judged, and the test
        // fails if any remaining report mentions a Cursor.
        ShadowCloseGuard.reset();
        db.getAllContentData();
        db.getAllContentData("7");
        db.getAllContentData("tab_content_id", "0");

        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
        }
    }

    @Test
    public void aDatabaseOfAnotherVersionIsEmptiedAndKeepsItsTables() {
        db.insertMainmenuData(new MainMenuDataModel("1", "0", "National", "news", "1", "national"));
        // The controller's connection is closed first, then the file is opened directly and its
        // stored version is raised by one.
        db.closeDB();
        String path = RuntimeEnvironment.getApplication().getDatabasePath(DbHelper.DATABASE_NAME).getPath();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        file.setVersion(DbHelper.DATABASE_VERSION + 1);
        file.close();

        // A fresh controller meets the mismatched version: the earlier menu row is gone, yet the
        // tabs table still accepts and returns a row.
        db = new DbController(RuntimeEnvironment.getApplication());
        assertEquals(0, db.getAllMainmenuData().size());
        db.insertTabsData(new TabsDataModel("1", "Latest", "http://a/api", "news", "", "latest"));
        assertEquals(1, db.getAllTabsData().size());
    }
}
