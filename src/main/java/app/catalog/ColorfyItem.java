package app.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import app.color.fill.svg.SvgLoader;

import java.io.Serializable;

/**
 * One colouring page: a raw SVG resource and, once rendered, its thumbnail drawable.
 */
public class ColorfyItem implements Serializable {
    public int source;
    /**
     * Null until loadDrawable has rendered the page. Not serialized.
     */
    public transient Drawable drawable;

    public ColorfyItem(int source) {
        this.source = source;
    }

    /**
     * Renders the SVG into drawable, then tells the adapter that the item at position changed.
     */
    public void loadDrawable(Context context, final RecyclerView.Adapter<?> adapter, final int position) {
        SvgLoader.create(context.getResources(), source).load(svg -> {
            drawable = svg.createDrawable(null);
            adapter.notifyItemChanged(position);
        });
    }
}
