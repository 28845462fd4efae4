/*
 * Lists the content items of one category in a single-column RecyclerView with pull-to-refresh.
 * Intent extras supply the toolbar title, content type, page and tag. loadContentList sends type,
 * page and tag in a POST request and turns each string-array row of the reply into a
 * ContentDataModel. Those models refill mResponseData, the list given to the adapter, and
 * notifyDataSetChanged redraws it. Tapping a row opens ContentDetailsWebViewActivity with that
 * row's model, but only when a network is available. The first load shows a progress dialog,
 * refreshes use the swipe spinner, and every branch of loadContentList turns both off.
 */
package com.weldetor.weldetor.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.adapter.ContentListAdapter;
import com.weldetor.weldetor.model.ContentDataModel;
import com.weldetor.weldetor.networkmodule.apiparams.ApiAgent;
import com.weldetor.weldetor.networkmodule.apiparams.ApiParams;
import com.weldetor.weldetor.networkmodule.network.NetworkUtility;
import com.weldetor.weldetor.networkmodule.requests.RequestPost;
import com.weldetor.weldetor.utility.ActivityUtils;
import com.weldetor.weldetor.utility.SnackUtility;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentListActivity extends ToolBarActivity{

    private Context mContext;
    private Activity mActivity;

    private GridLayoutManager mLayoutManager;
    private RecyclerView mRecycleView;
    private RecyclerView.Adapter mDataAdapter;
    private LinearLayout mLinLstNavUser;

    /**
     * Handed to the adapter in initialView. It is refilled in place with clear and addAll,
     * followed by notifyDataSetChanged, and never reassigned.
     */
    private ArrayList<ContentDataModel> mResponseData;

    private SwipeRefreshLayout swipeContainer;

    private String mToolBarText;
    private String mainMenuId;
    private String mContentType;
    private String mContentTag;
    /**
     * Never null after initialValue: an absent extra becomes "", so the request always sends a
     * page value.
     */
    private String mContentPage;
    private final String TAG = "ContentListActivity";


/* *********
 * lifecycle methods
 * ****** */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initialValue();
        initialView();

        setToolbar();
        initialListener();

        loadData();
    }


    private void initialValue() {
        mContext = ContentListActivity.this;
        mActivity = ContentListActivity.this;

        try {
            // getStringExtra returns null for a missing key instead of throwing, so each absent
            // extra simply leaves its field null.
            mToolBarText = getIntent().getStringExtra("toolBarTitle");
            mainMenuId      = getIntent().getStringExtra("contentItemId");
            mContentType    = getIntent().getStringExtra("contentType");
            mContentPage    = getIntent().getStringExtra("contentPage");
            mContentTag     = getIntent().getStringExtra("contentTag");

            if (mContentPage == null || mContentPage.isEmpty()) {
                mContentPage = "";
            }

            Log.d(TAG, "mToolBarText= " + mToolBarText + ", mainMenuId: " + mainMenuId);
        } catch (Exception ex) {
            Log.d(TAG, "ExceptionRingtone: "+ex.toString());
            // Reached only if reading the intent itself fails; the title then falls back to the
            // app name string.
            mToolBarText = mContext.getString(R.string.app_name_bn);
        }

    }


    private void initialView() {
        setContentView(R.layout.activity_content_list);

        // Lookup the recyclerview in activity layout and setting initial information
        mRecycleView = (RecyclerView) findViewById(R.id.recycleView);
        // A span count of 1 makes the grid a single-column list.
        mLayoutManager = new GridLayoutManager(mActivity, 1);
        mRecycleView.setLayoutManager(mLayoutManager);

        // Create adapter backed by the response data list
        mResponseData = new ArrayList<>();
        mDataAdapter = new ContentListAdapter(mContext, mResponseData);
        mRecycleView.setAdapter(mDataAdapter);


        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);

        // The refresh spinner cycles through these colours while it is shown.
        swipeContainer.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_purple, android.R.color.holo_red_light);

    }



    private void setToolbar() {
        // setup the common view of the toolbar
        initCommonView();
        enableBackButton();

        if (mToolBarText != null && mToolBarText.length() > 0) {
            setTitle(mToolBarText);
        }
    }
    

    private void initialListener() {

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh does not call showProgress; only the swipe spinner shows, and
                // loadContentList stops it in every branch.
                loadContentList();
            }

        });

        ((ContentListAdapter) mDataAdapter).setOnItemClickListener(new ContentListAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.d(TAG, "position: " + position);

                // The network is checked again at tap time because the next screen loads a web
                // page.
                if (NetworkUtility.isNetworkAvailable(mContext)) {

                    Intent intent = new Intent(mContext, ContentDetailsWebViewActivity.class);

                    // position indexes mResponseData, the list given to the adapter. The cast
                    // needs ContentDataModel to implement Serializable at run time, and the next
                    // screen reads it back under the same key.
                    intent.putExtra("contentDetails", (Serializable) mResponseData.get(position));

                    startActivity(intent);
                    // The transition animation is applied right after startActivity, as the new
                    // screen opens.
                    new ActivityUtils().invokeLeftToRightActivityAnim(mActivity);
                } else {
                    SnackUtility.getInstance().showSnackBar(mRecycleView, mContext.getString(R.string.wantInternet), mContext.getString(R.string.ok));
                    SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                        @Override
                        public void onSnackClickListener(View view) {
                        }
                    });
                }
            }
        });

    }






    /**
     * Only the first load shows the progress dialog; hideProgress is called on every response path
     * and when offline.
     */
    private void loadData() {
        showProgress(mContext.getString(R.string.contentLoading));
        loadContentList();
    }




    private void loadContentList(){

        // After the first entry, the values are content type, page and tag in that order. Type and
        // tag may be null if their extras were absent.
        String[] requestParamValueTestAPI = {"API_KEY_PLACEHOLDER", mContentType, mContentPage, mContentTag};

        ApiAgent apiAgent = new ApiAgent("http://m.newsportal.example/api/api_catagory_pages", true, ApiParams.REQUEST_PARAM_CONTENT_LIST_API, requestParamValueTestAPI, "content",
                ApiParams.RESPONSE_KEY_ARRAY_CONTENT_LIST_API);

        if (NetworkUtility.isNetworkAvailable(mContext)) {

            RequestPost requestMagazine = new RequestPost(mContext, apiAgent);
            requestMagazine.setResponseListener(new RequestPost.ResponseListener() {
                @Override
                public void onResponse(Object object) {
                    // Stops the spinner on every response, with or without data.
                    if (swipeContainer != null) {
                        swipeContainer.setRefreshing(false);
                    }

                    // Each row is a raw String array that ContentDataModel's constructor turns
                    // into one item.
                    ArrayList<String[]> arrayStringList = (ArrayList<String[]>) object;

                    if (arrayStringList != null) {

                        Log.d(TAG, "responseData size: " + arrayStringList.size());
                        ArrayList<ContentDataModel> testDataModelsArray = stringArray2ContentListDataModel(arrayStringList);


                        // Clearing first makes a refresh replace the rows instead of appending.
                        // Example: with 10 rows shown and an empty but non-null reply, the list
                        // becomes empty and no message appears.
                        if (mResponseData != null && mResponseData.size() > 0) {
                            mResponseData.clear();
                        }

                        hideProgress();

                        mResponseData.addAll(testDataModelsArray);

                        mDataAdapter.notifyDataSetChanged();

                    } else {
                        // A null reply keeps the rows already shown and tells the user no
                        // information came back.
                        hideProgress();
                        Log.d("debug", "MainMenu: hon't have any MAinMenu Item");
                        SnackUtility.getInstance().showSnackBar(mRecycleView, mContext.getString(R.string.noInformation), mContext.getString(R.string.ok));
                        SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                            @Override
                            public void onSnackClickListener(View view) {
                            }
                        });
                    }
                }
            });
            requestMagazine.execute();
        } else {
            // When offline, no request is sent; the spinner and progress dialog are cleared and a
            // "need internet" message is shown.
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(false);
            }
            hideProgress();
            SnackUtility.getInstance().showSnackBar(mRecycleView, mContext.getString(R.string.wantInternet), mContext.getString(R.string.ok));
            SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                @Override
                public void onSnackClickListener(View view) {
                }
            });
        }
    }




    /**
     * Builds one model per row in response order, so list positions match the server's row order.
     */
    private ArrayList<ContentDataModel> stringArray2ContentListDataModel(ArrayList<String[]> arrayStringList) {

        ArrayList<ContentDataModel> testDataModelsArray = new ArrayList<>();

        for (String[] dataString:arrayStringList) {
            Log.d(TAG, "dataString: " + dataString.length + ", " + dataString.toString());

            testDataModelsArray.add(new ContentDataModel(dataString));

        }

        return testDataModelsArray;
    }
}
