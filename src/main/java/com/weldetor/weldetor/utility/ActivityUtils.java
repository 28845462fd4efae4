package com.weldetor.weldetor.utility;

import android.app.Activity;

import com.weldetor.weldetor.R;

/**
 * A place to store useful ActivityUtils methods.
 */
public class ActivityUtils {

    /**
     * Invoke a {@link android.app.Activity} Animation,
     * which lets the view come from left to right side
     * @param activity
     */
    public void invokeLeftToRightActivityAnim(Activity activity){
        // First resource animates the incoming activity, second the outgoing one; call right after
        // startActivity or finish.
        activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
    }
}
