// Stand-in for the interstitial helper's builder. It builds an InterstitialManager that serves no
// ad.
package common.promo.ads.interstitial;

import android.app.Activity;

public class InterstitialManagerBuilder {
    private final Activity activity;
    private final InterstitialManager.Listener listener;

    private InterstitialManagerBuilder(Activity activity, InterstitialManager.Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static InterstitialManagerBuilder create(Activity activity, InterstitialManager.Listener listener) {
        return new InterstitialManagerBuilder(activity, listener);
    }

    public InterstitialManager build() {
        return new InterstitialManager(activity, listener);
    }
}
