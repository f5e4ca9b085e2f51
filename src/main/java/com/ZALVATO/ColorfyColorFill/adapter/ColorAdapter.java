/*
 * Shows a list of colour strings as a row of swatches, one of which is marked as selected.
 * onCreateViewHolder inflates row_color, and onBindViewHolder paints each swatch and attaches a
 * click listener. A click moves the mark through setSelectedPosition and then passes the clicked
 * position to the ResultCallback. selectedPosition starts at 0, so the first swatch is marked
 * before any click.
 */
package com.ZALVATO.ColorfyColorFill.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.utility.ResultCallback;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor keeps the caller's list rather than a copy. Each entry must be a string that
     * Color.parseColor accepts, such as "#00FF00", or binding that row throws.
     */
    ArrayList<String> colors;
    private ResultCallback callback;
    private int selectedPosition = 0;

    public ColorAdapter(Context _context, ArrayList<String> colors, ResultCallback callback) {
        context = _context;
        this.callback = callback;
        this.colors = colors;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.ivSelectedColor.setColorFilter(ContextCompat.getColor(context, R.color.black));
        // Setting the transparent resource clears any image drawn in front, so the background
        // colour set on the next line is what shows.
        holder.imageView.setImageResource(R.color.transparent);
        holder.imageView.setBackgroundColor(Color.parseColor(colors.get(position)));

        if (position == selectedPosition) {
            holder.ivSelectedColor.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelectedColor.setVisibility(View.GONE);
        }

        // The position is stored as the tag, so the listener reads the row's current position when
        // clicked. For example, tapping the row bound at position 3 marks swatch 3 and sends
        // Integer 3 to the callback.
        holder.frame.setTag(position);
        holder.frame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setSelectedPosition((int) v.getTag());
                callback.onResult(v.getTag());
            }
        });
    }

    public int getItemCount() {

        // A null list is shown as empty instead of throwing.
        if (colors != null) {
            return colors.size();
        }
        return 0;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_color, parent, false);
        return new ViewHolder(view);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgColor)
        ImageView imageView;
        @BindView(R.id.ivSelectedColor)
        ImageView ivSelectedColor;

        @BindView(R.id.cont)
        View frame;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old mark hides and the new one shows. This
     * method does not call the callback, so code outside the adapter can change the selection
     * without one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
