package com.weldetor.weldetor.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetor.weldetor.R;

/**
 * Base activity supplying the toolbar, a progress overlay and a share button. The content view
 * must contain R.id.toolbar and R.id.ivShare before getToolbar runs, because both are
 * dereferenced.
 */
public class ToolBarActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private RelativeLayout rlvLoutProgress;
    private ImageView mIvShare;

    private Context mContext;
    private String title, url;
    private TextView tvProgressTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       // Home finishes the activity, so the up arrow behaves like Back.
       switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //All common method to initialize and the allocation of the objects, views, variable and appliances
    public void initCommonView() {
        getToolbar();
    }

    // Toolbar get and implemented
    public Toolbar getToolbar() {
        // Views are bound only once, and later calls return the cached toolbar. A call before
        // setContentView finds no toolbar and fails at getRootView.
        if (mToolbar == null) {
            //Progress layout
            rlvLoutProgress = (RelativeLayout) findViewById(R.id.rlvLoutProgress);
            tvProgressTxt = (TextView) findViewById(R.id.tvProgressTxt);

            //Tool bar layout nad etc
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            View rootView = mToolbar.getRootView();
            mContext = rootView.getContext();
            // These are the default share text and store link, built from the package name.
            // setShareLinkTitle replaces them.
            title = "\nLet me recommend you this App \n\n";
            url = "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();


            mIvShare = (ImageView) rootView.findViewById(R.id.ivShare);
            mIvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareApp(mContext);
                }
            });
        }
        return mToolbar;
    }

    //Enable the back button in tool bar
    public void enableBackButton() {
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            // With no action bar yet, this installs the toolbar as the action bar, then enables
            // the back button on it.
            getToolbar();
            enableBackButton();
        }
    }

    //Set the title shown in the tool bar
    public void setTitle(String title) {
        if(mToolbar != null)
            getSupportActionBar().setTitle(title);
    }

    //Set the title and link used when sharing
    public void setShareLinkTitle(String title, String url) {
        // A null title becomes an empty string. The url is kept as given, so a null url is shared
        // as the text "null".
        this.title = title == null ? "" : title;
        this.url = url;
    }

    //Hide the tool bar
    public void hideToolBar() {
        if(mToolbar != null)
            mToolbar.setVisibility(View.GONE);
    }



    /**
     * This method is called when the send or share button has touched;
     * Intent fire from this method
     *
     * @param contxt current contexts
     */
    public void shareApp(Context contxt) {
        shareApp(contxt, title, url);
    }

    public void shareApp(Context contxt, String title, String url) {
        Resources appR = contxt.getResources();
        // app_name_bn is looked up by name at runtime. If it is missing, getIdentifier returns 0
        // and getText throws Resources.NotFoundException.
        CharSequence txt = appR.getText(appR.getIdentifier("app_name_bn", "string", contxt.getPackageName()));
        System.out.println(">>>>>>  "+txt);
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(android.content.Intent.EXTRA_SUBJECT, txt);
        String sAux = "\n"+title+" \n\n";
        sAux = sAux + url;
        i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
        contxt.startActivity(Intent.createChooser(i, "choose one"));
    }

    public void showProgress(String title)
    {
        // Both progress methods do nothing until getToolbar has bound the views.
        if(rlvLoutProgress != null)
            rlvLoutProgress.setVisibility(View.VISIBLE);
        if(tvProgressTxt != null)
            tvProgressTxt.setText(title);
    }

    public void hideProgress( )
    {
        if(rlvLoutProgress != null)
            rlvLoutProgress.setVisibility(View.GONE);
        if(tvProgressTxt != null)
            tvProgressTxt.setText("");
    }


}
