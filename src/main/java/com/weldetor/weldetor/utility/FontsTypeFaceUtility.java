package com.weldetor.weldetor.utility;

import android.content.Context;
import android.graphics.Typeface;

public class FontsTypeFaceUtility {

    /**
     * meathod to apply digital font
     */
    public static Typeface getDigitalFontTypeFace(Context context) {
        Typeface typeface;
        if (context != null) {
            String fontPath = "font/digital_font.ttf";
            // Loading Font Face
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        } else {
            typeface = null;
        }
        return typeface;

    }

    /**
     * meathod to apply avro font in this application
     */
    public static Typeface getAvroFontTypeFace(Context context) {
        Typeface typeface;
        if (context != null) {
            String fontPath = "font/apona_lohit.ttf";
            // Loading Font Face
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        } else {
            typeface = null;
        }
        return typeface;
    }
}
