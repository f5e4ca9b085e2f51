package app.catalog;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of colouring pages with its icon and two theme colours.
 */
public class ColorfyCategory implements Serializable {
    public int icon;
    public int color1;
    public int color2;
    public String title;
    public ArrayList<ColorfyItem> items;

    /**
     * Keeps its own copy of the items, since the caller may reuse the list it passes.
     */
    public ColorfyCategory(int icon, int color1, int color2, String title, ArrayList<ColorfyItem> items) {
        this.icon = icon;
        this.color1 = color1;
        this.color2 = color2;
        this.title = title;
        this.items = new ArrayList<>(items);
    }

    /**
     * Lets go of the items' rendered drawables; they are rendered again when next shown.
     */
    public void release() {
        for (ColorfyItem item : items) {
            item.drawable = null;
        }
    }
}
