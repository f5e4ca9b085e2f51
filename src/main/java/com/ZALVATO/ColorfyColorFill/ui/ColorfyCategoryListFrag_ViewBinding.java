/*
 * Looks up the fragment's list and progress views by id in the inflated layout and assigns them to
 * its fields, throwing if either is missing or of another type. unbind nulls both fields again.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;

public class ColorfyCategoryListFrag_ViewBinding implements Unbinder {
    private ColorfyCategoryListFrag target;

    public ColorfyCategoryListFrag_ViewBinding(ColorfyCategoryListFrag target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ColorfyCategoryListFrag target = this.target;
        // unbind may run only once; target is cleared below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.progressBar = null;
    }
}
