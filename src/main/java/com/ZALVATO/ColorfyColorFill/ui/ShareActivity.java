/*
 * Shows a finished picture in a zoomable viewer, along with sharing, a three-choice rating panel
 * and ads; the picture's path comes from the "frameLayout" intent extra. The ButterKnife binding
 * fills the view fields during onCreate, and every bound click reaches onClick, which switches on
 * the view id. Tapping a rating face stores its index in selectedRating and fills the info panel
 * from RatingCatalog. The rate button then sends a feedback email or opens the store page, and
 * coming back from either sets a stored flag that swaps the feedback panel for the more-apps slot.
 * Ads are skipped when FontUtils.isLicensed is true, and otherwise fall back to the static helper
 * that SplashActivity creates.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import common.rating.data.catalog.RatingCatalog;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.utility.ConnectionChecker;
import com.ZALVATO.ColorfyColorFill.utility.FontUtils;
import com.ZALVATO.ColorfyColorFill.utility.PulseAnimator;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ShareActivity extends AppCompatActivity {
    /**
     * Created and loaded only by loadInterstitialAd, so it stays null for licensed users;
     * showInterstitialAd checks for that.
     */
    private InterstitialAd interstitialAd;

    SubsamplingScaleImageView iView;
    RelativeLayout more_apps;
    ImageView fabDone;
    ImageView fabBack;
    RelativeLayout share;

    TextView information1, information2, rateText;
    ImageView rateImage;
    LinearLayout rateclick;

    ImageView ivShareApp, ivMoreApp;

    AdView adView;
    PulseAnimator pulseAnimator;
    /**
     * The ConnectionChecker singleton, used here only to share the image; the connectivity checks
     * call getInstance directly.
     */
    private ConnectionChecker imageShareHelper;
    private String frameLayoutPath;
    /**
     * Index 0, 1 or 2 into the RatingCatalog arrays, for bad, good and excellent. It starts at 0,
     * but the rate button stays hidden until a face is tapped.
     */
    int selectedRating = 0;
    LinearLayoutCompat moreApps;
    SharedPreferences preferences;
    /**
     * One editor is kept for the activity's whole life, and markHelpAndFeedbackShown writes
     * through it.
     */
    SharedPreferences.Editor preferencesEditor;
    LinearLayoutCompat helpAndFeedbackLayout;

    TextView badText, goodText, excellentText;
    ImageView badImage, goodImage, excellentImage;

    /**
     * Shows or hides the two info texts and the rate button together; GONE removes them from the
     * layout instead of leaving empty space.
     */
    private void setInfoVisibility(boolean isVisible) {
        int visibility = (isVisible) ? View.VISIBLE : View.GONE;
        information1.setVisibility(visibility);
        information2.setVisibility(visibility);
        rateclick.setVisibility(visibility);
    }

    /**
     * Builds a fresh interstitial for this activity. The listener reloads after each close, so a
     * later share can show another ad without calling this method again.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_idntra));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Request a new ad from inside the listener callback
                interstitialAd.loadAd(new AdRequest.Builder()
                        .addTestDevice(getString(R.string.deviceId)).build());
            }
        });

        // Both this request and the reload in the listener register the device id from resources
        // as a test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.deviceId)).build();

        interstitialAd.loadAd(adRequest);
    }

    private void openDeveloperPage() {
        String url = "https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.moreApp);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * apply writes to disk in the background but updates the in-memory SharedPreferences at once,
     * so the refresh that follows already reads true.
     */
    private void markHelpAndFeedbackShown() {
        preferencesEditor.putBoolean("helpAndFeedback", true);
        preferencesEditor.apply();
        updateHelpAndFeedbackVisibility();
    }

    /**
     * Until the flag is set, the feedback panel shows and the more-apps slot hides. Once it is
     * set, the feedback panel always hides, and the more-apps slot shows only for an unlicensed,
     * connected user whose shared helper exists and reports ready. For example, a licensed user
     * gets GONE for both.
     */
    private void updateHelpAndFeedbackVisibility() {
        boolean shown = preferences.getBoolean("helpAndFeedback", false);
        if (shown) {
            if (!FontUtils.isLicensed(this) && ConnectionChecker.getInstance().isConnected(this)) {
                if (SplashActivity.interstitialAdHelper != null && SplashActivity.interstitialAdHelper.isReady()) {
                    moreApps.setVisibility(View.VISIBLE);
                } else {
                    moreApps.setVisibility(View.GONE);
                }
                helpAndFeedbackLayout.setVisibility(View.GONE);
            } else {
                helpAndFeedbackLayout.setVisibility(View.GONE);
                moreApps.setVisibility(View.GONE);
            }
        } else {
            moreApps.setVisibility(View.GONE);
            helpAndFeedbackLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets all three faces to their plain drawable and black text, then highlights only the face
     * at selectedRating; a value outside 0 to 2 leaves all three plain.
     */
    private void updateRatingIcons() {
        // Reset each icon
        badImage.setImageResource(R.drawable.badsmile);
        goodImage.setImageResource(R.drawable.good);
        excellentImage.setImageResource(R.drawable.excellent);

        badText.setTextColor(ContextCompat.getColor(this, R.color.black));
        goodText.setTextColor(ContextCompat.getColor(this, R.color.black));
        excellentText.setTextColor(ContextCompat.getColor(this, R.color.black));

        switch (selectedRating) {
            case 0:
                badImage.setImageResource(R.drawable.badsmile1);
                badText.setTextColor(ContextCompat.getColor(this, R.color.box1));
                break;
            case 1:
                goodImage.setImageResource(R.drawable.good1);
                goodText.setTextColor(ContextCompat.getColor(this, R.color.box2));
                break;
            case 2:
                excellentImage.setImageResource(R.drawable.excellent1);
                excellentText.setTextColor(ContextCompat.getColor(this, R.color.box3));
                break;
        }
    }

    /**
     * Starts under request code 9999, so returning lands in onActivityResult and marks feedback as
     * shown. Any failure to start is printed and swallowed, which leaves the flag unset.
     */
    public void openStorePage(Context context) {
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivityForResult(intent, 9999);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends to address with subject and body as extras, inside a chooser with the given title,
     * under the same request code 9999. ActivityNotFoundException is printed and the flag stays
     * unset.
     */
    public void sendFeedbackEmail(Context context, String subject, String body, String address, String title) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            startActivityForResult(Intent.createChooser(intent, title), 9999);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The banner shows only when asked and the device is connected; for example, isVisible true
     * while offline still gives GONE.
     */
    public void setBannerVisibility(boolean isVisible) {
        int visibility = (ConnectionChecker.getInstance().isConnected(this) && isVisible ? View.VISIBLE : View.GONE);
        adView.setVisibility(visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both openStorePage and sendFeedbackEmail use 9999, so returning from either records the
        // flag whatever resultCode says.
        if (requestCode == 9999) {
            markHelpAndFeedbackShown();
        }
    }


    protected void onClick(View view) {
        String subject, body, email, title;
        switch (view.getId()) {
            case R.id.more_apps:
                openDeveloperPage();
                break;
            case R.id.share:
                // Shares first and then tries an interstitial; showInterstitialAd does nothing for
                // licensed users.
                imageShareHelper.shareImage(ShareActivity.this, frameLayoutPath, "image/*");
                showInterstitialAd();
                break;
            case R.id.bad:
                // Each face stores its index, refreshes the highlights, reveals the info panel and
                // fills it from that same index of every RatingCatalog array. Those arrays
                // therefore need at least three entries, in matching order.
                selectedRating = 0;
                updateRatingIcons();
                setInfoVisibility(true);
                information1.setText(RatingCatalog.titles[selectedRating]);
                information2.setText(RatingCatalog.descriptions[selectedRating]);
                rateImage.setImageResource(RatingCatalog.images[selectedRating]);
                rateText.setText(RatingCatalog.labels[selectedRating]);
                rateclick.setBackgroundResource(RatingCatalog.colors[selectedRating]);
                break;
            case R.id.good:
                selectedRating = 1;
                updateRatingIcons();
                setInfoVisibility(true);
                information1.setText(RatingCatalog.titles[selectedRating]);
                information2.setText(RatingCatalog.descriptions[selectedRating]);
                rateImage.setImageResource(RatingCatalog.images[selectedRating]);
                rateText.setText(RatingCatalog.labels[selectedRating]);
                rateclick.setBackgroundResource(RatingCatalog.colors[selectedRating]);
                break;
            case R.id.excellent:
                selectedRating = 2;
                updateRatingIcons();
                setInfoVisibility(true);
                information1.setText(RatingCatalog.titles[selectedRating]);
                information2.setText(RatingCatalog.descriptions[selectedRating]);
                rateImage.setImageResource(RatingCatalog.images[selectedRating]);
                rateText.setText(RatingCatalog.labels[selectedRating]);
                rateclick.setBackgroundResource(RatingCatalog.colors[selectedRating]);
                break;
            case R.id.rateClick:
                // Acts on the last tapped face. Cases 0 and 1 send a feedback email with a
                // different body and chooser title, and case 2 opens the store page.
                switch (selectedRating) {
                    case 0:
                        subject = getString(R.string.app_name) + " 1.9";
                        body = getString(R.string.suggestion_str);
                        email = getString(R.string.emailSupport);
                        title = getString(R.string.help);
                        sendFeedbackEmail(this, subject, body, email, title);
                        break;
                    case 1:
                        subject = getString(R.string.app_name) + " 1.9";
                        body = getString(R.string.feedback_str);
                        email = getString(R.string.emailSupport);
                        title = getString(R.string.suggestion);
                        sendFeedbackEmail(this, subject, body, email, title);
                        break;
                    case 2:
                        openStorePage(this);
                        break;
                }
                break;
            case R.id.fabDone:
                // Goes to MainActivity instead of stepping back one screen as fabBack does.
                openMainActivity();
                break;
            case R.id.fabBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_done_new);
        // Must run before any use of the bound fields below, such as moreApps, badImage and iView,
        // which stay null until this call.
        ButterKnife.bind(this);

        // Nothing here checks this for null. The value is passed as-is to ImageSource.uri and
        // shareImage.
        frameLayoutPath = getIntent().getStringExtra("frameLayout");
        imageShareHelper = ConnectionChecker.getInstance();
        pulseAnimator = PulseAnimator.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        preferencesEditor = preferences.edit();
        // This layout is not covered by the binding, so it is looked up by hand;
        // updateHelpAndFeedbackVisibility in onResume needs it set.
        helpAndFeedbackLayout = findViewById(R.id.lay_helpAndFeedback);

        adView = findViewById(R.id.adView);
        // Licensed users get no banner request and a hidden banner.
        if (!FontUtils.isLicensed(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            setBannerVisibility(true);
        } else
            setBannerVisibility(false);

        if (!FontUtils.isLicensed(this)) {
            if (SplashActivity.interstitialAdHelper != null) {
                // Puts the shared helper's view into the more-apps slot;
                // updateHelpAndFeedbackVisibility decides later whether the slot shows.
                moreApps.addView(SplashActivity.interstitialAdHelper.getView());
            }
        }

        // The info panel and rate button stay hidden until a face is tapped.
        setInfoVisibility(false);

        // Posted through badImage, so it runs on the UI thread 90 ms later and pulses all three
        // faces.
        badImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                pulseAnimator.playPulse(badImage, null);
                pulseAnimator.playPulse(goodImage, null);
                pulseAnimator.playPulse(excellentImage, null);
            }
        }, 90);

        // Loads the picture from the path given by the launching intent, with pan and zoom turned
        // on.
        iView.setImage(ImageSource.uri(frameLayoutPath));
        iView.setPanEnabled(true);
        iView.setZoomEnabled(true);
        if (!FontUtils.isLicensed(this))
            loadInterstitialAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the shared helper's view from this layout. The helper is static and outlives
        // the activity, and Android allows a view only one parent, so this lets a later
        // ShareActivity add the view again.
        moreApps.removeAllViews();
        // Asks the runtime to collect garbage and run finalizers; the VM may treat these calls as
        // hints.
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts a fresh load when the shared helper is not ready. The refresh below reads
        // readiness right away, so a load that finishes later only shows at the next refresh.
        if (SplashActivity.interstitialAdHelper != null && !SplashActivity.interstitialAdHelper.isReady()) {
            SplashActivity.interstitialAdHelper.prepare();
            SplashActivity.interstitialAdHelper.load();
        }
        updateHelpAndFeedbackVisibility();

    }

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task, this one
        // included, and brings that MainActivity forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Prefers this activity's own loaded interstitial; otherwise, when connected, it falls back to
     * SplashActivity's helper.
     */
    public void showInterstitialAd() {
        if (!FontUtils.isLicensed(this)) {
            if (interstitialAd != null && interstitialAd.isLoaded())
                interstitialAd.show();
            else if (ConnectionChecker.getInstance().isConnected(this)) {
                if (SplashActivity.interstitialAdHelper != null)
                    SplashActivity.interstitialAdHelper.showInterstitial();
            }
        }

    }
}
