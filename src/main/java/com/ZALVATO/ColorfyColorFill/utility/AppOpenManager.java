/*
 * Shows an app-open ad when the app returns to the foreground, except while a SplashActivity is
 * the current activity. The constructor registers the instance for both per-activity callbacks and
 * process-wide lifecycle events. The per-activity callbacks keep currentActivity pointing at the
 * last started or resumed activity. The process ON_START event triggers onStart. A successful load
 * stores the ad in appOpenAd, and showAdIfAvailable displays it over currentActivity. The
 * full-screen callbacks then clear the stored ad and request the next one, so the next foreground
 * return uses a fresh ad.
 */
package com.ZALVATO.ColorfyColorFill.utility;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.ui.App;
import com.ZALVATO.ColorfyColorFill.ui.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Null until a load succeeds, and null again after the ad is dismissed or fails to show.
     * isAdAvailable tests nothing else, so any held ad counts as available.
     */
    private AppOpenAd appOpenAd = null;
    private final Application application;

    private Activity currentActivity;
    /**
     * Static, so every instance shares it. It turns true only once an ad is actually on screen,
     * and false when that ad is dismissed.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(Application application) {
        this.application = application;
        // Activities started before this constructor runs are not seen, so currentActivity stays
        // null until the next start or resume.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves appOpenAd null, so the next showAdIfAvailable call falls
                // into its else branch and requests again.
                Log.d("AppOpenManager", "error in loading");
            }
        };
        AdRequest request = createAdRequest();
        // The ad unit id comes from a string resource read through the App singleton, and the ad
        // is requested in portrait orientation.
        AppOpenAd.load(application, App.getInstance().getResources().getString(R.string.open_ad_id), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private AdRequest createAdRequest(){
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Shows the ad if one is loaded and none is already showing,
     * otherwise starts loading one.
     */
    public void showAdIfAvailable() {

        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad before loadAd matters: with appOpenAd still set,
                            // isAdAvailable would be true and loadAd would return without
                            // requesting.
                            AppOpenManager.this.appOpenAd = null;
                            AppOpenManager.isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The ad that could not show is dropped, so a new one is requested.
                            AppOpenManager.this.appOpenAd = null;
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            AppOpenManager.isShowingAd = true;
                        }
                    };
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // When an ad is already on screen, this call still reaches loadAd, which returns at
            // once because appOpenAd is still held.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the current one, and stays null until
        // another activity starts or resumes.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Show the ad (if available) when the app moves to foreground.
        if (!(currentActivity instanceof SplashActivity)) {
            showAdIfAvailable();
            Log.d("AppOpenManager", "onStart");
        }
    }
}
