package com.ZALVATO.ColorfyColorFill.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.ZALVATO.ColorfyColorFill.R;

/**
 * Binds HomeFragment's views. Every clickable id routes to HomeFragment.onClick, which dispatches
 * by view id.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        View view;
        view = c_2.a(source, R.id.btnTemplates, "field 'btnTemplates' and method 'onClick'");
        target.btnTemplates = c_2.a(view, R.id.btnTemplates, "field 'btnTemplates'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.a(source, R.id.btnMyCreation, "field 'btnMyCreation' and method 'onClick'");
        target.btnMyCreation = c_2.a(view, R.id.btnMyCreation, "field 'btnMyCreation'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        // These text views have no click handling, so they are bound without a listener.
        target.tvTemplates = c_2.b(source, R.id.tvTemplates, "field 'tvTemplates'", TextView.class);
        target.tvMyCreation = c_2.b(source, R.id.tvMyCreation, "field 'tvMyCreation'", TextView.class);
        target.tvAdultColoringBook = c_2.b(source, R.id.tvAdultColoringBook, "field 'tvAdultColoringBook'", TextView.class);
        view = c_2.a(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'onClick'");
        target.tvPrivacyPolicy = c_2.a(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.rLayoutNativeAd = c_2.b(source, R.id.rLayoutNativeAd, "field 'rLayoutNativeAd'", RelativeLayout.class);
        target.adlayoutt = c_2.b(source, R.id.adlayoutt, "field 'adlayoutt'", RelativeLayout.class);
        // Clicks reach onClick, but handleClick only has cases for btnTemplates, btnMyCreation and
        // tvPrivacyPolicy.
        view = c_2.a(source, R.id.llayoutGoPremium, "field 'llayoutGoPremium' and method 'onClick'");
        target.llayoutGoPremium = c_2.a(view, R.id.llayoutGoPremium, "field 'llayoutGoPremium'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.tvGoPremium = c_2.b(source, R.id.tvGoPremium, "field 'tvGoPremium'", TextView.class);
    }
}
