/*
 * Shows the splash layout while, when online, the cached main menu, tab list and per-tab content
 * are replaced from remote endpoints, then opens MainActivity. Each network step is a RequestPost
 * whose response listener starts the next step, so the order menu, tabs, content is kept by
 * callbacks rather than by sequential calls in onCreate. Responses arrive as lists of string
 * arrays, which the three converter methods turn into models before DbController stores them.
 * txtVwDownload names the running stage, and splashTimer is the one place that opens the main
 * screen; when offline with no cached menu it is never called and the splash stays up.
 */
package com.weldetor.weldetor.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.appdata.sqlite.DbController;
import com.weldetor.weldetor.model.ContentDataModel;
import com.weldetor.weldetor.model.MainMenuDataModel;
import com.weldetor.weldetor.model.TabsDataModel;
import com.weldetor.weldetor.networkmodule.apiparams.ApiAgent;
import com.weldetor.weldetor.networkmodule.apiparams.ApiParams;
import com.weldetor.weldetor.networkmodule.network.NetworkUtility;
import com.weldetor.weldetor.networkmodule.requests.RequestPost;

import java.util.ArrayList;

/**
 * Splash screen. When online, it refreshes the main menu, then the tabs, then each tab's content
 * in the local database as one chain, and opens MainActivity after the last step, or with the
 * cached data when a step fails or the connection drops.
 */
public class SplashActivity extends ToolBarActivity {
    private final String TAG = "SplashTag";

    /*Views*/
    private Context mContext;
    private TextView txtVwDownload;

    /**
     * Delay in milliseconds before MainActivity opens, used by postDelayed: 1200 gives 1.2
     * seconds.
     */
    private int splashTime = 1200;

    /*Initialization*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        // The layout must be set before setToolBar, whose toolbar and progress lookups find views
        // in it, and initVars must run before loadData, which passes mContext to every request and
        // controller.
        initialView();
        setToolBar();
        initVars();
        loadData();
    }



    private void setFullScreen() {
        try {
            // The window flags are set before the layout is shown; a failure is only logged and
            // the splash continues without full screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        catch (Exception ex)
        {
            Log.d(TAG, "Ex: No full screen: "+ex.toString());
        }
        
    }

    private void initVars() {
        mContext = this;
    }

   private void initialView() {
        setContentView(R.layout.activity_splash);
        txtVwDownload = (TextView) findViewById(R.id.txtVwDownload);
        // Stays hidden unless a download starts, so an offline launch shows no stage text.
        txtVwDownload.setVisibility(View.GONE);
    }
    
    private void setToolBar() {
        initCommonView();
        hideToolBar();
        hideProgress();
    }

    private void loadData()
    {
        // Used here only for the offline cache check.
        DbController sawabSQLdbObj = new DbController(mContext);
        if(NetworkUtility.isNetworkAvailable(mContext))
        {
            txtVwDownload.setVisibility(View.VISIBLE);
            // When online the refresh always runs, even if data is cached.
            loadMainMenu();
        }
        else if(sawabSQLdbObj.getAllMainmenuData().size() > 0)
        {
            // Offline, the app moves on only when menu rows are cached; with an empty cache no
            // timer starts.
            splashTimer();
        }
    }

    private void splashTimer(){
        // Open the main screen once the splash delay has passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intObj = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intObj);
                finish();
            }
        }, splashTime);
    }


    private void loadMainMenu()
    {
        String[] requestParamValueTestAPI = {"API_KEY_PLACEHOLDER"};
        ApiAgent apiAgent = new ApiAgent("http://m.newsportal.example/api/api_pages", true,
                ApiParams.REQUEST_PARAM_MAIN_MENU_API, requestParamValueTestAPI, "mainMenu",
                ApiParams.RESPONSE_KEY_ARRAY_MAINMENU_API);
        RequestPost requestMagazine = new RequestPost(mContext, apiAgent);
        requestMagazine.setResponseListener(new RequestPost.ResponseListener() {
            @Override
            public void onResponse(Object object) {
                // The response is cast to rows of strings; null is handled below as a failed
                // request.
                ArrayList<String[]> arrayStringList = (ArrayList<String[]>)object;
                if(arrayStringList != null)
                {
                    Log.d(TAG, "responseData size: " + arrayStringList.size());
                    txtVwDownload.setText(mContext.getString(R.string.mainMenuLoading));
                    ArrayList<MainMenuDataModel> testDataModelsArray = stringArray2MainMenuDataModel(arrayStringList);
                    if(testDataModelsArray != null && testDataModelsArray.size() > 0)
                    {
                        DbController sawabSQLdbObj = new DbController(mContext);
                        // The old menu is deleted only after a non-empty parse, so a failed or
                        // empty response leaves the cache intact.
                        sawabSQLdbObj.deleteTbls("mainmenu");
                        for(MainMenuDataModel mainMenuObject : testDataModelsArray)
                        {
                            Log.d(TAG, "" + mainMenuObject.toString());
                            // The insert code is only logged; a failed insert neither stops the
                            // loop nor the tabs request.
                            int responceCode = sawabSQLdbObj.insertMainmenuData(mainMenuObject);
                            Log.d(TAG, "SQL insert code: " + responceCode);
                        }
                        // The controller is closed before loadTabs and the content chain open
                        // their own.
                        sawabSQLdbObj.closeDB();
                        // Tabs are requested only after the menu was stored. On any menu failure
                        // the chain stops, and the timer runs only if a cached menu exists.
                        loadTabs();
                    }
                    else
                    {
                        Log.d(TAG, "MainMenu: hon't have any MAinMenu Item");
                        txtVwDownload.setText(mContext.getString(R.string.contentNotLoading));
                        // No usable rows: the main screen opens only if an older menu is cached.
                        if(new DbController(mContext).getAllMainmenuData().size() > 0) splashTimer();
                    }
                }
                else
                {
                    txtVwDownload.setText(mContext.getString(R.string.contentNotLoading));
                    Log.d(TAG, "responseData size: "+"null");
                    if(new DbController(mContext).getAllMainmenuData().size() > 0) splashTimer();
                }
            }
        });
        requestMagazine.execute();
    }


    private ArrayList<MainMenuDataModel> stringArray2MainMenuDataModel(ArrayList<String[]> arrayStringList)
    {
        ArrayList<MainMenuDataModel> testDataModelsArray = new ArrayList<MainMenuDataModel>();
        for (String[] dataString : arrayStringList) {
            Log.d(TAG, "dataString: "+dataString.length+", "+dataString.toString());
            // One model per row, in response order; an empty input list gives an empty result.
            testDataModelsArray.add(new MainMenuDataModel(dataString));
        }
        return testDataModelsArray;
    }

    private void loadTabs()
    {
        String[] requestParamValueTestAPI = {"API_KEY_PLACEHOLDER"};
        ApiAgent apiAgent = new ApiAgent("http://m.newsportal.example/api/api_tabs", true,
                ApiParams.REQUEST_PARAM_TAB_MENU_API, requestParamValueTestAPI, "tabs",
                ApiParams.RESPONSE_KEY_ARRAY_TABMENU_API);
        RequestPost requestMagazine = new RequestPost(mContext, apiAgent);
        requestMagazine.setResponseListener(new RequestPost.ResponseListener() {
            @Override
            public void onResponse(Object object) {
                ArrayList<String[]> arrayStringList = (ArrayList<String[]>)object;
                if(arrayStringList != null)
                {
                    Log.d(TAG, "responseData size: " + arrayStringList.size());
                    txtVwDownload.setText(mContext.getString(R.string.tabMenuLoading));

                    ArrayList<TabsDataModel> testDataModelsArray = stringArray2TabDataModel(arrayStringList);
                    // With zero parsed tabs nothing is deleted and the chain ends here; the timer
                    // opens MainActivity with the cached tabs.
                    if(testDataModelsArray != null && testDataModelsArray.size() > 0)
                    {
                        DbController sawabSQLdbObj = new DbController(mContext);
                        sawabSQLdbObj.deleteTbls("tabs");
                        // Content rows are deleted with the tabs because they are keyed by tab
                        // position, which would otherwise tie old content to whatever tab now sits
                        // at that index.
                        sawabSQLdbObj.deleteTbls("content");
                        for(TabsDataModel tabsDataModel : testDataModelsArray)
                        {
                            Log.d(TAG, "" + tabsDataModel.toString());
                            int responceCode = sawabSQLdbObj.insertTabsData(tabsDataModel);
                            Log.d("debug", "SQL insert code: " + responceCode);
                        }
                        sawabSQLdbObj.closeDB();
                        // Starts the content chain at index 0 with the tab count fixed at this
                        // moment.
                        loadTabsContentData(0, testDataModelsArray, testDataModelsArray.size());
                    }
                    else
                    {
                        Log.d("debug", "MainMenu: hon't have any MAinMenu Item");
                        splashTimer();
                    }

                }
                else
                {
                    // A null tabs response deletes nothing, so the previous tabs and content stay
                    // in place.
                    txtVwDownload.setText(mContext.getString(R.string.contentNotLoading));
                    Log.d(TAG, "responseData size: "+"null");
                    // The menu was just stored, so the main screen has cached data to show.
                    splashTimer();
                }
            }
        });
        requestMagazine.execute();
    }


    private ArrayList<TabsDataModel> stringArray2TabDataModel(ArrayList<String[]> arrayStringList)
    {
        ArrayList<TabsDataModel> testDataModelsArray = new ArrayList<TabsDataModel>();
        for (String[] dataString : arrayStringList) {
            Log.d(TAG, "dataString: "+dataString.length+", "+dataString.toString());
            testDataModelsArray.add(new TabsDataModel(dataString));
        }
        return testDataModelsArray;
    }

    /**
     * Downloads tab content one tab at a time, with each response starting the request for the
     * next index. With 3 tabs, requests go out for 0, 1 and 2, and counter 3 starts splashTimer.
     * If the network is gone mid-chain, no more requests follow and the timer starts.
     */
    private void loadTabsContentData(final int counter, final ArrayList<TabsDataModel> testDataModelsArray, final int size)
    {
        if(counter < size) {
            TabsDataModel contentDataType = testDataModelsArray.get(counter);
            // Three values: the same first value as the menu and tabs requests, then this tab's
            // content type and special filter from its stored model.
            String[] requestParamValueTestAPI = {"API_KEY_PLACEHOLDER", contentDataType.getContentTypes(), contentDataType.getSpecialFilter()};
            // Each tab supplies its own request address from the stored model.
            ApiAgent apiAgent = new ApiAgent(contentDataType.getApiUrls(), true,
                    ApiParams.REQUEST_PARAM_TAB_CONTENT_LIST_API, requestParamValueTestAPI, "content",
                    ApiParams.RESPONSE_KEY_ARRAY_CONTENT_LIST_API);
            if (NetworkUtility.isNetworkAvailable(mContext)) {
                RequestPost requestMagazine = new RequestPost(mContext, apiAgent);
                requestMagazine.setResponseListener(new RequestPost.ResponseListener() {
                    @Override
                    public void onResponse(Object object) {
                        ArrayList<String[]> arrayStringList = (ArrayList<String[]>) object;
                        if (arrayStringList != null) {
                            Log.d(TAG, "responseData size: " + arrayStringList.size());
                            txtVwDownload.setText(mContext.getString(R.string.contentLoading));

                            ArrayList<ContentDataModel> contentDataModelsArray = stringArray2ContentListDataModel(arrayStringList);

                            DbController sawabSQLdbObj = new DbController(mContext);
                            for (ContentDataModel contentDataModel : contentDataModelsArray) {
                                // Each row is tagged with the tab's position as a string, so rows
                                // for the second tab get "1", the value NavigationBaseActivity
                                // passes to that tab's fragment as "ztabId".
                                contentDataModel.setmTabId("" + counter);
                                sawabSQLdbObj.insertContentData(contentDataModel);
                            }
                            sawabSQLdbObj.closeDB();
                        } else {
                            Log.d("debug", "MainMenu: hon't have any MAinMenu Item");
                            txtVwDownload.setText(mContext.getString(R.string.contentNotLoading));
                        }

                        // Called after both branches, so one failed tab does not stop the requests
                        // for later tabs.
                        loadTabsContentData(counter +1, testDataModelsArray, size);
                    }
                });
                requestMagazine.execute();
            }
            else
                splashTimer();
        }
        else
            splashTimer();
    }

    private ArrayList<ContentDataModel> stringArray2ContentListDataModel(ArrayList<String[]> arrayStringList)
    {
        // An empty input list yields no models, so that tab simply gets no content rows.
        ArrayList<ContentDataModel> testDataModelsArray = new ArrayList<ContentDataModel>();
        for (String[] dataString : arrayStringList) {
            Log.d(TAG, "dataString: "+dataString.length+", "+dataString.toString());
            testDataModelsArray.add(new ContentDataModel(dataString));
        }
        return testDataModelsArray;
    }
}
