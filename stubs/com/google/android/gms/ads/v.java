// Stand-in for the Google Mobile Ads SDK video options. It serves no ad: the options only hold
// the flag given to the builder.
package com.google.android.gms.ads;

public final class v {
    private final boolean startMuted;

    private v(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public boolean a() {
        return startMuted;
    }

    // Custom controls are never requested.
    public boolean b() {
        return false;
    }

    public static final class a_2 {
        private boolean startMuted;

        public a_2() {
        }

        public a_2 a(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public v a() {
            return new v(startMuted);
        }
    }
}
