/*
 * Shows a content item's web page inside a WebView, with a numeric progress bar above it. The item
 * arrives as a serialized ContentDataModel under "contentDetails"; its title becomes the toolbar
 * title. Its web url field is split to find the page to load and the share link. Page load
 * progress goes from MyWebChromeClient.onProgressChanged through setValue into pBarWebView, whose
 * maximum is 100. loadContentDetails posts the item's content id and sends the web url from the
 * first response row to setWebUrl. initView must run before any load, since setWebUrl writes to
 * webView.
 */
package com.weldetor.weldetor.activitys;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.activitys.acivityHelper.MyWebViewClient;
import com.weldetor.weldetor.model.ContentDataModel;
import com.weldetor.weldetor.model.ContentDetailsDataModel;
import com.weldetor.weldetor.networkmodule.apiparams.ApiAgent;
import com.weldetor.weldetor.networkmodule.apiparams.ApiParams;
import com.weldetor.weldetor.networkmodule.requests.RequestPost;
import com.weldetor.weldetor.utility.TextUtility;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ContentDetailsWebViewActivity extends ToolBarActivity {

    private WebView webView;
    private NumberProgressBar pBarWebView;

    private String dataUrl;
    private ContentDataModel contentListDataModel;
    private ContentDetailsDataModel contentDetailsDataModel;
    private Context mContext;
    private String TAG = "webWiew";
    private String mToolBarText = "";

    /* *********
     * lifecycle methods
     * ****** */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initialValue();
        initView();
        setToolbar();

        initialListener();
        loadWebUrl();
    }


    private void initialValue(){
        mContext = ContentDetailsWebViewActivity.this;

        try {
            // content passed in by the calling activity
            contentListDataModel = (ContentDataModel) getIntent().getSerializableExtra("contentDetails");
            // If the extra is missing, this throws and the empty catch leaves the title "" and
            // contentListDataModel null.
            mToolBarText = contentListDataModel.getTitle();

            Log.d(TAG, contentListDataModel.toString());
        } catch (Exception ex) {

        }
    }

    private void initView(){
        setContentView(R.layout.activity_content_details_web_view);

        pBarWebView = (NumberProgressBar) findViewById(R.id.pBarWebView);
        // WebChromeClient reports progress from 0 to 100, so a max of 100 lets each value pass
        // straight through setValue.
        pBarWebView.setMax(100);

        webView = (WebView) findViewById(R.id.webView);
        // The page client gets the same bar that the chrome client updates through setValue.
        webView.setWebViewClient(new MyWebViewClient(pBarWebView));
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript and DOM storage are switched on so pages that use scripts or localStorage can
        // render here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBuiltInZoomControls(true);

    }

    private void initialListener(){

    }

    private void setToolbar() {
        // setup the common view of the toolbar
        initCommonView();
        enableBackButton();

        if (mToolBarText != null && mToolBarText.length() > 0) {
            setTitle(mToolBarText);
        }

    }

    
    /**
     * Needs initView to have run first. If emranSpliter returns null or an empty list, nothing
     * loads and no share link is set. Example: "s,p" loads p and shares s.
     */
    private void loadWebUrl() {
        TextUtility textUtility = new TextUtility();
        String webUrl = contentListDataModel.getWebUrl();

        // the web url field holds the share link and the page link separated by a comma; a
        // single link is both
        List<String> mStringList = textUtility.emranSpliter(webUrl, ",");


        if (mStringList != null && mStringList.size() > 0) {
            // Index 1, or 0 for a single link, is the page to load; index 0 is the share link,
            // paired with the item title.
            setWebUrl(mStringList.get(mStringList.size() > 1 ? 1 : 0));
            setShareLinkTitle(contentListDataModel.getTitle(), mStringList.get(0));
        }
    }

    private void loadContentDetails() {
        // Holds the request values in order: the key first, then the content id of the item that
        // was passed in.
        String[] requestParamValueTestAPI = {"API_KEY_PLACEHOLDER", contentListDataModel.getContentId()};
        ApiAgent apiAgent = new ApiAgent("http://m.newsportal.example/api/api_single_page", true, ApiParams.REQUEST_PARAM_CONTENT_DETAILS_API, requestParamValueTestAPI, "contentDetails",
                ApiParams.RESPONSE_KEY_ARRAY_CONTENT_DETAILS_API);
        RequestPost requestMagazine = new RequestPost(mContext, apiAgent, true);
        requestMagazine.setResponseListener(new RequestPost.ResponseListener() {

            @Override
            public void onResponse(Object object) {

                // Each response row is a String array. A null or empty list leaves the current
                // page as it is.
                ArrayList<String[]> arrayStringList = (ArrayList<String[]>) object;
                if (arrayStringList != null && arrayStringList.size() > 0) {

                    Log.d(TAG, "responseData size: " + arrayStringList.size() + ", " + arrayStringList.get(0).length);
                    // Only the first row builds the detail model; any further rows are ignored.
                    contentDetailsDataModel = new ContentDetailsDataModel(arrayStringList.get(0));

                    Log.d(TAG, "responseData size: " + contentDetailsDataModel.toString());

                    setWebUrl(contentDetailsDataModel.getWebUrl());

                }

            }
        });
        requestMagazine.execute();
    }


    /**
     * Skips null or empty links, so the page already shown stays in place.
     */
    private void setWebUrl(String dataUrl){
        if (dataUrl != null && !dataUrl.isEmpty()) {
            webView.loadUrl(dataUrl);
        }
    }


    /**
     * Forwards each progress report to the bar before the default handling runs.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }


    /**
     * Sets the bar directly; values run 0 to 100 against the maximum set in initView.
     */
    public void setValue(int progress) {
        this.pBarWebView.setProgress(progress);
    }

}
