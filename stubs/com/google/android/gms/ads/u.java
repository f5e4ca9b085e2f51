// Stand-in for the Google Mobile Ads SDK video controller. It serves no ad, so it never creates
// one; the type exists for callers of formats.j.k().
package com.google.android.gms.ads;

public abstract class u {
    public abstract void a(a_2 callbacks);

    // Whether the ad has video content.
    public abstract boolean b();

    // Playback state.
    public abstract int a();

    // Pause.
    public abstract void c();

    public abstract static class a_2 {
        public void a() {
        }
    }
}
