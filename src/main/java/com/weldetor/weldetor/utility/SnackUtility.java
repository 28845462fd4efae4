/*
 * Shows a Snackbar with one action through a single, lazily created shared instance. A tap on the
 * action is passed to whichever SnackListener was set last. setSnackListener must be called before
 * the user taps the action, since onClick calls the listener without a check.
 */
package com.weldetor.weldetor.utility;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Utility class for show a custom {@link android.support.design.widget.Snackbar}
 */
public class SnackUtility {

    private SnackListener snackListener;
    private static SnackUtility snackUtility;


    public static SnackUtility getInstance() {
        if (snackUtility == null) {
            snackUtility = new SnackUtility();
        }
        return snackUtility;
    }

    public void showSnackBar(View parentView, String snackBarText, String snackBarAction) {
        // 7000 is passed as a custom duration in milliseconds.
        Snackbar.make(parentView, snackBarText, 7000)
                .setAction(snackBarAction, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackListener.onSnackClickListener(view);
                    }
                })
                .show();
    }

    public void setSnackListener(SnackListener snackListener) {
        this.snackListener = snackListener;
    }

    public interface SnackListener {
        void onSnackClickListener(View view);
    }
}
