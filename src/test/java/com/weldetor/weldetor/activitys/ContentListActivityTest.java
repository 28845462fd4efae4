/*
 * Opens the sports category list with the portal running around each test. It checks the fetched
 * rows, refresh, row taps, the offline and no-response snackbars, and the up arrow. Tests that
 * need rows first wait for the RecyclerView to have children, because the fetch finishes on
 * another thread and its result reaches the list through the main looper. The expected counts and
 * texts come from the portal's data file.
 */
package com.weldetor.weldetor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.TestSupport;
import com.weldetor.weldetor.model.ContentDataModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentListActivityTest {

    /**
     * JUnit starts the portal before each test and stops it after, so a test may stop it early to
     * simulate a server that does not answer.
     */
    @Rule
    public final TestSupport.Portal portal = new TestSupport.Portal();

    private ContentListActivity openSports() {
        // Uses the same extra keys MainActivity sends for a drawer item, as MainActivityTest
        // checks; contentPage is left out here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentListActivity.class)
                .putExtra("contentItemId", "3").putExtra("toolBarTitle", "Sports")
                .putExtra("contentType", "sports").putExtra("contentTag", "");
        return Robolectric.buildActivity(ContentListActivity.class, intent).setup().get();
    }

    @Test
    public void categoryListShowsFetchedRowsAndRefreshReplacesThem() throws Exception {
        ContentListActivity list = openSports();
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // A non-zero child count means the response has been parsed and bound.
        TestSupport.waitUntil(() -> rows.getChildCount() > 0);

        // The item count, not the child count, gives the full number of fetched rows.
        assertEquals(4, rows.getAdapter().getItemCount());
        // The loading overlay is hidden once the rows have arrived.
        assertEquals(View.GONE, list.findViewById(R.id.rlvLoutProgress).getVisibility());
        assertEquals("Home side wins the series", TestSupport.text(rows.getChildAt(0), R.id.txtVwTitle));
        assertEquals("A late century decides it", TestSupport.text(rows.getChildAt(0), R.id.txtVwSubTitle));
        // Item 107 has no subtitle: its excerpt shows instead.
        assertEquals("<p>Twelve clubs take part this year.</p>", TestSupport.text(rows.getChildAt(1), R.id.txtVwSubTitle));
        // Checks only that some drawable is set, whatever the image request returns.
        assertNotNull(((ImageView) rows.getChildAt(0).findViewById(R.id.imageView)).getDrawable());

        // Refreshing with the same data must replace the rows, not append to them; appending would
        // give 8 items.
        TestSupport.pullToRefresh((SwipeRefreshLayout) list.findViewById(R.id.swipeContainer));
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void tappedRowOpensItsPage() throws Exception {
        ContentListActivity list = openSports();
        RecyclerView rows = list.findViewById(R.id.recycleView);
        TestSupport.waitUntil(() -> rows.getChildCount() > 0);

        // Child 2 is the third row, the item with id 108.
        rows.getChildAt(2).performClick();

        // The activity starts the screen itself, so its own shadow records the intent.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ContentDetailsWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("108", ((ContentDataModel) started.getSerializableExtra("contentDetails")).getContentId());
    }

    @Test
    public void offlineTapShowsSnackbarInsteadOfOpening() throws Exception {
        ContentListActivity list = openSports();
        RecyclerView rows = list.findViewById(R.id.recycleView);
        TestSupport.waitUntil(() -> rows.getChildCount() > 0);
        // Goes offline only after the rows are shown, so only the tap meets the missing network.
        TestSupport.goOffline();

        rows.getChildAt(0).performClick();

        // Null means no screen was started.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(list.getString(R.string.wantInternet), TestSupport.snackbarText(list));
    }

    @Test
    public void noResponseShowsNoInformation() throws Exception {
        // Stopping the server before the screen opens makes its fetch fail.
        portal.server.stop();
        ContentListActivity list = openSports();
        // Waits on the overlay rather than on rows, since no rows will come.
        TestSupport.waitUntil(() -> list.findViewById(R.id.rlvLoutProgress).getVisibility() == View.GONE);

        assertEquals(list.getString(R.string.noInformation), TestSupport.snackbarText(list));
    }

    @Test
    public void offlineShowsSnackbarAndNoProgress() {
        TestSupport.goOffline();
        ContentListActivity list = openSports();

        // No wait is needed here: the offline path has already run by the time setup returns on
        // the main thread.
        assertEquals(View.GONE, list.findViewById(R.id.rlvLoutProgress).getVisibility());
        assertEquals(list.getString(R.string.wantInternet), TestSupport.snackbarText(list));
    }

    @Test
    public void upArrowFinishesTheScreen() {
        ContentListActivity list = openSports();

        // android.R.id.home is the menu id of the toolbar's up arrow.
        shadowOf(list).clickMenuItem(android.R.id.home);

        assertTrue(list.isFinishing());
    }
}
