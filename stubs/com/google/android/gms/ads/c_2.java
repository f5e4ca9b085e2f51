// Stand-in for the Google Mobile Ads SDK native ad listener. It serves no ad: the loader d_2
// calls a(int errorCode) for every load.
package com.google.android.gms.ads;

public abstract class c_2 {
    public void a(int errorCode) {
    }
}
