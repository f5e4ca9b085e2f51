/*
 * Shows the splash layout for two seconds, then opens MainActivity and finishes itself. Meanwhile
 * onCreate creates the static InterstitialManager that ShareActivity later reuses. For unlicensed
 * users it also loads this activity's own interstitial and prepares the manager. On leaving, the
 * splash shows its own interstitial if loaded, and otherwise the manager's when connected.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import common.promo.ads.interstitial.InterstitialManager;
import common.promo.ads.interstitial.InterstitialManagerBuilder;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.utility.ConnectionChecker;
import com.ZALVATO.ColorfyColorFill.utility.FontUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity implements InterstitialManager.Listener {
    /**
     * Static so ShareActivity can reach it after the splash has finished; it is replaced each time
     * onCreate runs.
     */
    public static InterstitialManager interstitialAdHelper;

    private InterstitialAd interstitialAd;

    private final Handler handler = new Handler();


    @Override
    public void onInterstitialDone() {

    }

    /**
     * Runs after onCreate has assigned interstitialAdHelper, so the helper is not null here;
     * licensed users skip the load.
     */
    private void preloadAds() {
        if (!FontUtils.isLicensed(this)) {
            interstitialAdHelper.prepare();
            interstitialAdHelper.load();
        }
    }

    /**
     * MainActivity is started and the splash finished before any ad shows, so the splash is no
     * longer in the back stack when the ad closes.
     */
    private void goToMainActivity() {
        Intent i = new Intent(this,MainActivity.class);
        startActivity(i);
        finish();
        if (!FontUtils.isLicensed(this)) {
            if (interstitialAd != null && interstitialAd.isLoaded())
                interstitialAd.show();
            else if (ConnectionChecker.getInstance().isConnected(this)) {
                if (interstitialAdHelper != null)
                    interstitialAdHelper.showInterstitial();
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        interstitialAdHelper = InterstitialManagerBuilder.create(this, this).build();
        // Created even for licensed users, but it gets an ad unit and a request only when
        // unlicensed, so isLoaded stays false for licensed users.
        interstitialAd = new InterstitialAd(this);
        if (!FontUtils.isLicensed(this)) {
            interstitialAd.setAdUnitId(getResources().getString(R.string.add_idntra));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        // The Handler is bound to the main looper, so goToMainActivity runs on the UI thread. A
        // splash left before then opens nothing: onDestroy drops the pending run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMainActivity();
            }
        },2000);

        preloadAds();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
