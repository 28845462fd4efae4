/*
 * Home screen built on NavigationBaseActivity: it sets the activity_main layout and titles the
 * toolbar with the app name string. A "contentItemId" extra is read into mainMenuId, which is only
 * logged. No data is loaded here and initialListener registers nothing.
 */
package com.weldetor.weldetor.activitys;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldetor.weldetor.R;

public class MainActivity extends NavigationBaseActivity {

    private Context mContext;
    private final String TAG = "MainActivity";
    private String mToolBarText;
    private String mainMenuId;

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
    }


    private void initialValue() {
        mContext = MainActivity.this;
        try {
            // The title comes from a string resource, not from the intent, unlike the other
            // screens.
            mToolBarText = this.getString(R.string.app_name_bn);
            mainMenuId = getIntent().getStringExtra("contentItemId");

            Log.d(TAG, "mToolBarText= " + mToolBarText + ", mainMenuId: " + mainMenuId);
        } catch (Exception ex) {
            Log.d(TAG, "ExceptionRingtone: "+ex.toString());
            // Falls back to the same app name string, so the title matches whether or not reading
            // the extra fails.
            mToolBarText = this.getString(R.string.app_name_bn);
        }
    }



    private void initialView() {
        setContentView(R.layout.activity_main);
    }





    /**
     * Unlike the other screens, no back button is enabled here.
     */
    private void setToolbar() {
        // setup the common view of the toolbar
        initCommonView();

        if (mToolBarText != null && mToolBarText.length() > 0) {
            setTitle(mToolBarText);
        }

    }

    private void initialListener(){

    }



}
