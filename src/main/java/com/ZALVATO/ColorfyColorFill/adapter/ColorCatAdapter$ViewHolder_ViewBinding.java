/*
 * Connects a ColorCatAdapter.ViewHolder to the views of its row. The swatch is looked up as a
 * ShapeableImageView, and the marker as an ImageView, under the same ids that ColorAdapter's rows
 * use. The container is looked up as well. unbind clears all three fields from the holder, and it
 * may be called only once.
 */
package com.ZALVATO.ColorfyColorFill.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ColorCatAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ColorCatAdapter.ViewHolder target;

    public ColorCatAdapter$ViewHolder_ViewBinding(ColorCatAdapter.ViewHolder target, View source) {
        this.target = target;
        // The view under imgColor must be a ShapeableImageView here, or the lookup throws.
        target.imageView =  Utils.findRequiredViewAsType(source, R.id.imgColor, "field 'imageView'", ShapeableImageView.class);
        target.ivSelectedColor =  Utils.findRequiredViewAsType(source, R.id.ivSelectedColor, "field 'ivSelectedColor'", ImageView.class);
        target.frame =  Utils.findRequiredView(source, R.id .cont, "field 'frame'");
    }

    @Override
    public void unbind() {
        ColorCatAdapter.ViewHolder target = this.target;
        // target is set to null on the first call, so a second unbind is refused here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.ivSelectedColor = null;
        target.frame = null;
    }
}
