package app.color.fill.model;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * A colourable shape of the picture: its path, its current colour, and the region used to test
 * whether a tap falls inside it.
 */
public class ColorPath {
    public String id;
    public RectF rect;
    public Path path;
    public int color;
    public Region region;

    public ColorPath(String id, RectF rect, Path path, int color) {
        this.id = id;
        this.rect = rect;
        this.path = path;
        this.color = color;
        Rect clip = new Rect();
        rect.roundOut(clip);
        region = new Region();
        region.setPath(path, new Region(clip));
    }
}
