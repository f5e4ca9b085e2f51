// Stand-in for the Google Mobile Ads SDK video controller. It serves no ad, so it never creates
// one; the type exists for callers of UnifiedNativeAd.getVideoController().
package com.google.android.gms.ads;

public abstract class VideoController {
    public static final int PLAYBACK_STATE_PLAYING = 1;

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract boolean hasVideoContent();

    public abstract int getPlaybackState();

    public abstract void pause();

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
