// Stand-in for the Google Mobile Ads SDK native ad loader. It serves no ad: every load reports
// failure to the listener's a(int errorCode) on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.j;

public final class d_2 {
    private static final int ERROR_CODE_NO_FILL = 3;

    private final c_2 listener;

    private d_2(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static final class a_2 {
        private c_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(j.a_2 loadedListener) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(listener);
        }
    }
}
