// Stand-in for the Google Mobile Ads SDK ad listener. It serves no ad, so a() (ad closed) is
// never called by the stand-in.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }
}
