package app.color.fill.zoom;

import lib.photo.zoom.view.ZoomAttacher;

import uk.co.senab.photoview.DefaultOnDoubleTapListener;

/**
 * Double tap zooms in steps and back out; a confirmed single tap inside the picture reaches the
 * attacher's tap listener as fractions of the picture's width and height.
 */
public class ZoomGestureListener extends DefaultOnDoubleTapListener {
    public ZoomGestureListener(ZoomAttacher attacher) {
        super(attacher);
    }
}
