// Stand-in for the Google Mobile Ads SDK native ad options. It serves no ad: the options are
// accepted and ignored.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.v;

public final class c_2 {
    private c_2() {
    }

    public static final class a_2 {
        public a_2() {
        }

        public a_2 a(v videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
