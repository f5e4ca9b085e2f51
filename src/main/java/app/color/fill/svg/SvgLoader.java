/*
 * Turns a raw SVG resource into a recorded Picture wrapped in an Svg. parse walks the XML once,
 * keeping a stack of inherited fill, stroke and stroke-width strings, and turns each path, rect,
 * circle, ellipse, line, polygon and polyline into a Shape, while the svg element sets the bounds.
 * record then replays the cached shapes into a fresh Picture, calling the optional SvgDrawCallback
 * around the whole recording and around each fill and stroke. load defers record to the main
 * looper, so a callback set before the posted task runs still takes effect.
 */
package app.color.fill.svg;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * Reads a raw SVG resource (shapes filled and stroked through the fill, stroke and stroke-width
 * attributes, inherited from enclosing groups) and records it into a Picture. The shapes are parsed
 * once per loader; every load records them again through the draw callback.
 */
public class SvgLoader {
    public interface OnLoadListener {
        void onLoaded(Svg svg);
    }

    /**
     * Every loader posts to this one handler, so recording and the listener both run on the main
     * thread, after load has returned.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Resources resources;
    private final int rawId;
    private SvgDrawCallback drawCallback;
    /**
     * Null until the first record; parsed once and reused by every later load, so the resource is
     * read once per loader.
     */
    private ArrayList<Shape> shapes;
    /**
     * Set by the svg element; its size is the picture size, and its top-left corner is moved to
     * the origin while recording.
     */
    private RectF bounds;

    private static class Shape {
        String id;
        Path path;
        RectF bounds = new RectF();
        /**
         * Null means the shape is not filled, or not stroked.
         */
        Integer fill, stroke;
        float strokeWidth;
    }

    private SvgLoader(Resources resources, int rawId) {
        this.resources = resources;
        this.rawId = rawId;
    }

    public static SvgLoader create(Resources resources, int rawId) {
        return new SvgLoader(resources, rawId);
    }

    public void setDrawCallback(SvgDrawCallback drawCallback) {
        this.drawCallback = drawCallback;
    }

    /**
     * Records the picture on the main thread and hands it to the listener there.
     */
    public void load(final OnLoadListener listener) {
        // A parse failure is thrown as IllegalStateException inside the posted task, not to the
        // caller of load.
        MAIN.post(() -> listener.onLoaded(record()));
    }

    private Svg record() {
        if (shapes == null) {
            parse();
        }
        Picture picture = new Picture();
        // Example: viewBox "10 20 100 50" gives a 100 by 50 picture, and the translate draws the
        // point (10, 20) at (0, 0).
        Canvas canvas = picture.beginRecording(Math.round(bounds.width()), Math.round(bounds.height()));
        canvas.translate(-bounds.left, -bounds.top);
        if (drawCallback != null) {
            drawCallback.onStart(canvas, bounds);
        }
        for (Shape shape : shapes) {
            // The id is produced once per shape, so its fill draw and its stroke draw reach the
            // callback under the same id.
            String id = drawCallback != null ? drawCallback.generateId(shape.id) : shape.id;
            // Fill is drawn before stroke, so the outline lies on top of the filled area.
            if (shape.fill != null) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(shape.fill);
                draw(id, shape.path, shape.bounds, canvas, paint);
            }
            if (shape.stroke != null) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(shape.stroke);
                paint.setStrokeWidth(shape.strokeWidth);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                draw(id, shape.path, shape.bounds, canvas, paint);
            }
        }
        if (drawCallback != null) {
            drawCallback.onEnd(canvas, bounds);
        }
        picture.endRecording();
        return new Svg(picture);
    }

    private void draw(String id, Path path, RectF shapeBounds, Canvas canvas, Paint paint) {
        // The callback may hand back another path to draw, or null to skip both this draw and
        // onAfterDraw.
        Path drawn = drawCallback != null
                ? drawCallback.onBeforeDraw(id, path, shapeBounds, canvas, bounds, paint) : path;
        if (drawn != null) {
            canvas.drawPath(drawn, paint);
            if (drawCallback != null) {
                drawCallback.onAfterDraw(id, drawn, canvas, paint);
            }
        }
    }

    private void parse() {
        shapes = new ArrayList<>();
        // Each open element's inherited fill, stroke and stroke-width.
        Deque<String[]> styles = new ArrayDeque<>();
        // Bottom entry holds the defaults: black fill, no stroke, width 1. It stays in place
        // because every pop matches an earlier push.
        styles.push(new String[]{"#000000", "none", "1"});
        try (InputStream in = resources.openRawResource(rawId)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Every start tag pushes an entry, groups and the svg root included, so each end
                // tag pops its own entry and children keep inheriting from their enclosing groups.
                if (event == XmlPullParser.END_TAG) {
                    styles.pop();
                } else if (event == XmlPullParser.START_TAG) {
                    // Copied so that this element's attributes cannot change its parent's entry.
                    String[] style = styles.peek().clone();
                    String[] names = {"fill", "stroke", "stroke-width"};
                    for (int i = 0; i < names.length; i++) {
                        String value = parser.getAttributeValue(null, names[i]);
                        if (value != null) {
                            style[i] = value;
                        }
                    }
                    styles.push(style);
                    readElement(parser, style);
                }
            }
        } catch (Exception e) {
            // Wraps any failure from XML, number or path parsing with the resource id;
            // try-with-resources has already closed the stream.
            throw new IllegalStateException("Unreadable SVG resource " + rawId, e);
        }
    }

    private void readElement(XmlPullParser parser, String[] style) {
        Path path = new Path();
        switch (parser.getName()) {
            case "svg":
                String viewBox = parser.getAttributeValue(null, "viewBox");
                if (viewBox != null) {
                    float[] box = numbers(viewBox);
                    // viewBox holds min-x, min-y, width and height, so "0 0 200 200" becomes
                    // RectF(0, 0, 200, 200).
                    bounds = new RectF(box[0], box[1], box[0] + box[2], box[1] + box[3]);
                } else {
                    // Without viewBox the bounds start at the origin; a missing width or height
                    // counts as 0, and a value with a unit such as px fails to parse.
                    bounds = new RectF(0, 0, number(parser, "width"), number(parser, "height"));
                }
                return;
            case "path":
                path = PathParser.createPathFromPathData(parser.getAttributeValue(null, "d"));
                break;
            case "rect":
                // rx serves as both corner radii; with no rx the corners are square.
                float rx = number(parser, "rx");
                path.addRoundRect(new RectF(number(parser, "x"), number(parser, "y"),
                                number(parser, "x") + number(parser, "width"), number(parser, "y") + number(parser, "height")),
                        rx, rx, Path.Direction.CW);
                break;
            case "circle":
                path.addCircle(number(parser, "cx"), number(parser, "cy"), number(parser, "r"), Path.Direction.CW);
                break;
            case "ellipse":
                float cx = number(parser, "cx"), cy = number(parser, "cy");
                float ex = number(parser, "rx"), ey = number(parser, "ry");
                path.addOval(new RectF(cx - ex, cy - ey, cx + ex, cy + ey), Path.Direction.CW);
                break;
            case "line":
                path.moveTo(number(parser, "x1"), number(parser, "y1"));
                path.lineTo(number(parser, "x2"), number(parser, "y2"));
                break;
            case "polygon":
            case "polyline":
                float[] points = numbers(parser.getAttributeValue(null, "points"));
                path.moveTo(points[0], points[1]);
                // After the first point, numbers are read in x, y pairs; an odd trailing number is
                // skipped by the i + 1 bound. "0,0 10,0 10,10" draws two lines, and a polygon then
                // closes back to (0, 0).
                for (int i = 2; i + 1 < points.length; i += 2) {
                    path.lineTo(points[i], points[i + 1]);
                }
                if (parser.getName().equals("polygon")) {
                    path.close();
                }
                break;
            default:
                // Any other element, such as a group, adds no shape, but its style entry is
                // already pushed, so its children inherit it.
                return;
        }
        Shape shape = new Shape();
        shape.id = parser.getAttributeValue(null, "id");
        shape.path = path;
        // Exact bounds of the path, later handed to onBeforeDraw as elementBounds.
        path.computeBounds(shape.bounds, true);
        shape.fill = color(style[0]);
        shape.stroke = color(style[1]);
        // Parsed from the inherited string, so a width of 1 applies when no enclosing element sets
        // stroke-width.
        shape.strokeWidth = Float.parseFloat(style[2]);
        shapes.add(shape);
    }

    /**
     * Null for "none"; "#rgb" is widened to "#rrggbb".
     */
    private static Integer color(String value) {
        if (value.equals("none")) {
            return null;
        }
        // Example: "#f0c" becomes "#ff00cc"; any other form goes to Color.parseColor unchanged.
        if (value.length() == 4 && value.charAt(0) == '#') {
            value = "#" + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2)
                    + value.charAt(3) + value.charAt(3);
        }
        return Color.parseColor(value);
    }

    private static float number(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        // A missing attribute reads as 0.
        return value == null ? 0 : Float.parseFloat(value);
    }

    private static float[] numbers(String list) {
        // Splits on runs of commas and whitespace; trimming first keeps leading spaces from
        // producing an empty first token, which would fail to parse.
        String[] parts = list.trim().split("[\\s,]+");
        float[] out = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = Float.parseFloat(parts[i]);
        }
        return out;
    }
}
