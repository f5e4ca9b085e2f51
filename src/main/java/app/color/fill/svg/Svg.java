package app.color.fill.svg;

import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;

/**
 * A recorded SVG picture.
 */
public class Svg {
    private final Picture picture;

    Svg(Picture picture) {
        this.picture = picture;
    }

    public Picture getPicture() {
        return picture;
    }

    /**
     * A picture plays back only on a software layer on older devices, so the view that shows the
     * drawable, if given, is switched to one.
     */
    public Drawable createDrawable(View view) {
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        return new PictureDrawable(picture);
    }
}
