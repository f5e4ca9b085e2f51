// Stand-in for the Google Mobile Ads SDK native ad image types. It serves no ad, so no image is
// ever created.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    public abstract static class b_3 {
        public abstract Drawable a();
    }
}
