// Stand-in for the Google Mobile Ads SDK ad listener. It serves no ad, so onAdClosed() is never
// called by the stand-in; the native ad loader calls onAdFailedToLoad(int) for every load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
