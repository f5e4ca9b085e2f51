/*
 * Connects a GalleryAdapter$ViewHolder to its cell. It looks up the image, the container and the
 * alpha overlay by id, and it stores each one in the holder. It also sends taps on the container
 * to onClick and long presses to onLongClick. unbind removes both listeners and clears the fields,
 * and it may be called only once.
 */
package com.ZALVATO.ColorfyColorFill.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GalleryAdapter$ViewHolder target;

    @UiThread
    public GalleryAdapter$ViewHolder_ViewBinding(final GalleryAdapter$ViewHolder holder, View source) {
        this.target = holder;
        View view;
        holder.imageView =  Utils.findRequiredViewAsType (source, R.id.img, "field 'imageView'", ImageView.class);
        // A single lookup serves the cont field and both listeners, and it throws if cont is
        // missing from the layout.
        view =  Utils.findRequiredView (source, R.id.cont, "field 'cont', method 'onClick', and method 'onLongClick'");
        holder.cont = view;
        // Taps are debounced, so a quick double tap reaches onClick once.
        view.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onClick(clickedView);
            }
        });
        // Long presses are not debounced. The boolean from onLongClick goes back to Android, and
        // true means the long press was consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clickedView) {
                return holder.onLongClick(clickedView);
            }
        });
        // viewAlpha is looked up as a plain View, so any view type under view_alpha is accepted.
        holder.viewAlpha =  Utils.findRequiredView (source, R.id.view_alpha, "field 'viewAlpha'");
    }

    @Override
    public void unbind() {
        GalleryAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Both listeners are removed before cont is cleared, while the view is still reachable.
        target.cont.setOnClickListener(null);
        target.cont.setOnLongClickListener(null);
        target.imageView = null;
        target.cont = null;
        target.viewAlpha = null;
    }
}
