// Stand-in for the Google Mobile Ads SDK unified native ad. It serves no ad, so no instance is
// ever created and the loaded listener a_2 is never called.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.u;

import java.util.List;

public abstract class j {
    // Destroy.
    public abstract void a();

    // Advertiser.
    public abstract String b();

    // Body.
    public abstract String c();

    // Call to action.
    public abstract String d();

    // Headline.
    public abstract String e();

    // Icon.
    public abstract b_2.b_3 f();

    // Images.
    public abstract List<b_2.b_3> g();

    // Price.
    public abstract String h();

    // Star rating.
    public abstract Double i();

    // Store.
    public abstract String j();

    // Video controller.
    public abstract u k();

    public interface a_2 {
        void a(j nativeAd);
    }
}
