/*
 * Connects a ColorfyCategoryListAdapter$ViewHolder to its row. It looks up the card container, the
 * image and the name text by id, stores each one in the holder, and sends clicks on the card to
 * the holder's onClick. unbind removes that listener and clears the three fields, and it may be
 * called only once.
 */
package com.ZALVATO.ColorfyColorFill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;

public class ColorfyCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ColorfyCategoryListAdapter$ViewHolder target;

    @UiThread
    public ColorfyCategoryListAdapter$ViewHolder_ViewBinding(final ColorfyCategoryListAdapter$ViewHolder holder, View source) {
        this.target = holder;
        View view;
        // A single lookup serves both the cont field and the click listener. castView then
        // requires the view to be a CardView.
        view =  Utils.findRequiredView (source, R.id.cont, "field 'cont' and method 'onClick'");
        holder.cont =  Utils.castView (view, R.id.cont, "field 'cont'", CardView.class);
        // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick. A
        // quick double tap therefore reaches onClick once.
        view.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onClick(clickedView);
            }
        });
        // The image is found under ivImage and the name under txt, and both lookups throw if the
        // view is missing or of the wrong type.
        holder.imageView =  Utils.findRequiredViewAsType (source, R.id.ivImage, "field 'imageView'", ImageView.class);
        holder.tvCatName =  Utils.findRequiredViewAsType (source, R.id.txt, "field 'tvCatName'", TextView.class);
    }

    @Override
    public void unbind() {
        ColorfyCategoryListAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The listener is removed while the card is still referenced. Once the field is cleared on
        // the next line, it can no longer be reached from here.
        target.cont.setOnClickListener(null);
        target.cont = null;
        target.imageView = null;
        target.tvCatName = null;
    }
}
