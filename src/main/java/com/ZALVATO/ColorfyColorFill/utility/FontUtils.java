/*
 * Static helpers that load typefaces from the app's assets; both typeface getters read the same
 * font file, and isLicensed always returns false.
 */
package com.ZALVATO.ColorfyColorFill.utility;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {
    public static boolean isLicensed(Context context) {
        return false;
    }

    public static Typeface getPrimaryTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(),"futura_bk.ttf");
    }

    public static Typeface getSecondaryTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "futura_bk.ttf");
    }
}
