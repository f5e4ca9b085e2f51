package app.color.fill.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Hooks into the recording of an SVG. For each element the loader asks for its id, then calls
 * onBeforeDraw with the paint it is about to use and draws whatever that returns with the paint.
 */
public interface SvgDrawCallback {
    void onStart(Canvas canvas, RectF bounds);

    String generateId(String id);

    <T> T onBeforeDraw(String id, T element, RectF elementBounds, Canvas canvas, RectF canvasBounds, Paint paint);

    <T> void onAfterDraw(String id, T element, Canvas canvas, Paint paint);

    void onEnd(Canvas canvas, RectF bounds);
}
