/*
 * Connects a ColorfyCategoryListAdapter1.ViewHolder to its row. It looks up the category icon, the
 * title text and the nested RecyclerView by id and stores each one in the holder. unbind clears
 * them and throws if it is called a second time.
 */
package com.ZALVATO.ColorfyColorFill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;

public class ColorfyCategoryListAdapter1$ViewHolder_ViewBinding implements Unbinder {
    private ColorfyCategoryListAdapter1.ViewHolder target;

    public ColorfyCategoryListAdapter1$ViewHolder_ViewBinding(ColorfyCategoryListAdapter1.ViewHolder target, View source) {
        this.target = target;
        target.ivColorifyCatIcon =  Utils.findRequiredViewAsType(source, R.id.ivColorifyCatIcon, "field 'ivColorifyCatIcon'", ImageView.class);
        target.tvColorifyCatTitle =  Utils.findRequiredViewAsType(source, R.id.tvColorifyCatTitle, "field 'tvColorifyCatTitle'", TextView.class);
        // This view is the inner list of the category's items. ColorfyCategoryListAdapter1 gives
        // it a layout manager and an adapter on every bind.
        target.rvColorifyCat =  Utils.findRequiredViewAsType(source, R.id.rvColorifyCat, "field 'rvColorifyCat'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ColorfyCategoryListAdapter1.ViewHolder target = this.target;
        // target is set to null on the first call, so a repeated unbind is refused here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivColorifyCatIcon = null;
        target.tvColorifyCatTitle = null;
        target.rvColorifyCat = null;
    }
}
