/*
 * Connects a ColorfyListAdapter.ViewHolder to its cell. It looks up the ripple view, the
 * container, the image and the progress bar by id, stores each one in the holder, and sends clicks
 * on the container to the holder's onClick. unbind removes that listener and clears all four
 * fields, and it may be called only once.
 */
package com.ZALVATO.ColorfyColorFill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;

public class ColorfyListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ColorfyListAdapter.ViewHolder target;

    public ColorfyListAdapter$ViewHolder_ViewBinding(final ColorfyListAdapter.ViewHolder holder, View source) {
        this.target = holder;
        // The ripple view is only stored in the holder, and no listener is set on it.
        holder.rippleView =  Utils.findRequiredView (source, R.id.rippleView, "field 'rippleView'");
        View view;
        view =  Utils.findRequiredView (source, R.id.cont, "field 'cont' and method 'onClick'");
        holder.cont =  view;
        // Clicks are debounced, so rapid repeat taps on a cell reach onClick once.
        view.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onClick(clickedView);
            }
        });
        holder.imageView =  Utils.findRequiredViewAsType (source, R.id.ivImage, "field 'imageView'", ImageView.class);
        holder.progressBar =  Utils.findRequiredViewAsType (source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ColorfyListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The listener is removed before cont is cleared, while the view is still reachable.
        target.cont.setOnClickListener(null);
        target.rippleView = null;
        target.cont = null;
        target.imageView = null;
        target.progressBar = null;
    }
}
