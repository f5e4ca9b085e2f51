// Stand-in for the interstitial helper. It serves no ad: it is never ready, loading does nothing,
// and showing reports done to its listener at once. Its view is an empty FrameLayout.
package common.promo.ads.interstitial;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class InterstitialManager {
    public interface Listener {
        void onInterstitialDone();
    }

    private final Listener listener;
    private final View view;

    InterstitialManager(Activity activity, Listener listener) {
        this.listener = listener;
        this.view = new FrameLayout(activity);
    }

    public void prepare() {
    }

    public void load() {
    }

    public boolean isReady() {
        return false;
    }

    public void showInterstitial() {
        listener.onInterstitialDone();
    }

    public View getView() {
        return view;
    }
}
