// Stand-in for the Google Mobile Ads SDK ad error. It serves no ad; the error carries no details.
package com.google.android.gms.ads;

public class AdError {
}
