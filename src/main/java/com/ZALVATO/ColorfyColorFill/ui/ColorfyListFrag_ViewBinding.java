package com.ZALVATO.ColorfyColorFill.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;

/**
 * Both ids must be present in the layout with matching types, or binding throws.
 */
public class ColorfyListFrag_ViewBinding implements Unbinder {
    public ColorfyListFrag_ViewBinding(ColorfyListFrag target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }
}
