/*
 * Shows a single content item that the calling screen passes in as a serialized ContentDataModel
 * under the extra "contentDetails". onCreate fixes the order of work. initialValue reads the model
 * and its title first, so setToolbar can use the title. initialView builds the layout before
 * loadSet writes into its views. loadSet then fills the header image, the title and the HTML
 * excerpt, and the static fromHtml turns that excerpt into styled text.
 */
package com.weldetor.weldetor.activitys;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.model.ContentDataModel;
import com.bumptech.glide.Glide;

public class ContentDetailsActivity extends ToolBarActivity {

    private Context mContext;
    private String mToolBarText = "";
    private ContentDataModel contentListDataModel;

    private final String TAG = "ContentDetails";

    private ImageView imageViewTopBar;
    private TextView txtVwTitle;
    private TextView txtVwDetails;

    /* *********
     * lifecycle methods
     * ****** */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setToolbar, which reads mToolBarText, and before loadSet, which reads
        // contentListDataModel.
        initialValue();
        initialView();

        setToolbar();
        initialListener();

        loadSet();
    }

    private void initialValue() {
        mContext = ContentDetailsActivity.this;
        try {
            // content passed in by the calling activity
            contentListDataModel = (ContentDataModel) getIntent().getSerializableExtra("contentDetails");
            // If the extra is absent, getSerializableExtra gives null and this call throws; the
            // empty catch then leaves mToolBarText as "".
            mToolBarText = contentListDataModel.getTitle();

            Log.d(TAG, contentListDataModel.toString());
        } catch (Exception ex) {

        }
    }



    private void initialView() {
        setContentView(R.layout.activity_content_details);

        imageViewTopBar         = (ImageView) findViewById(R.id.imageViewTopBar);
        txtVwTitle              = (TextView) findViewById(R.id.txtVwTitle);
        txtVwDetails            = (TextView) findViewById(R.id.txtVwDetails);
    }

    private void setToolbar() {
        // setup the common view of the toolbar
        initCommonView();
        enableBackButton();

        // A null or empty title skips setTitle, so the toolbar keeps the title it already had.
        if (mToolBarText != null && mToolBarText.length() > 0) {
            setTitle(mToolBarText);
        }
    }

    private void initialListener() {

    }


    private void loadSet() {
        String imageLink = contentListDataModel.getContentBannerImage();
        String imageLink2 = contentListDataModel.getContentThumbnailImage();
        String imageLink3 = contentListDataModel.getContentThumbnailImageSquare();

        Log.d(TAG, "imageLink: " + imageLink + "\n"
                +"imageLink2: " + imageLink2 + "\n"
                +"imageLink3: " + imageLink3);

        // Only the thumbnail link (imageLink2) is shown; the banner and square links are just
        // logged. Glide loads in the background, showing the default background while loading and
        // again if the load fails.
        try {
            // load the thumbnail into the top bar image
            Glide.with(mContext).load(imageLink2)
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_background)
                    .error(R.drawable.ic_default_background)
                    .crossFade()
                    .into(imageViewTopBar);
        } catch (Exception ex){
            Log.d("test", "icon excep: "+ex.toString());
        }

        txtVwTitle.setText(contentListDataModel.getTitle());
        // The excerpt holds HTML markup, so it goes through fromHtml to show as styled text
        // instead of raw tags.
        txtVwDetails.setText(fromHtml(contentListDataModel.getmExcerpt()));

    }


    /**
     * Picks the Html.fromHtml overload by SDK level; the annotation silences the deprecation
     * warning of the older one-argument call used below API 24.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        Spanned result;
        // From API 24 (N) the mode flag is required; FROM_HTML_MODE_LEGACY keeps the older call's
        // handling of block elements.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

}
