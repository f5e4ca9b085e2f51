// Stand-in for the Google Mobile Ads SDK native ad image type. It serves no ad, so no image is
// ever created.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
