/*
 * Shows a fixed palette of colour categories as swatches, one of which is marked as selected. The
 * constructor builds the palette as integer colours, and onBindViewHolder paints each one and
 * attaches a click listener. A click updates selectedPosition and then reports the position to the
 * ResultCallback. getSelectedPosition lets the caller read the current choice, which is 0 until
 * something changes it.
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
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class ColorCatAdapter extends RecyclerView.Adapter<ColorCatAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds ARGB integers, so binding needs no parsing. The field is package-visible, so another
     * class in this package can replace the list.
     */
    ArrayList<Integer> colors;
    private ResultCallback callback;
    private int selectedPosition = 0;

    public ColorCatAdapter(Context _context, ResultCallback callback) {
        context = _context;
        this.callback = callback;
        // The constructor adds ten colours in a fixed order, so valid positions run from 0 to 9.
        // The callback and getSelectedPosition report these indexes, and a caller maps an index to
        // a colour by that order.
        colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFC0CB"));
        colors.add(Color.parseColor("#800080"));
        colors.add(Color.parseColor("#FF0000"));
        colors.add(Color.parseColor("#FFA500"));
        colors.add(Color.parseColor("#FFFF00"));
        colors.add(Color.parseColor("#008000"));
        colors.add(Color.parseColor("#00FFFF"));
        colors.add(Color.parseColor("#0000FF"));
        colors.add(Color.parseColor("#A52A2A"));
        colors.add(Color.parseColor("#808080"));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.ivSelectedColor.setColorFilter(ContextCompat.getColor(context, R.color.black));

        // The stored integer is used directly. For example, position 2 paints the colour parsed
        // from "#FF0000".
        holder.imageView.setBackgroundColor(colors.get(position));

        if (position == selectedPosition) {
            holder.ivSelectedColor.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelectedColor.setVisibility(View.GONE);
        }

        // The tag carries the position into the listener. Tapping the fifth swatch stores 4, marks
        // it, and then sends Integer 4 to the callback.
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

        // A list set to null from elsewhere in the package shows as empty.
        if (colors != null) {
            return colors.size();
        }
        return 0;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_cat_color, parent, false);
        return new ViewHolder(view);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgColor)
        ShapeableImageView imageView;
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
     * notifyDataSetChanged rebinds every row, so the old mark hides and the new one shows. The
     * callback is not called from here.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Returns the index last set, whether it came from a click or a direct call. It is 0 if
     * neither has happened.
     */
    public int getSelectedPosition() {
       return selectedPosition;
    }
}
