// Stand-in for the Google Mobile Ads SDK entry point. It serves no ad: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class o {
    private o() {
    }

    public static void a(Context context, String appId) {
    }
}
