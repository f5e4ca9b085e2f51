/*
 * Connects ShareActivity's fields to views inside a given root view and routes their clicks. The
 * constructor looks up each required id and casts it to the field's type. For clickable views it
 * also installs a debouncing listener that passes the tapped view to ShareActivity.onClick. The
 * three rating faces are wired for clicks only, so their views are kept here for unbind. unbind
 * may run once: it removes every listener first, then nulls the kept views and the activity's
 * fields.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ShareActivity target;
    /**
     * The bad, good and excellent views have no activity field, so these keep them for unbind to
     * clear their listeners.
     */
    private View badView;
    private View goodView;
    private View excellentView;

    public ShareActivity_ViewBinding(final ShareActivity shareActivity, View view) {
        this.target = shareActivity;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has a different type, so a layout change fails at bind time.
        shareActivity.ivShareApp = Utils.findRequiredViewAsType(view, R.id.ivShareApp, "field 'ivShareApp'", ImageView.class);
        shareActivity.ivMoreApp = Utils.findRequiredViewAsType(view, R.id.ivMoreApp, "field 'ivMoreApp'", ImageView.class);
        // Looked up as a plain View first, so the same instance can be cast into the field and
        // also given the listener; the description names both the field and the method for the
        // error message.
        View fabBackView = Utils.findRequiredView(view, R.id.fabBack, "field 'fabBack' and method 'onClick'");
        shareActivity.fabBack = Utils.castView(fabBackView, R.id.fabBack, "field 'fabBack'", ImageView.class);
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread runs its queued re-enable, so a quick double tap calls onClick once.
        fabBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        View fabDoneView = Utils.findRequiredView(view, R.id.fabDone, "field 'fabDone' and method 'onClick'");
        shareActivity.fabDone = Utils.castView(fabDoneView, R.id.fabDone, "field 'fabDone'", ImageView.class);
        fabDoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        View moreAppsView = Utils.findRequiredView(view, R.id.more_apps, "field 'more_apps' and method 'onClick'");
        shareActivity.more_apps = Utils.castView(moreAppsView, R.id.more_apps, "field 'more_apps'", RelativeLayout.class);
        moreAppsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        View shareView = Utils.findRequiredView(view, R.id.share, "field 'share' and method 'onClick'");
        shareActivity.share = Utils.castView(shareView, R.id.share, "field 'share'", RelativeLayout.class);
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        shareActivity.badImage = Utils.findRequiredViewAsType(view, R.id.badImage, "field 'badImage'", ImageView.class);
        shareActivity.goodImage = Utils.findRequiredViewAsType(view, R.id.goodImage, "field 'goodImage'", ImageView.class);
        shareActivity.excellentImage = Utils.findRequiredViewAsType(view, R.id.excellentImage, "field 'excellentImage'", ImageView.class);
        shareActivity.badText = Utils.findRequiredViewAsType(view, R.id.badText, "field 'badText'", TextView.class);
        shareActivity.goodText = Utils.findRequiredViewAsType(view, R.id.goodText, "field 'goodText'", TextView.class);
        shareActivity.excellentText = Utils.findRequiredViewAsType(view, R.id.excellentText, "field 'excellentText'", TextView.class);
        shareActivity.information1 = Utils.findRequiredViewAsType(view, R.id.information1, "field 'information1'", TextView.class);
        shareActivity.information2 = Utils.findRequiredViewAsType(view, R.id.information2, "field 'information2'", TextView.class);
        shareActivity.rateImage = Utils.findRequiredViewAsType(view, R.id.rateimage, "field 'rateImage'", ImageView.class);
        shareActivity.rateText = Utils.findRequiredViewAsType(view, R.id.rateText, "field 'rateText'", TextView.class);
        // rateclick gets both the cast view and the click handler; onClick recognizes it by
        // R.id.rateClick.
        View rateClickView = Utils.findRequiredView(view, R.id.rateClick, "field 'rateclick' and method 'onClick'");
        shareActivity.rateclick = Utils.castView(rateClickView, R.id.rateClick, "field 'rateclick'", LinearLayout.class);
        rateClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        shareActivity.iView = Utils.findRequiredViewAsType(view, R.id.iView, "field 'iView'", SubsamplingScaleImageView.class);
        // ShareActivity.onCreate adds the shared ad helper's view to this container, so it must be
        // bound before that step.
        shareActivity.moreApps = Utils.findRequiredViewAsType(view, R.id.moreApps, "field 'moreApps'", LinearLayoutCompat.class);
        (badView = Utils.findRequiredView(view, R.id.bad, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        (goodView = Utils.findRequiredView(view, R.id.good, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        (excellentView = Utils.findRequiredView(view, R.id.excellent, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any field is touched, so the binding counts as cleared even
        // if a later step throws.
        this.target = null;
        // Listeners are removed through the activity's fields before those fields are nulled
        // below; doing it the other way round would dereference null.
        target.fabBack.setOnClickListener(null);
        target.fabDone.setOnClickListener(null);
        target.more_apps.setOnClickListener(null);
        target.share.setOnClickListener(null);
        target.rateclick.setOnClickListener(null);
        // The three face views are reached through the references kept here, because the activity
        // holds no field for them.
        badView.setOnClickListener(null);
        badView = null;
        goodView.setOnClickListener(null);
        goodView = null;
        excellentView.setOnClickListener(null);
        excellentView = null;
        // Nulling happens only after every listener is gone, leaving the activity without
        // references to the views.
        target.ivShareApp = null;
        target.ivMoreApp = null;
        target.fabBack = null;
        target.fabDone = null;
        target.more_apps = null;
        target.share = null;
        target.badImage = null;
        target.goodImage = null;
        target.excellentImage = null;
        target.badText = null;
        target.goodText = null;
        target.excellentText = null;
        target.information1 = null;
        target.information2 = null;
        target.rateImage = null;
        target.rateText = null;
        target.rateclick = null;
        target.iView = null;
        target.moreApps = null;
    }
}
