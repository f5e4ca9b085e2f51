/*
 * Replacement for a renamed copy of PhotoView's attacher, which no registry serves under this name:
 * it hands on to PhotoView 1.2.4's PhotoViewAttacher, which does the pinch, pan and double-tap zoom.
 */
package lib.photo.zoom.view;

import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ZoomAttacher extends PhotoViewAttacher {
    public interface OnTapListener {
        /**
         * x and y are fractions of the picture's width and height.
         */
        void onTap(View view, float x, float y);
    }

    public ZoomAttacher(ImageView imageView) {
        super(imageView);
    }

    public void setGestureListener(GestureDetector.OnDoubleTapListener listener) {
        setOnDoubleTapListener(listener);
    }

    public void setOnTapListener(OnTapListener listener) {
        setOnPhotoTapListener(listener::onTap);
    }

    /**
     * Fits the picture in the view again, dropping any zoom and pan.
     */
    public void reset() {
        update();
    }
}
