/*
 * Shows one tab's content items in a single-column RecyclerView, first from rows cached in the
 * local database and then, on pull-to-refresh, from the network. onCreateView runs the setup in a
 * fixed order: initialViews reads the tab id and TabsDataModel from the fragment arguments,
 * loadSetData fills mResponseData from the database and builds the adapter, and initialListener
 * attaches listeners to that adapter. A refresh posts a request built from the tab model. A
 * non-null response replaces this tab's database rows and the contents of mResponseData, then
 * notifies the adapter. Tapping an item opens it in ContentDetailsWebViewActivity when a network
 * is available.
 */
package com.weldetor.weldetor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.activitys.ContentDetailsWebViewActivity;
import com.weldetor.weldetor.adapter.ContentListAdapter;
import com.weldetor.weldetor.appdata.sqlite.DbController;
import com.weldetor.weldetor.model.ContentDataModel;
import com.weldetor.weldetor.model.TabsDataModel;
import com.weldetor.weldetor.networkmodule.apiparams.ApiAgent;
import com.weldetor.weldetor.networkmodule.apiparams.ApiParams;
import com.weldetor.weldetor.networkmodule.network.NetworkUtility;
import com.weldetor.weldetor.networkmodule.requests.RequestPost;
import com.weldetor.weldetor.utility.ActivityUtils;
import com.weldetor.weldetor.utility.SnackUtility;

import java.io.Serializable;
import java.util.ArrayList;

public class CheeseListFragment extends Fragment {

    private final String TAG = "TabFragment";

    /**
     * This tab's items, loaded in loadSetData and refilled in place after a refresh; item clicks
     * index into it by adapter position.
     */
    private ArrayList<ContentDataModel> mResponseData;

    private RecyclerView mRecycleView;

    private RelativeLayout rlvLoutProgress;

    private LinearLayout mLinLstNavUser;

    private TextView tvProgressTxt;
    private GridLayoutManager mLayoutManager;

    /**
     * From the "ztabId" argument; matched against the content table's tab_content_id column when
     * reading, deleting and inserting.
     */
    private String mTabId;

    private Activity mActivity;
    private Context mContext;
    private RecyclerView.Adapter mDataAdapter;
    private SwipeRefreshLayout swipeContainer;
    /**
     * From the "tabModel" argument; supplies the URL and the request values for a refresh.
     */
    private TabsDataModel mTabsDataModel;


    public CheeseListFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initialViews must run first because it sets mTabId for loadSetData. loadSetData must run
        // before initialListener because the click listener is attached to the adapter it creates,
        // which is null until then.
        View rootView = inflater.inflate(R.layout.fragment_cheese_list, container, false);
        // init views
        initialViews(rootView);
        // load stored content of this tab
        loadSetData(mTabId);

        // set listener
        initialListener();

        return rootView;
    }


    private void initialViews(View rootView) {
        mContext = getContext();
        mActivity = getActivity();
        mRecycleView = (RecyclerView) rootView.findViewById(R.id.recycleView);

        rlvLoutProgress = (RelativeLayout) rootView.findViewById(R.id.rlvLoutProgress);
        rlvLoutProgress.setVisibility(View.GONE);

        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        swipeContainer.setColorSchemeResources(
                R.color.colorAccent,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_purple,
                android.R.color.holo_red_light
        );

        // Both keys must be present in the arguments bundle; if getArguments() returns null this
        // line throws.
        mTabId = getArguments().getString("ztabId");
        mTabsDataModel = (TabsDataModel) getArguments().getSerializable("tabModel");
        Log.d(TAG, mTabId);
    }

    /**
     * The cast of mDataAdapter relies on it being the ContentListAdapter built in loadSetData.
     */
    private void initialListener() {

        // Pull-to-refresh reloads from the network; the spinner is stopped in the response
        // callback, or at once when no network is available.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                loadThisTabContentList();
            }
        });

        ((ContentListAdapter) mDataAdapter).setOnItemClickListener(new ContentListAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                Log.d(TAG, "position: " + position);

                // Opening details needs a network; offline, only a snackbar is shown, and its
                // click listener does nothing.
                if (!NetworkUtility.isNetworkAvailable(mContext)) {
                    SnackUtility.getInstance().showSnackBar(mRecycleView, mContext.getString(R.string.wantInternet), mContext.getString(R.string.ok));
                    SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                        @Override
                        public void onSnackClickListener(View view) {

                        }
                    });
                } else {
                    Intent intent = new Intent(mContext, ContentDetailsWebViewActivity.class);
                    // The clicked position indexes mResponseData, so the list and the adapter must
                    // stay in step; the item travels as a Serializable extra, which
                    // ContentDataModel implements.
                    intent.putExtra("contentDetails", (Serializable) mResponseData.get(position));
                    startActivity(intent);
                    new ActivityUtils().invokeLeftToRightActivityAnim(mActivity);
                }

            }
        });
    }

    private void loadSetData(String tabId) {

        DbController dbController = new DbController(mContext);
        // Rows are matched on tab_content_id, the value a refresh stamps on each item through
        // setmTabId.
        mResponseData = dbController.getAllContentData("tab_content_id", tabId);
        // Closed right after the read; each later database use opens its own controller.
        dbController.closeDB();


        // A span count of 1 makes the grid a single column.
        mLayoutManager = new GridLayoutManager(mActivity, 1);
        Log.d(TAG, "Suze: " + mResponseData.size());

        mRecycleView.setLayoutManager(mLayoutManager);

        // set adapter
        mDataAdapter = new ContentListAdapter(mContext, mResponseData);
        mRecycleView.setAdapter(mDataAdapter);
        mDataAdapter.notifyDataSetChanged();
    }





    /**
     * Builds the request from the tab model and posts it when a network is available. On a
     * non-null response, the database and the shown list both end up holding exactly the new items
     * for this tab.
     */
    private void loadThisTabContentList() {
        String[] requestParamValueTestAPI = {
                "YOUR_API_KEY",
                mTabsDataModel.getContentTypes(),
                mTabsDataModel.getSpecialFilter(),
                mTabsDataModel.getContentTags(),
        };

        ApiAgent apiAgent = new ApiAgent(mTabsDataModel.getApiUrls(), true, ApiParams.REQUEST_PARAM_TAB_CONTENT_LIST_API,
                requestParamValueTestAPI, "content", ApiParams.RESPONSE_KEY_ARRAY_CONTENT_LIST_API);


        if (NetworkUtility.isNetworkAvailable(mContext)) {
            RequestPost requestMagazine = new RequestPost(mContext, apiAgent);
            requestMagazine.setResponseListener(new RequestPost.ResponseListener() {
                @Override
                public void onResponse(Object object) {
                    // Stops the spinner for any response, including a null one.
                    if (swipeContainer != null){
                        swipeContainer.setRefreshing(false);
                    }
                    // The response is treated as a list of string arrays, one per item, each in
                    // ContentDataModel's positional field order.
                    ArrayList<String[]> arrayStringList = (ArrayList<String[]>) object;

                    if (arrayStringList != null) {
                        Log.d(TAG, "responseData size: " + arrayStringList.size());

                        ArrayList<ContentDataModel> testDataModelsArray = stringArray2ContentListDataModel(arrayStringList);

                        // store data in db
                        DbController sawabSQLdbObj = new DbController(mContext);
                        // Deleting this tab's rows before inserting makes a refresh replace them
                        // rather than add to them.
                        sawabSQLdbObj.deleteContentData("tab_content_id", mTabId);
                        for (ContentDataModel contentDataModel : testDataModelsArray) {
                            // The array constructor never sets a tab id, so each item is given one
                            // here; otherwise loadSetData's tab_content_id lookup would not find
                            // it.
                            contentDataModel.setmTabId("" + mTabId);
                            sawabSQLdbObj.insertContentData(contentDataModel);
                        }
                        sawabSQLdbObj.closeDB();
                        // db update finish

                        if (mResponseData != null)
                            mResponseData.clear();
                        // Refilled in place rather than replaced, so the list reference handed to
                        // the adapter in loadSetData now holds the new items.
                        mResponseData.addAll(testDataModelsArray);
                        mDataAdapter.notifyDataSetChanged();

                    } else {
                        Log.d(TAG, "MainMenu: hon't have any MAinMenu Item");
                    }

                }

            });
            requestMagazine.execute();
        } else {
            // Offline there is no response to wait for, so the spinner is stopped here.
            if (swipeContainer != null){
                swipeContainer.setRefreshing(false);
            }
            SnackUtility.getInstance().showSnackBar(mRecycleView, mContext.getString(R.string.wantInternet), mContext.getString(R.string.ok));
            SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                @Override
                public void onSnackClickListener(View view) {

                }
            });
        }
    }

    /**
     * Maps each array in order through the positional constructor; mTabId stays unset on every
     * result until the caller sets it.
     */
    private ArrayList<ContentDataModel> stringArray2ContentListDataModel(ArrayList<String[]> arrayStringList) {
        ArrayList<ContentDataModel> testDataModelsArray = new ArrayList<>();
        for (String[] dataString : arrayStringList) {
            Log.d(TAG, "dataString: " + dataString.length + ", " + dataString.toString());

            testDataModelsArray.add(new ContentDataModel(dataString));
        }
        return testDataModelsArray;
    }

}
