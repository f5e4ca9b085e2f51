/*
 * Connects a ColorfyFrag to the views of its inflated layout. The constructor finds each view by
 * id and assigns it to the matching field on the fragment, and unbind sets each of those fields
 * back to null. Utils.findRequiredViewAsType throws an exception naming the field when a view is
 * absent or not of the expected class, so the layout must contain every id listed here with a
 * matching type. The binding keeps a reference to the fragment until unbind, which may run only
 * once.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.utility.AutoResizeTextView;

public class ColorfyFrag_ViewBinding implements Unbinder {
    private ColorfyFrag target;

    public ColorfyFrag_ViewBinding(ColorfyFrag target, View source) {
        this.target = target;
        // cont is bound as a plain View, so any view type is accepted for that id.
        target.cont = Utils.findRequiredView(source, R.id.cont, "field 'cont'");
        target.llayoutColorPicker = Utils.findRequiredViewAsType(source, R.id.llayoutColorPicker, "field 'llayoutColorPicker'", LinearLayout.class);
        target.llayoutColors = Utils.findRequiredViewAsType(source, R.id.llayoutColors, "field 'llayoutColors'", RelativeLayout.class);
        target.llayoutColor = Utils.findRequiredViewAsType(source, R.id.llayoutColor, "field 'llayoutColor'", LinearLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'mImageView'", ImageView.class);
        target.tvColors = Utils.findRequiredViewAsType(source, R.id.tvColors, "field 'tvColors'", TextView.class);
        target.tvColorPicker = Utils.findRequiredViewAsType(source, R.id.tvColorPicker, "field 'tvColorPicker'", TextView.class);
        target.tvErase = Utils.findRequiredViewAsType(source, R.id.tvErase, "field 'tvErase'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rvPrimaryColors = Utils.findRequiredViewAsType(source, R.id.rvPrimaryColors, "field 'rvPrimaryColors'", RecyclerView.class);
        // tvUndo and tvRedo are bound as ImageViews, so their layout ids must point at image
        // views.
        target.tvUndo = Utils.findRequiredViewAsType(source, R.id.tvUndo, "field 'tvUndo'", ImageView.class);
        target.tvRedo = Utils.findRequiredViewAsType(source, R.id.tvRedo, "field 'tvRedo'", ImageView.class);
        target.ivGuide = Utils.findRequiredViewAsType(source, R.id.ivGuide, "field 'ivGuide'", ImageView.class);
        target.tvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tvGuideTitle, "field 'tvGuideTitle'", TextView.class);
        target.tvGuideAction = Utils.findRequiredViewAsType(source, R.id.tvGuideAction, "field 'tvGuideAction'", TextView.class);
        target.rLayoutGuide = Utils.findRequiredViewAsType(source, R.id.rLayoutGuide, "field 'rLayoutGuide'", RelativeLayout.class);
        target.watermark_rel = Utils.findRequiredViewAsType(source, R.id.watermark_rel, "field 'watermark_rel'", RelativeLayout.class);
        target.watermark_image = Utils.findRequiredViewAsType(source, R.id.watermark_image, "field 'watermark_image'", ImageView.class);
        // The layout must use AutoResizeTextView for this id; a plain TextView fails the type
        // check.
        target.watermark_text = Utils.findRequiredViewAsType(source, R.id.watermark_text, "field 'watermark_text'", AutoResizeTextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
        target.rLayoutParent = Utils.findRequiredViewAsType(source, R.id.rLayoutParent, "field 'rLayoutParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ColorfyFrag target = this.target;
        // target is cleared on the next line, so any later call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field assigned in the constructor is nulled here so the fragment stops holding the
        // old views. A field bound above needs a matching line in this block.
        target.cont = null;
        target.llayoutColorPicker = null;
        target.llayoutColors = null;
        target.llayoutColor = null;
        target.mImageView = null;
        target.tvColors = null;
        target.tvColorPicker = null;
        target.tvErase = null;
        target.progressBar = null;
        target.recyclerView = null;
        target.rvPrimaryColors = null;
        target.tvUndo = null;
        target.tvRedo = null;
        target.ivGuide = null;
        target.tvGuideTitle = null;
        target.tvGuideAction = null;
        target.rLayoutGuide = null;
        target.watermark_rel = null;
        target.watermark_image = null;
        target.watermark_text = null;
        target.bottomLayout = null;
        target.rLayoutParent = null;
    }
}
