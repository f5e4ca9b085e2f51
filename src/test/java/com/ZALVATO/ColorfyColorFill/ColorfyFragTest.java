/*
 * Robolectric tests of the colouring page, driven through the real app: each test opens the first
 * page of the first category and acts on it by taps, clicks and menu actions. Helpers turn picture
 * coordinates into touches on the image view and read colours back by drawing the shown drawable
 * into a 200 by 200 bitmap, so EAR, HEAD, MUZZLE and OUT are checked in picture space. The main
 * looper is idled between actions, so each assertion sees the state after all posted work has run.
 */
package com.ZALVATO.ColorfyColorFill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALVATO.ColorfyColorFill.ui.App;
import com.ZALVATO.ColorfyColorFill.ui.ColorfyCategoryListFrag;
import com.ZALVATO.ColorfyColorFill.ui.ColorfyFrag;
import com.ZALVATO.ColorfyColorFill.ui.MainActivity;
import com.ZALVATO.ColorfyColorFill.utility.ColorPalettes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorfyFragTest {
    // Points of the first page, R.raw.animal1 (viewBox 0 0 200 200).
    private static final int[] EAR = {40, 70}, HEAD = {100, 75}, MUZZLE = {100, 138}, OUT = {5, 5};
    /**
     * PINK leads the palette order used below and is expected as the starting palette, its first
     * swatch as the starting colour.
     */
    private static final ColorPalettes P = ColorPalettes.getInstance();
    private static final List<String> PINK = P.getPinkColors();

    /**
     * JUnit builds a new instance for each test, so a is null when a test starts and the app
     * starts once per test.
     */
    private MainActivity a;

    /** Starts the app on first use and opens Templates, then taps the first category's first page. */
    private void open() throws Exception {
        if (a == null) {
            AppRun.grantStorage();
            a = AppRun.startApp().get();
            // Templates leads to the category list; a later open in the same test starts from that
            // list after leave.
            AppRun.click(a, R.id.btnTemplates);
        }
        RecyclerView list = AppRun.visibleFragment(a).getView().findViewById(R.id.recyclerView);
        // The first row of the category list holds a nested list of pages, and its first item is
        // the page under test.
        AppRun.click(item(item(list, 0).findViewById(R.id.rvColorifyCat), 0));
    }

    private static View item(RecyclerView rv, int position) {
        // Scrolling and idling first lets the holder be laid out; otherwise
        // findViewHolderForAdapterPosition would give null.
        rv.scrollToPosition(position);
        AppRun.idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView rv(int id) {
        return a.findViewById(id);
    }

    /**
     * Adapter position of the first shown row whose selection tick is visible, or -1; rows
     * scrolled out of view are not checked.
     */
    private static int checked(RecyclerView rv) {
        AppRun.idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.ivSelectedColor).getVisibility() == View.VISIBLE) {
                return rv.getChildAdapterPosition(rv.getChildAt(i));
            }
        }
        return -1;
    }

    private ImageView image() {
        return a.findViewById(R.id.ivImage);
    }

    private void touch(int[] p) {
        float[] xy = {p[0], p[1]};
        // The image matrix maps picture coordinates to view coordinates, so the same point hits
        // the same shape at any zoom.
        image().getImageMatrix().mapPoints(xy);
        long t = SystemClock.uptimeMillis();
        image().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        // Down and up share one timestamp, so the pair is a quick tap.
        image().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[0], xy[1], 0));
    }

    private void tap(int[] p) {
        touch(p);
        // Waiting 350 ms, well past the 100 ms gap that zooms in the double-tap test, lets this
        // touch stand alone as a fill.
        AppRun.idleFor(350);
        AppRun.idle();
    }

    private int colour(int[] p) {
        // Sized to the page's 200 by 200 viewBox, so a picture point reads the pixel drawn there
        // whatever the view's zoom.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        image().getDrawable().draw(new Canvas(bitmap));
        return bitmap.getPixel(p[0], p[1]);
    }

    private float scale() {
        float[] values = new float[9];
        image().getImageMatrix().getValues(values);
        // Index 0 is the matrix's horizontal scale, which grows as the picture is zoomed in.
        return values[0];
    }

    private void guide(int title, int action) {
        assertEquals(View.VISIBLE, a.findViewById(R.id.rLayoutGuide).getVisibility());
        assertEquals(a.getString(title), ((TextView) a.findViewById(R.id.tvGuideTitle)).getText().toString());
        assertEquals(a.getString(action), ((TextView) a.findViewById(R.id.tvGuideAction)).getText().toString());
    }

    private Menu menu() {
        return ((Toolbar) a.findViewById(R.id.tooolBar)).getMenu();
    }

    private Dialog back() {
        a.onBackPressed();
        AppRun.idle();
        // The back press is expected to open the confirmation dialog, returned here as the latest
        // one shown.
        return ShadowDialog.getLatestDialog();
    }

    private void leave() {
        AppRun.click(back().findViewById(R.id.yes));
    }

    private void pick(int button) {
        AppRun.click(a, R.id.tvColorPicker);
        AppRun.click(a, R.id.llayoutColor);
        AppRun.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    private void undoRedo(int button, int[] p, int expected) {
        AppRun.click(a, button);
        assertEquals(expected, colour(p));
    }

    private void result(int code, String value) {
        Intent purchase = new Intent("purchase");
        a.getSupportFragmentManager().findFragmentByTag(ColorfyFrag.class.getName())
                .startActivityForResult(purchase, 1923);
        shadowOf(a).receiveResult(purchase, code, new Intent().putExtra("value", value));
        AppRun.idle();
    }

    @Test
    public void pageOpensWithTitleMenuPictureAndFirstUseGuide() throws Exception {
        open();
        assertTrue(AppRun.visibleFragment(a) instanceof ColorfyFrag);
        // Two entries: the category list and the page.
        assertEquals(2, a.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(a.getString(R.string.fill_color), a.getSupportActionBar().getTitle().toString());
        assertTrue(menu().findItem(R.id.action_done).isVisible());
        assertTrue(menu().findItem(R.id.action_help).isVisible());
        assertFalse(menu().findItem(R.id.action_gallery).isVisible());
        assertFalse(menu().findItem(R.id.action_privacy).isVisible());
        assertEquals(Color.WHITE, colour(HEAD));
        // A point on the drawing's dark outline, while the shapes start white.
        assertEquals(0xFF222222, colour(new int[]{83, 100}));
        guide(R.string.zoom_image, R.string.next);
        AppRun.click(a, R.id.tvGuideAction);
        guide(R.string.fill_colour, R.string.done);
        AppRun.click(a, R.id.tvGuideAction);
        assertEquals(View.GONE, a.findViewById(R.id.rLayoutGuide).getVisibility());
        // Finishing the guide stores guide_status as "true", which keeps the guide hidden when the
        // page opens again.
        assertEquals("true", App.getPref("guide_status"));
        leave();
        open();
        assertEquals(View.GONE, a.findViewById(R.id.rLayoutGuide).getVisibility());
    }

    @Test
    public void tapFillsOnlyAWhiteRegion() throws Exception {
        open();
        tap(EAR);
        assertEquals(Color.parseColor(PINK.get(0)), colour(EAR));
        assertEquals(Color.WHITE, colour(HEAD));
        Drawable shown = image().getDrawable();
        // OUT lies outside every shape, so the tap leaves the very same drawable shown.
        tap(OUT);
        assertSame(shown, image().getDrawable());
        AppRun.click(a, R.id.tvUndo);
        assertEquals(Color.WHITE, colour(EAR));
    }

    @Test
    public void palettesSwatchesEraserAndPickerChooseTheColourAndHighlights() throws Exception {
        open();
        List<List<String>> lists = Arrays.asList(PINK, P.getPurpleColors(), P.getRedColors(),
                P.getOrangeColors(), P.getYellowColors(), P.getGreenColors(), P.getCyanColors(),
                P.getBlueColors(), P.getBrownColors(), P.getGrayColors());
        // The ten primary swatches map in order to the ten palettes; each click loads that
        // palette's colours into the second row. The loop ends on gray, which stays selected.
        for (int i = 0; i < 10; i++) {
            AppRun.click(item(rv(R.id.rvPrimaryColors), i));
            assertEquals(lists.get(i).size(), rv(R.id.recyclerView).getAdapter().getItemCount());
            View first = item(rv(R.id.recyclerView), 0).findViewById(R.id.imgColor);
            assertEquals(Color.parseColor(lists.get(i).get(0)), ((ColorDrawable) first.getBackground()).getColor());
        }
        List<String> gray = lists.get(9);
        tap(EAR);
        assertEquals(Color.parseColor(gray.get(0)), colour(EAR));
        // Picking swatch 2 of gray sets the colour of the next fill.
        AppRun.click(item(rv(R.id.recyclerView), 2));
        tap(HEAD);
        assertEquals(Color.parseColor(gray.get(2)), colour(HEAD));

        // The eraser clears both highlights and fills with white.
        AppRun.click(a, R.id.tvErase);
        assertEquals(-1, checked(rv(R.id.rvPrimaryColors)));
        assertEquals(-1, checked(rv(R.id.recyclerView)));
        tap(EAR);
        assertEquals(Color.WHITE, colour(EAR));
        // Choosing a swatch after the eraser selects gray, row 9, and swatch 1 again.
        AppRun.click(item(rv(R.id.recyclerView), 1));
        assertEquals(9, checked(rv(R.id.rvPrimaryColors)));
        assertEquals(1, checked(rv(R.id.recyclerView)));

        // Cancelling the picker keeps the picker row shown along with the previous colour and
        // highlights.
        pick(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llayoutColorPicker).getVisibility());
        tap(EAR);
        assertEquals(Color.parseColor(gray.get(1)), colour(EAR));
        assertEquals(9, checked(rv(R.id.rvPrimaryColors)));
        assertEquals(1, checked(rv(R.id.recyclerView)));
        // Accepting applies the picker's colour, blue here, and clears both highlights.
        pick(DialogInterface.BUTTON_POSITIVE);
        tap(HEAD);
        assertEquals(Color.BLUE, colour(HEAD));
        assertEquals(-1, checked(rv(R.id.rvPrimaryColors)));
        assertEquals(-1, checked(rv(R.id.recyclerView)));
    }

    @Test
    public void recreatedViewGetsBothColourRowsBack() throws Exception {
        open();
        AppRun.click(item(rv(R.id.rvPrimaryColors), 9));
        Fragment page = AppRun.visibleFragment(a);
        // Detach and attach rebuild the fragment's view; both rows must come back with gray still
        // loaded.
        a.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        AppRun.idle();
        assertEquals(10, rv(R.id.rvPrimaryColors).getAdapter().getItemCount());
        assertEquals(P.getGrayColors().size(), rv(R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void undoAndRedoWalkTheFillHistory() throws Exception {
        open();
        Drawable shown = image().getDrawable();
        // With an empty history, undo and redo change nothing, not even the drawable instance.
        AppRun.click(a, R.id.tvUndo);
        AppRun.click(a, R.id.tvRedo);
        assertSame(shown, image().getDrawable());
        int[] c = new int[4];
        for (int i = 0; i < 4; i++) {
            c[i] = Color.parseColor(PINK.get(i));
        }
        // Three fills of EAR with swatches 0, 1 and 2, so the history steps through c[0], c[1] and
        // c[2].
        for (int i = 0; i < 3; i++) {
            AppRun.click(item(rv(R.id.recyclerView), i));
            tap(EAR);
        }
        undoRedo(R.id.tvUndo, EAR, c[1]);
        undoRedo(R.id.tvUndo, EAR, c[0]);
        undoRedo(R.id.tvUndo, EAR, Color.WHITE);
        undoRedo(R.id.tvRedo, EAR, c[0]);
        undoRedo(R.id.tvRedo, EAR, c[1]);
        undoRedo(R.id.tvUndo, EAR, c[0]);

        // A new fill, HEAD with c[2], leaves the redo history in place: the next redo still
        // restores c[1] on EAR.
        tap(HEAD);
        undoRedo(R.id.tvRedo, EAR, c[1]);
        assertEquals(c[2], colour(HEAD));

        AppRun.click(item(rv(R.id.recyclerView), 3));
        // One tap on MUZZLE leaves both points in c[3]; the next undo restores just one of them,
        // and the one after returns MUZZLE to white and HEAD to c[2].
        tap(MUZZLE);
        assertEquals(c[3], colour(HEAD));
        assertEquals(c[3], colour(MUZZLE));
        AppRun.click(a, R.id.tvUndo);
        assertEquals(1, (colour(HEAD) == c[3] ? 1 : 0) + (colour(MUZZLE) == c[3] ? 1 : 0));
        undoRedo(R.id.tvUndo, MUZZLE, Color.WHITE);
        assertEquals(c[2], colour(HEAD));
    }

    @Test
    public void doubleTapZoomsUntilThePageIsOpenedAgain() throws Exception {
        open();
        float fit = scale();
        // Two touches 100 ms apart count as a double tap; the 1000 ms wait lets the zoom settle.
        touch(HEAD);
        AppRun.idleFor(100);
        touch(HEAD);
        AppRun.idleFor(1000);
        float zoomed = scale();
        assertTrue(zoomed > fit);
        // A fill while zoomed keeps the zoom; only reopening the page returns to the fitted scale.
        tap(EAR);
        assertEquals(Color.parseColor(PINK.get(0)), colour(EAR));
        assertEquals(zoomed, scale(), 0.001f);
        leave();
        open();
        assertEquals(fit, scale(), 0.001f);
    }

    @Test
    public void helpRestartsTheGuideOnlyWhenItIsHidden() throws Exception {
        open();
        AppRun.click(a, R.id.tvGuideAction);
        // Help while the guide shows its second step leaves that step in place.
        menu().performIdentifierAction(R.id.action_help, 0);
        AppRun.idle();
        guide(R.string.fill_colour, R.string.done);
        AppRun.click(a, R.id.tvGuideAction);
        // Help once the guide is hidden starts it again from its first step.
        menu().performIdentifierAction(R.id.action_help, 0);
        AppRun.idle();
        guide(R.string.zoom_image, R.string.next);
    }

    @Test
    public void backAsksBeforeLeavingTheColouringScreen() throws Exception {
        open();
        Dialog dialog = back();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.are_u_sure_exit),
                ((TextView) dialog.findViewById(R.id.tvBackDilaogTitle)).getText().toString());
        // Cancel closes the dialog and stays on the page; yes, through leave, returns to the
        // category list with one back-stack entry.
        AppRun.click(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());
        assertTrue(AppRun.visibleFragment(a) instanceof ColorfyFrag);
        leave();
        assertTrue(AppRun.visibleFragment(a) instanceof ColorfyCategoryListFrag);
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void purchaseResultAllowsAdsOnlyForWatchAdsWhileTheScreenIsOpen() throws Exception {
        open();
        // Only RESULT_OK with value watchAds allows ads; a purchase value or a cancelled watchAds
        // does not.
        result(Activity.RESULT_OK, "purchase");
        assertFalse(a.isAdsAllowed());
        result(Activity.RESULT_CANCELED, "watchAds");
        assertFalse(a.isAdsAllowed());
        result(Activity.RESULT_OK, "watchAds");
        assertTrue(a.isAdsAllowed());
        // Allowing ads also hides the watermark, and leaving the page withdraws the permission.
        assertEquals(View.GONE, a.findViewById(R.id.watermark_rel).getVisibility());
        leave();
        assertFalse(a.isAdsAllowed());
    }
}
