/*
 * Builds the web page screen from an item whose value array has 20 slots: the title is at index 1
 * and the web link at index 19. The WebView is inspected through Robolectric's ShadowWebView,
 * which records loads without fetching anything. As the assertions show, a comma-separated pair
 * "share,page" loads the second link as the page and shares the first. The tests cover the loaded
 * URL, the progress bar following the client callbacks, and the share control.
 */
package com.weldetor.weldetor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.weldetor.weldetor.R;
import com.weldetor.weldetor.model.ContentDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentDetailsWebViewActivityTest {

    private ContentDetailsWebViewActivity openItem() {
        return openItem("http://m.newsportal.example/share/103,http://m.newsportal.example/page/103");
    }

    private ContentDetailsWebViewActivity openItem(String webUrl) {
        // The other 17 slots stay null, and the screen must open with them unset.
        String[] values = new String[20];
        values[0] = "103";
        values[1] = "Summit ends with a climate deal";
        values[19] = webUrl;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailsWebViewActivity.class)
                .putExtra("contentDetails", new ContentDataModel(values));
        return Robolectric.buildActivity(ContentDetailsWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void itemPageLoadsWithTheProgressBarFollowingTheLoad() {
        ContentDetailsWebViewActivity page = openItem();
        WebView webView = page.findViewById(R.id.webView);
        NumberProgressBar bar = page.findViewById(R.id.pBarWebView);
        ShadowWebView engine = shadowOf(webView);

        assertEquals("Summit ends with a climate deal", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle());
        assertEquals("http://m.newsportal.example/page/103", engine.getLastLoadedUrl());
        // The shadow WebView loads nothing, so the client callbacks are called by hand in load
        // order: start, then progress, then finish.
        engine.getWebViewClient().onPageStarted(webView, engine.getLastLoadedUrl(), null);
        // The bar's value comes through the chrome client, separately from its visibility.
        engine.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        engine.getWebViewClient().onPageFinished(webView, engine.getLastLoadedUrl());
        // GONE rather than INVISIBLE, so the bar frees its space once the load ends.
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void aSingleLinkIsLoadedAsThePage() {
        ContentDetailsWebViewActivity page = openItem("http://m.newsportal.example/page/103");

        // With no comma, the whole string is loaded as the page.
        assertEquals("http://m.newsportal.example/page/103", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void shareButtonShowsItsWordAndATapOnTheWordSendsTitleAndShareLinkThroughAChooser() {
        ContentDetailsWebViewActivity page = openItem();
        View share = page.findViewById(R.id.ivShare);
        // The share label is found as the second child of the icon's parent, so reordering that
        // layout breaks this lookup.
        TextView word = (TextView) ((ViewGroup) share.getParent()).getChildAt(1);
        assertEquals(page.getString(R.string.share), word.getText().toString());
        // A width above zero shows that the label was actually laid out, not just present.
        assertTrue(word.isShown() && word.getWidth() > 0);

        int[] at = new int[2];
        word.getLocationInWindow(at);
        // Aims at the label's last pixel column and vertical middle. For example, a label at x 300
        // that is 80 wide and 40 high gives x 379 and y at[1] + 20, a point on the word rather
        // than the icon.
        float x = at[0] + word.getWidth() - 1, y = at[1] + word.getHeight() / 2f;
        View window = page.getWindow().getDecorView();
        // Dispatching through the decor view uses the real touch routing, so whichever view covers
        // that point receives the tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // A click on ACTION_UP is posted to the looper, so it runs only here.
        shadowOf(Looper.getMainLooper()).idle();

        // The chooser is read from the application's record of started activities.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(page.getString(R.string.app_name_bn), send.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
        // The exact layout of the text is a newline, the title, a space, two newlines, and then
        // the share link.
        assertEquals("\nSummit ends with a climate deal \n\nhttp://m.newsportal.example/share/103", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
