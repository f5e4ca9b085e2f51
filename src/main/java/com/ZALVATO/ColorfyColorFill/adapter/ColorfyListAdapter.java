/*
 * Shows a category's items as pictures whose drawables load on demand. onBindViewHolder shows the
 * drawable if the item already has one. Otherwise it shows a progress bar and calls loadDrawable
 * with this adapter and the position. Each cell's container carries its ColorfyItem as a tag, and
 * a click passes that item to the ResultCallback.
 */
package com.ZALVATO.ColorfyColorFill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.catalog.ColorfyItem;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.utility.ResultCallback;

import java.util.ArrayList;

public class ColorfyListAdapter extends RecyclerView.Adapter<ColorfyListAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor keeps the caller's list rather than a copy, and it must not be null, because
     * getItemCount calls size on it.
     */
    public ArrayList<ColorfyItem> items;
    private ResultCallback callback;

    public ColorfyListAdapter(Context _context, ArrayList<ColorfyItem> items, ResultCallback callback) {
        context = _context;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        ColorfyItem colorfy = items.get(position);

        if (colorfy.drawable == null) {

            // Clearing the image stops a recycled cell from showing the previous item's picture
            // while this one loads.
            holder.imageView.setImageDrawable(null);
            holder.progressBar.setVisibility(View.VISIBLE);
            // Each bind of an item without a drawable calls loadDrawable again, with the position
            // as bound at that moment.
            colorfy.loadDrawable(context, this, position);

        } else {

            holder.progressBar.setVisibility(View.GONE);
            holder.imageView.setImageDrawable(colorfy.drawable);
        }
        // The tag is the item itself, not its position. This lets onClick hand the ColorfyItem
        // straight to the callback.
        holder.cont.setTag(colorfy);
    }

    public int getItemCount() {

        return items.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_colorfy, parent, false);
        return new ViewHolder(view);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.ivImage)
        ImageView imageView;
        @BindView(R.id.cont)
        View cont;
        @BindView(R.id.rippleView)
        View rippleView;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.cont)
        protected void onClick(View view) {

            // view is the cont view bound by the binding class, so the tag is the ColorfyItem set
            // during the last bind.
            callback.onResult(view.getTag());
        }
    }
}
