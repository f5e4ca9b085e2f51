// Stand-in for the Google Mobile Ads SDK native ad request. It serves no ad: a request carries
// nothing.
package com.google.android.gms.ads;

public final class e_2 {
    private e_2() {
    }

    public static final class a_2 {
        public a_2() {
        }

        public e_2 a() {
            return new e_2();
        }
    }
}
