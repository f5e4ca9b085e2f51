/*
 * Connects a ColorAdapter.ViewHolder to the views of its row. The constructor looks up the swatch
 * image, the selection marker and the container by id and stores each one in a holder field, and
 * unbind clears those same fields.
 */
package com.ZALVATO.ColorfyColorFill.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;

public class ColorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ColorAdapter.ViewHolder target;

    public ColorAdapter$ViewHolder_ViewBinding(ColorAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the row layout has no view with this id, or if the view
        // found is not an ImageView.
        target.imageView =  Utils.findRequiredViewAsType(source, R.id.imgColor, "field 'imageView'", ImageView.class);
        target.ivSelectedColor =  Utils.findRequiredViewAsType(source, R.id.ivSelectedColor, "field 'ivSelectedColor'", ImageView.class);
        target.frame =  Utils.findRequiredView(source, R.id .cont, "field 'frame'");
    }

    @Override
    public void unbind() {
        ColorAdapter.ViewHolder target = this.target;
        // target is set to null on the first call, so a second unbind is refused here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.ivSelectedColor = null;
        target.frame = null;
    }
}
