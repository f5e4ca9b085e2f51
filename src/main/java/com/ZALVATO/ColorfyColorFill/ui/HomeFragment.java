/*
 * Shows the home screen inside MainActivity. Two entry buttons and a privacy link hand off to the
 * activity, an inline native ad sits in rLayoutNativeAd, and a back press that the activity
 * forwards opens an exit dialog that carries its own native ad. onCreateView sets up the host's
 * toolbar, menu items and fonts. onResume decides on each pass whether to fetch the inline ad, and
 * showExitDialog builds the dialog once and then reuses it. Each ad slot keeps its current
 * UnifiedNativeAd in a field: the load callbacks pause and destroy the previous ad before storing
 * a new one, the dialog buttons release the exit ad, and onDestroy releases the inline one.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import coloring.app.common.base.BaseActivity;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.utility.ConnectionChecker;
import com.ZALVATO.ColorfyColorFill.utility.FontUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * Stays null until the first showExitDialog call, which creates it. Later calls reuse the same
     * dialog rather than building a new one.
     */
    AlertDialog exitDialog = null;
    /**
     * The ad currently shown in each slot, or null. Only the load callbacks set these fields, and
     * every place that drops an ad destroys it and sets the field to null, so each slot holds at
     * most one ad.
     */
    UnifiedNativeAd exitNativeAd, homeNativeAd;

    /**
     * These view fields, down to tvGoPremium, are filled by HomeFragment_ViewBinding when
     * onCreateView binds the layout, and unbind sets them to null again.
     */
    LinearLayout btnMyCreation;
    LinearLayout btnTemplates;
    TextView tvTemplates;
    TextView tvMyCreation;
    TextView tvAdultColoringBook;
    TextView tvPrivacyPolicy;
    /**
     * rLayoutNativeAd is the inline ad area that onResume hides and loadHomeNativeAd reveals.
     * adlayoutt is the container that receives the inflated ad view.
     */
    RelativeLayout rLayoutNativeAd;
    RelativeLayout adlayoutt;
    LinearLayout llayoutGoPremium;
    TextView tvGoPremium;
    /**
     * The ad holder inside the exit dialog's layout. createExitDialog assigns it, so it is null
     * until the dialog has been built.
     */
    RelativeLayout dialogAdContainer;

    public HomeFragment() {
        // Required empty public constructor
    }


    /**
     * Requests one native ad for the exit dialog, using the unit id in R.string.nativeadd, and
     * swaps it into dialogAdContainer when it arrives. That container must already be assigned;
     * createExitDialog does this before its first call here.
     */
    private void loadExitNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getString(R.string.nativeadd));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                Activity activity = getActivity();
                // Loading finishes asynchronously. If getActivity() yields no activity by then, the new ad
                // is dropped and the old one stays.
                if (activity == null) {
                    return;
                }

                // A fresh ad view is inflated for every ad instead of reusing the old one. It has
                // no parent until it is added to the container below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);

                // The previous exit ad is paused if its video is playing and then destroyed before
                // the field is overwritten. Otherwise a second load would leave the old ad's
                // resources held with no reference to them.
                if (exitNativeAd != null) {
                    if (exitNativeAd.getVideoController().hasVideoContent()
                            && exitNativeAd.getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        exitNativeAd.getVideoController().pause();
                    }
                    exitNativeAd.destroy();
                    exitNativeAd = null;
                }

                exitNativeAd = nativeAd;

                populateExitAdView(exitNativeAd, adView);

                // Clearing the container first keeps exactly one ad view in it, however many loads
                // complete.
                dialogAdContainer.removeAllViews();
                dialogAdContainer.addView(adView);
            }
        });


        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video ads begin playing with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);

        NativeAdOptions adOptions = nativeAdOptionsBuilder.build();
        builder.withNativeAdOptions(adOptions);

        // Failed loads are ignored. The container keeps whatever it showed before, which is
        // nothing on a first load.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // This call returns at once; the listener above runs later, when an ad arrives.
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Same flow as loadExitNativeAd, for the inline slot. rLayoutNativeAd is made visible only
     * after an ad has arrived. onResume calls this on every pass, so each pass may swap in a fresh ad.
     */
    private void loadHomeNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getString(R.string.nativeadd));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // As with the exit ad, an ad that arrives after the fragment has left its activity
                // is dropped.
                if (getActivity() == null) {
                    return;
                }

                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);

                if (homeNativeAd != null) {
                    if (homeNativeAd.getVideoController().hasVideoContent()
                            && homeNativeAd.getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        homeNativeAd.getVideoController().pause();
                    }
                    homeNativeAd.destroy();
                    homeNativeAd = null;
                }

                homeNativeAd = nativeAd;

                populateHomeAdView(homeNativeAd, adView);

                adlayoutt.removeAllViews();
                adlayoutt.addView(adView);
                // The area is revealed only on a successful load. If the request fails, the area
                // keeps the visibility it already had.
                rLayoutNativeAd.setVisibility(View.VISIBLE);
            }
        });


        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);


        NativeAdOptions adOptions = nativeAdOptionsBuilder.build();

        builder.withNativeAdOptions(adOptions);


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the inflated ad layout from the ad's assets and registers each asset view with adView.
     * A video ad gets the MediaView and the static image is hidden. Otherwise the first image, if
     * there is one, is drawn into ad_image and the MediaView is hidden. Optional assets follow two
     * rules: a missing icon is set to GONE and frees its space, while a missing price, store,
     * rating or advertiser is set to INVISIBLE and keeps its space.
     */
    private void populateExitAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        // This callback only calls the default onVideoEnd, so the end of a video triggers nothing
        // here.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        MediaView videoMediaView = adView.findViewById(R.id.ad_media);
        ImageView adImage = adView.findViewById(R.id.ad_image);

        if (vc.hasVideoContent()) {
            adView.setMediaView(videoMediaView);
            adImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(adImage);
            videoMediaView.setVisibility(View.GONE);

            // Guards against an ad whose image list is empty. Only the first image is ever shown.
            if (nativeAd.getImages().size() > 0) {
                NativeAd.Image image = nativeAd.getImages().get(0);
                adImage.setImageDrawable(image.getDrawable());
            }
        }
        // Every asset view is registered before setNativeAd at the end, which binds the ad to the
        // views registered so far.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, so the registered views already hold their content when the ad is attached
        // to the view.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Applies the same asset mapping as populateExitAdView, but to the inline slot's view.
     */
    private void populateHomeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView videoMediaView = adView.findViewById(R.id.ad_media);
        ImageView adImage = adView.findViewById(R.id.ad_image);

        if (vc.hasVideoContent()) {
            adView.setMediaView(videoMediaView);
            adImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(adImage);
            videoMediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();

            if (images.size() > 0) {
                adImage.setImageDrawable(images.get(0).getDrawable());
            }

        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }


    /**
     * Routes clicks by view id. The cast assumes the host is MainActivity. The two buttons pass
     * named actions to its handleAction, which checks storage permission first. Any id without a
     * case here falls through the switch and has no effect.
     */
    private void handleClick(View view) {
        MainActivity mainActivity = (MainActivity) getActivity();

        switch (view.getId()) {
            case R.id.btnTemplates:
                mainActivity.handleAction("ACTION_TEMPLATES");
                break;
            case R.id.btnMyCreation:
                mainActivity.handleAction("ACTION_MY_CREATION");
                break;
            case R.id.tvPrivacyPolicy:
                // Opens the policy URL in any app that handles ACTION_VIEW. The resolveActivity
                // check skips startActivity when no such app exists, since startActivity would
                // otherwise throw ActivityNotFoundException.
                Uri uri = Uri.parse(getActivity().getString(R.string.privacyPolicyURL));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Sets up the host's chrome before inflating the layout: it sets the title, hides the action
     * bar, turns off the up arrow, calls the five BaseActivity visibility setters with false, and
     * hides the banner container through setAdVisible(false). The casts require the host to be
     * MainActivity, which is also a BaseActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.app_name);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((BaseActivity) getActivity()).setMenuVisible(false);
        ((BaseActivity) getActivity()).setDoneVisible(false);
        ((BaseActivity) getActivity()).setGalleryVisible(false);
        ((BaseActivity) getActivity()).setHelpVisible(false);
        ((BaseActivity) getActivity()).setPrivacyVisible(false);
        ((MainActivity) getActivity()).setAdVisible(false);

        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        // Fills the view fields through HomeFragment_ViewBinding. Without this, the typeface calls
        // below would act on null fields.
        ButterKnife.bind(this, view);

        // Both fonts are loaded from the app's assets each time the view is created.
        // createFromAsset throws if the named file is missing.
        Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "futura_bk.ttf");
        Typeface fantasy_typeface2 = Typeface.createFromAsset(getActivity().getAssets(), "cyberfunk.ttf");

        tvMyCreation.setTypeface(typeface1);
        tvTemplates.setTypeface(typeface1);
        tvAdultColoringBook.setTypeface(fantasy_typeface2);
        tvPrivacyPolicy.setTypeface(typeface1);

        return view;
    }


    /**
     * The click entry point that HomeFragment_ViewBinding attaches to btnTemplates, btnMyCreation,
     * tvPrivacyPolicy and llayoutGoPremium. It is package-private, so the binding class in the
     * same package can call it.
     */
    void onClick(View view) {
        handleClick(view);
    }

    /**
     * Switches the premium label only when every condition holds: an Intent came back, the request
     * code is 1923, the result is RESULT_OK, the "value" extra equals "purchase" ignoring case,
     * and FontUtils.isLicensed now returns true. For example, a value of "Purchase" passes the
     * text test, while a missing extra leaves the default, which never matches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1923) {
                if (resultCode == Activity.RESULT_OK) {
                    String purchaseVal = "";
                    if (data.hasExtra("value")) {
                        purchaseVal = data.getStringExtra("value");
                    }
                    if (purchaseVal.equalsIgnoreCase("purchase")) {
                        if (FontUtils.isLicensed(getActivity())) {
                            tvGoPremium.setText(R.string.managePurchase);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every return to this screen. While online and unlicensed, a fresh inline ad is
     * requested each time; when offline or licensed, the ad area is hidden. The premium label is
     * checked again here, so a license gained while the user was away shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (ConnectionChecker.getInstance().isConnected(getActivity()) && !FontUtils.isLicensed(getActivity())) {
            loadHomeNativeAd();
        } else {
            rLayoutNativeAd.setVisibility(View.GONE);
        }

        if (FontUtils.isLicensed(getActivity())) {
            tvGoPremium.setText(R.string.managePurchase);
        }
    }

    /**
     * Only homeNativeAd is released here. The exit ad is released by the dialog's buttons.
     */
    @Override
    public void onDestroy() {
        // The inline ad is released with the fragment.
        if (homeNativeAd != null) {
            homeNativeAd.destroy();
            homeNativeAd = null;
        }
        super.onDestroy();
    }

    /**
     * Handles three cases. If a dialog exists but is hidden, it gets a fresh exit ad (unless the
     * user is licensed) and is shown again. If there is no dialog yet, createExitDialog builds it,
     * which also starts an ad load, and it is shown. If the dialog is already showing, the method
     * returns, so repeated back presses do not trigger another load. Example: the first back press
     * creates and shows the dialog; after Cancel, the next press takes the first branch.
     */
    public void showExitDialog() {
        if (exitDialog != null && !exitDialog.isShowing()) {
            if (!FontUtils.isLicensed(getActivity())) {
                loadExitNativeAd();
            }
        } else if (exitDialog == null) {
            createExitDialog();
        } else {
            return;
        }
        // The dialog is shown at once, and the ad appears later, when its asynchronous load
        // completes.
        exitDialog.show();
    }

    /**
     * Builds the exit dialog once and stores it in exitDialog. It is not cancelable, so the back
     * key and outside touches do not close it; only the two buttons do.
     */
    public void createExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);

        View viewd = View.inflate(getActivity(), R.layout.dialogexit, null);
        builder.setView(viewd);

        // CardView extends FrameLayout, so both found views can be held in FrameLayout variables.
        final FrameLayout exitBtnYes = (CardView) viewd.findViewById(R.id.yes);
        final FrameLayout exitBtnNo = (CardView) viewd.findViewById(R.id.cancel);
        // Must be assigned before loadExitNativeAd below, because that method's callback adds the
        // ad view to this container.
        dialogAdContainer = viewd.findViewById(R.id.adlayout);
        if (!FontUtils.isLicensed(getActivity())) {
            loadExitNativeAd();
        }

        // The yes button releases the exit ad and its view, closes the dialog, and then finishes
        // the host activity.
        exitBtnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (exitNativeAd != null) {
                    if (exitNativeAd.getVideoController().hasVideoContent()
                            && exitNativeAd.getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        exitNativeAd.getVideoController().pause();
                    }
                    exitNativeAd.destroy();
                    exitNativeAd = null;
                }
                dialogAdContainer.removeAllViews();
                exitDialog.dismiss();
                // The 200 ms delay lets the dismissal go through before the activity finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().finish();
                    }
                }, 200);
            }
        });
        // The cancel button does the same cleanup without finishing. It leaves exitNativeAd null
        // and the container empty, ready for the load started by the next showExitDialog.
        exitBtnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (exitNativeAd != null) {
                    if (exitNativeAd.getVideoController().hasVideoContent()
                            && exitNativeAd.getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        exitNativeAd.getVideoController().pause();
                    }
                    exitNativeAd.destroy();
                    exitNativeAd = null;
                }
                dialogAdContainer.removeAllViews();
                exitDialog.dismiss();
            }
        });
        // Assigned after the listeners are attached. The listeners read the field only when
        // clicked, and by then it is set.
        exitDialog = builder.create();
    }

}
