/*
 * Binds ColorfyListFrag's recyclerView and progressBar from the inflated view, throwing if either
 * id is missing or of another type. unbind nulls both so the fragment stops referencing the old
 * view tree.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;

public class ColorfyListFrag_ViewBinding implements Unbinder {
    private ColorfyListFrag target;

    public ColorfyListFrag_ViewBinding(ColorfyListFrag target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ColorfyListFrag target = this.target;
        // Only one unbind is allowed; a repeated call throws here because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.progressBar = null;
    }
}
