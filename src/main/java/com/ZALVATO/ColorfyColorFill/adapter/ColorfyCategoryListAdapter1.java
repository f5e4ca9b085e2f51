/*
 * Shows a vertical list of categories. Each row has an icon, a title, and a horizontal
 * RecyclerView of that category's items. Every bind gives the inner list a new ColorfyListAdapter
 * over colorfyCat.items. Tapping an item asks the hosting BaseActivity to replace the current
 * fragment with ColorfyFrag, using arguments built from that item.
 */
package com.ZALVATO.ColorfyColorFill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import coloring.app.common.base.BaseActivity;
import app.catalog.ColorfyCategory;
import app.catalog.ColorfyItem;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.ui.ColorfyFrag;
import com.ZALVATO.ColorfyColorFill.ui.ColorfyListFrag;
import com.ZALVATO.ColorfyColorFill.utility.ResultCallback;

import java.util.ArrayList;

public class ColorfyCategoryListAdapter1 extends RecyclerView.Adapter<ColorfyCategoryListAdapter1.ViewHolder> {
    private Context context;
    public ArrayList<ColorfyCategory> categories;
    /**
     * Holds only the adapter made by the most recent bind. Each row's inner RecyclerView keeps its
     * own adapter.
     */
    ColorfyListAdapter listAdapter;
    // The callback argument is not used; item clicks open ColorfyFrag directly.
    public ColorfyCategoryListAdapter1(Context _context, ArrayList<ColorfyCategory> categories, ResultCallback callback) {
        context = _context;
        this.categories = categories;
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ColorfyCategory colorfyCat = categories.get(position);
        holder.tvColorifyCatTitle.setText(colorfyCat.title);
        holder.ivColorifyCatIcon.setImageResource(colorfyCat.icon);
        // A new adapter is made on each bind, so a recycled row shows the items of the category
        // now at this position and not the previous one.
        listAdapter = new ColorfyListAdapter(context, colorfyCat.items, new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                // obj is the ColorfyItem that ColorfyListAdapter stored as the tapped cell's tag.
                // The context must be a BaseActivity, or the cast on the next line throws.
                ColorfyItem item = (ColorfyItem) obj;
                ((BaseActivity) context).replaceFragment(ColorfyFrag.class.getName(), ColorfyListFrag.class.getName(),
                        ColorfyFrag.createArguments(item));
            }
        });
        // The inner list scrolls horizontally and is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.rvColorifyCat.setLayoutManager(layoutManager);
        holder.rvColorifyCat.setAdapter(listAdapter);
    }

    public int getItemCount() {
        // categories must not be null, since this method has no null check.
        return categories.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_colorfy_category1, parent, false);
        return new ViewHolder(view);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivColorifyCatIcon)
        ImageView ivColorifyCatIcon;
        @BindView(R.id.tvColorifyCatTitle)
        TextView tvColorifyCatTitle;
        @BindView(R.id.rvColorifyCat)
        RecyclerView rvColorifyCat;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
