// Stand-in for the Google Mobile Ads SDK load error, passed to load callbacks when a load fails,
// which is every load since the stand-in serves no ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
