/*
 * Holds a category card's fields, cont, imageView and tvCatName.
 * ColorfyCategoryListAdapter$ViewHolder_ViewBinding fills these fields and sends clicks on cont to
 * onClick.
 */
package com.ZALVATO.ColorfyColorFill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.ZALVATO.ColorfyColorFill.R;

public class ColorfyCategoryListAdapter$ViewHolder extends RecyclerView.ViewHolder {


    CardView cont;
    ImageView imageView;
    TextView tvCatName;

    @OnClick(R.id.cont)
    protected void onClick(View view) {
        throw null;
    }

    protected ColorfyCategoryListAdapter$ViewHolder() {
        super(null);
    }
}
