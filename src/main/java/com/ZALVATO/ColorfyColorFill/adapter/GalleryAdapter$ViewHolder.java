/*
 * Holds a gallery cell's fields, imageView, cont and viewAlpha.
 * GalleryAdapter$ViewHolder_ViewBinding fills these fields and sends clicks and long clicks on
 * cont to onClick and onLongClick.
 */
package com.ZALVATO.ColorfyColorFill.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;
import butterknife.OnLongClick;

import com.ZALVATO.ColorfyColorFill.R;

public class GalleryAdapter$ViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;
    View cont;
    View viewAlpha;

    @OnClick(R.id.cont)
    protected void onClick(View view) {
        throw null;
    }

    @OnLongClick(R.id.cont)
    protected boolean onLongClick(View view) {
        throw null;
    }

    protected GalleryAdapter$ViewHolder() {
        super(null);
    }
}
