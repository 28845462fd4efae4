/*
 * Builds the common frame for screens with a navigation drawer and a tabbed pager: a drawer toggle
 * tied to the toolbar, a drawer menu list filled from the local database, and one
 * CheeseListFragment per stored tab. onCreate sets mContext and mActivity, and initCommonView then
 * does all the wiring, so it must run after onCreate and after a layout holding the drawer,
 * navigation view, menu list, pager and tab ids is set. A click on a drawer row passes the row
 * position to gotoContentList, which reads that row's model and hands its fields to
 * selectNextActivity as extras for ContentListActivity.
 */
package com.weldetor.weldetor.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.adapter.MainMenuAdapter;
import com.weldetor.weldetor.adapter.TabsAdapter;
import com.weldetor.weldetor.appdata.sqlite.DbController;
import com.weldetor.weldetor.fragments.CheeseListFragment;
import com.weldetor.weldetor.model.MainMenuDataModel;
import com.weldetor.weldetor.model.TabsDataModel;
import com.weldetor.weldetor.utility.ActivityUtils;

import java.util.ArrayList;

public class NavigationBaseActivity extends ToolBarActivity {
    private final String TAG = "Navigation";
    private Context mContext;

    /* Views */
    private GridLayoutManager mLayoutManager;
    private Toolbar mToolbar;
    private NavigationView mNavigationView;
    private LinearLayout mLinLstNavUser;
    private TextView tvNavProfileName;
    private RecyclerView.Adapter mDataAdapter;
    private RecyclerView mRecycleVDrawerMenu;
    private DrawerLayout mDrawerLayout;

    /*Data*/
    private ArrayList<MainMenuDataModel> mResponseData;
    /**
     * Same object as mContext, kept as an Activity for the layout manager and the transition
     * animation in selectNextActivity.
     */
    private Activity mActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs here so both context fields are set before initCommonView, which passes them to the
        // adapter, the layout manager and the DbController reads.
        initialValue();
    }

    /** MEthods goes here **/

    private void initialValue() {
        mContext = this;
        mActivity = this;
    }

    @Override
    public void initCommonView() {
        mToolbar = getToolbar();
        setSupportActionBar(mToolbar);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, mToolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                Log.d("test", "Drawer in close");
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        mNavigationView = (NavigationView) findViewById(R.id.navigationDrawer);
                // A null tint list keeps each menu icon's own colors instead of the theme tint.
                mNavigationView.setItemIconTintList(null);

        View rootView = mNavigationView.getRootView();
        mLinLstNavUser = (LinearLayout) rootView.findViewById(R.id.llNavUser);
        tvNavProfileName = (TextView) rootView.findViewById(R.id.tvNavProfileName);

        mRecycleVDrawerMenu = (RecyclerView) rootView.findViewById(R.id.recycleVDrawerMenu);
        mLayoutManager = new GridLayoutManager(mActivity, 1);
        mRecycleVDrawerMenu.setLayoutManager(mLayoutManager);
        mResponseData = new ArrayList<MainMenuDataModel>();
        // The adapter holds this same list object, so setDrawerItems refills it in place;
        // assigning a new list to mResponseData would leave the adapter showing the old rows.
        mDataAdapter = new MainMenuAdapter(mContext, mResponseData);
        mRecycleVDrawerMenu.setAdapter(mDataAdapter);

        setDrawerItems();

        ((MainMenuAdapter)mDataAdapter).setOnItemClickListener(new  MainMenuAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int position, View v)
            {
                Log.d("test", "manuId: ");
                // position indexes mResponseData, the list the adapter draws from, so the click
                // maps to the row shown.
                gotoContentList(position);
            }
        });

        setViewPagers();
        // Hides the base progress overlay once the drawer and tabs are set; it does nothing if the
        // overlay views were not found.
        hideProgress();
    }

    private void setDrawerItems()
    {
        // Clearing first keeps a repeated call from doubling the rows; with an empty list there is
        // nothing to clear.
        if (mResponseData != null && mResponseData.size() > 0) {
            mResponseData.clear();
        }
        ArrayList<MainMenuDataModel> mainMenuDataArray = getMainMenuData();
        mResponseData.addAll(mainMenuDataArray);
        mDataAdapter.notifyDataSetChanged();
    }

    public ArrayList<MainMenuDataModel> getMainMenuData()
    {
        ArrayList<MainMenuDataModel> mainMenuDataArray = new ArrayList<MainMenuDataModel>();
        DbController dbController = new DbController(mContext);
        // Each call opens its own controller, copies the menu rows into a fresh list and closes
        // the controller, so the caller owns the returned list.
        mainMenuDataArray.addAll( dbController.getAllMainmenuData());
        dbController.closeDB();
        return mainMenuDataArray;
    }

    private void setViewPagers()
    {
        ArrayList<TabsDataModel> tabsDataArray = new ArrayList<TabsDataModel>();
        DbController dbController = new DbController(mContext);
        tabsDataArray.addAll(dbController.getAllTabsData());
        dbController.closeDB();

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With no pager in the layout no fragments are built and the tab data is unused.
        if (viewPager != null) {
            TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
            for (int i = 0; i < tabsDataArray.size(); i++) {
                TabsDataModel tabsDataModel = tabsDataArray.get(i);
                CheeseListFragment cheeseListFragment = new CheeseListFragment();
                Bundle bundle = new Bundle();
                // The zero-based tab position goes in as a string, so the third tab gets "2";
                // SplashActivity stores each tab's content rows under the same position string.
                bundle.putString("ztabId", ""+i);
                bundle.putSerializable("tabModel", tabsDataModel);
                cheeseListFragment.setArguments(bundle);
                // Tabs appear in the order the database returns them, each labelled with its model
                // title.
                adapter.addFragment(cheeseListFragment, tabsDataArray.get(i).getTitle());
                Log.d(TAG, tabsDataArray.get(i).getTitle()+", " +tabsDataArray.get(i).getApiUrls());
            }
            viewPager.setAdapter(adapter);
        }

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Links the tab strip to the pager so tab selection and page swipes follow each other.
        tabLayout.setupWithViewPager(viewPager);
    }

    // Goto content list activity by calling getting the id and title
    private void gotoContentList(int position) {
        final MainMenuDataModel mainMenuDataModel = mResponseData.get(position);
        selectNextActivity(mainMenuDataModel.getId(), mainMenuDataModel.getTitle(), mainMenuDataModel.getContentTypes(), mainMenuDataModel.getPages(), mainMenuDataModel.getContentTags());
    }

    /**Select next activity by manuID
     *
     * @param menuId
     * @param menuTitle
     * @param cType
     * @param cPage
     * @param cTag
     */
    public void selectNextActivity(String menuId, String menuTitle, String cType, String cPage, String cTag) {
        // Every menu row opens ContentListActivity; menuId travels as the "contentItemId" extra
        // and the remaining fields under their own keys.
        Class gotoActivity = ContentListActivity.class;
        Intent intent = new Intent(mContext, gotoActivity);
        intent.putExtra("contentItemId", menuId);
        intent.putExtra("toolBarTitle", menuTitle);
        intent.putExtra("contentType", cType);
        intent.putExtra("contentPage", cPage);
        intent.putExtra("contentTag", cTag);
        startActivity(intent);
        // Runs right after startActivity so the left-to-right animation applies to this
        // transition.
        new ActivityUtils().invokeLeftToRightActivityAnim(mActivity);
        Log.d("debug", "selectNextActivity: manuId: "+menuId+", menuTitle: "+menuTitle);
    }
}
