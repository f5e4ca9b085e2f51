/*
 * Three Robolectric checks on the colouring model. The first loads a raw SVG through SvgLoader
 * with a draw callback that numbers elements, records stroke and white-fill ids, and can repaint
 * white fills red. The fields ids, recolour and svg are shared between that callback and the
 * asserts, so the second load keeps counting ids and sees recolour switched on. The second check
 * confirms that ColorPath's region follows the path outline rather than its bounding box. The
 * third drives two swatch adapters through a horizontal RecyclerView and checks that the check
 * mark follows clicks and can be cleared.
 */
package com.ZALVATO.ColorfyColorFill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.color.fill.model.ColorPath;
import app.color.fill.svg.Svg;
import app.color.fill.svg.SvgDrawCallback;
import app.color.fill.svg.SvgLoader;

import com.ZALVATO.ColorfyColorFill.adapter.ColorAdapter;
import com.ZALVATO.ColorfyColorFill.adapter.ColorCatAdapter;
import com.ZALVATO.ColorfyColorFill.utility.ColorPalettes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FillRulesTest {
    /**
     * Ids of non-stroke paths whose paint is white, in the order the callback saw them.
     */
    private final List<String> whiteFills = new ArrayList<>();
    /**
     * Ids of stroke-style paths. Because the STROKE test runs first, one callback call never lands
     * in both lists.
     */
    private final List<String> strokes = new ArrayList<>();
    /**
     * Counter behind generateId. The pre-increment makes the first id "1", and the counter is
     * never reset between the two loads.
     */
    private int ids;
    /**
     * When true, onBeforeDraw repaints white fills red. It is switched on between the two loads.
     */
    private boolean recolour;
    /**
     * Picture from the latest load; pixel renders it.
     */
    private Svg svg;

    @Test
    public void svgLoaderCollectsWhiteFillsAndRecoloursThroughCallback() {
        SvgLoader loader = SvgLoader.create(AppRun.app().getResources(), R.raw.animal1);
        loader.setDrawCallback(new SvgDrawCallback() {
            public void onStart(Canvas canvas, RectF bounds) {
            }

            public String generateId(String id) {
                return String.valueOf(++ids);
            }

            // Changing the paint before returning the element is what alters the recorded picture.
            // Returning the element itself keeps its geometry.
            public <T> T onBeforeDraw(String id, T element, RectF elementBounds, Canvas canvas, RectF canvasBounds, Paint paint) {
                assertTrue(element instanceof Path);
                if (paint.getStyle() == Paint.Style.STROKE) {
                    strokes.add(id);
                } else if (paint.getColor() == Color.WHITE) {
                    whiteFills.add(id);
                    if (recolour) {
                        paint.setColor(Color.RED);
                    }
                }
                return element;
            }

            public <T> void onAfterDraw(String id, T element, Canvas canvas, Paint paint) {
            }

            public void onEnd(Canvas canvas, RectF bounds) {
            }
        });
        loader.load(loaded -> svg = loaded);
        AppRun.idle();
        // An id such as "2" appears in both lists, so the callback saw it once with a white fill
        // paint and once with a stroke paint. Id "1" is in neither list.
        assertEquals(Arrays.asList("2", "3", "4", "7"), whiteFills);
        assertEquals(Arrays.asList("2", "3", "4", "5", "6", "7", "8"), strokes);
        // Before recolouring, the sampled point inside a white fill is white.
        assertEquals(Color.WHITE, pixel(100, 114));

        // The second load runs the callback again with recolour on, so the same point turns red
        // while the point at (83, 100) must still read 0xFF222222.
        recolour = true;
        loader.load(loaded -> svg = loaded);
        AppRun.idle();
        assertEquals(Color.RED, pixel(100, 114));
        assertEquals(0xFF222222, pixel(83, 100));
    }

    @Test
    public void colorPathRegionIsThePathNotItsBounds() {
        Path circle = new Path();
        circle.addCircle(50, 50, 20, Path.Direction.CW);
        RectF bounds = new RectF();
        circle.computeBounds(bounds, true);
        // The circle has radius 20 around (50, 50), so its bounds span 30..70. (32, 32) is inside
        // the bounds but about 25.5 from the centre, which tells region apart from bounds; (90,
        // 50) is outside both.
        ColorPath path = new ColorPath("1", bounds, circle, Color.WHITE);
        assertTrue(path.region.contains(50, 50));
        assertFalse(path.region.contains(32, 32));
        assertFalse(path.region.contains(90, 50));
    }

    @Test
    public void swatchClickMovesCheckMarkAndReportsPosition() {
        List<Object> reported = new ArrayList<>();
        ColorAdapter colors = new ColorAdapter(AppRun.app(), ColorPalettes.getInstance().getPinkColors(), reported::add);
        ColorCatAdapter palettes = new ColorCatAdapter(AppRun.app(), reported::add);
        // Each adapter gets a fresh RecyclerView. The reported list is shared, so remove(0) takes
        // this adapter's single report.
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(colors, palettes)) {
            RecyclerView row = new RecyclerView(AppRun.app());
            row.setLayoutManager(new LinearLayoutManager(AppRun.app(), LinearLayoutManager.HORIZONTAL, false));
            row.setAdapter(adapter);
            assertChecked(row, 0);
            row.getChildAt(2).performClick();
            assertEquals(2, reported.remove(0));
            assertChecked(row, 2);
            // setSelectedPosition is called on the concrete type because the loop variable is only
            // a RecyclerView.Adapter. A position of -1 matches no child, so every mark must be
            // hidden.
            if (adapter == colors) {
                colors.setSelectedPosition(-1);
            } else {
                palettes.setSelectedPosition(-1);
            }
            assertChecked(row, -1);
        }
    }

    /**
     * Measures and lays out the row at 4000x300 px so at least ten cells are bound. It then
     * requires ivSelectedColor to be VISIBLE only at position selected and GONE everywhere else.
     */
    private void assertChecked(RecyclerView row, int selected) {
        row.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 4000, 300);
        assertTrue(row.getChildCount() >= 10);
        for (int i = 0; i < row.getChildCount(); i++) {
            assertEquals(i == selected ? View.VISIBLE : View.GONE,
                    row.getChildAt(i).findViewById(R.id.ivSelectedColor).getVisibility());
        }
    }

    /**
     * Renders the current svg picture into a new 200x200 ARGB bitmap and reads one pixel. Each
     * call renders again, so the result reflects the latest load.
     */
    private int pixel(int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPicture(svg.getPicture());
        return bitmap.getPixel(x, y);
    }
}
