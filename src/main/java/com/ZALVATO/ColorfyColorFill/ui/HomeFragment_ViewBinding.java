/*
 * Connects HomeFragment's layout to its fields. The constructor finds each view by id in source,
 * casts it to the field's type and stores it on the target; for the four clickable views it also
 * attaches a listener that calls target.onClick. unbind undoes this once: it detaches those
 * listeners and sets every bound field to null, so the fragment must not use these views
 * afterwards.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is not found in source. The description string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.btnTemplates, "field 'btnTemplates' and method 'onClick'");
        target.btnTemplates = Utils.castView(view, R.id.btnTemplates, "field 'btnTemplates'", LinearLayout.class);
        // The listener drops a click that follows another too closely, then forwards the accepted
        // click through doClick to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMyCreation, "field 'btnMyCreation' and method 'onClick'");
        target.btnMyCreation = Utils.castView(view, R.id.btnMyCreation, "field 'btnMyCreation'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one call.
        target.tvTemplates = Utils.findRequiredViewAsType(source, R.id.tvTemplates, "field 'tvTemplates'", TextView.class);
        target.tvMyCreation = Utils.findRequiredViewAsType(source, R.id.tvMyCreation, "field 'tvMyCreation'", TextView.class);
        target.tvAdultColoringBook = Utils.findRequiredViewAsType(source, R.id.tvAdultColoringBook, "field 'tvAdultColoringBook'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'onClick'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rLayoutNativeAd = Utils.findRequiredViewAsType(source, R.id.rLayoutNativeAd, "field 'rLayoutNativeAd'", RelativeLayout.class);
        target.adlayoutt = Utils.findRequiredViewAsType(source, R.id.adlayoutt, "field 'adlayoutt'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.llayoutGoPremium, "field 'llayoutGoPremium' and method 'onClick'");
        target.llayoutGoPremium = Utils.castView(view, R.id.llayoutGoPremium, "field 'llayoutGoPremium'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGoPremium = Utils.findRequiredViewAsType(source, R.id.tvGoPremium, "field 'tvGoPremium'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are detached first, while the field references still exist, and the fields are
        // set to null afterwards.
        target.btnTemplates.setOnClickListener(null);
        target.btnMyCreation.setOnClickListener(null);
        target.tvPrivacyPolicy.setOnClickListener(null);
        target.llayoutGoPremium.setOnClickListener(null);
        target.btnTemplates = null;
        target.btnMyCreation = null;
        target.tvTemplates = null;
        target.tvMyCreation = null;
        target.tvAdultColoringBook = null;
        target.tvPrivacyPolicy = null;
        target.rLayoutNativeAd = null;
        target.adlayoutt = null;
        target.llayoutGoPremium = null;
        target.tvGoPremium = null;
    }
}
