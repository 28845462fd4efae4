/*
 * A WebViewClient that holds one progress bar for its whole lifetime and ties the bar's visibility
 * to page loads. The bar is made VISIBLE on each page start and GONE on each finish, so it takes
 * no layout space between loads. Its progress value is never set here.
 */
package com.weldetor.weldetor.activitys.acivityHelper;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daimajia.numberprogressbar.NumberProgressBar;

/**
 * Shows the progress bar while a page loads and hides it once the page has finished.
 */
public class MyWebViewClient extends WebViewClient {

    /**
     * Must not be null, because both callbacks dereference it.
     */
    private NumberProgressBar mProgressBar;

    public MyWebViewClient(NumberProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mProgressBar.setVisibility(View.GONE);
    }
}
