/*
 * Robolectric tests for the screen that lists saved pictures from the Colorfy folder under public
 * Pictures. Each test writes small image files with chosen modification times through image, opens
 * the screen from home through open, and waits in loaded until the progress bar is gone. Cells are
 * identified with pathAt, which taps a cell and reads the path carried by the ShareActivity
 * intent; askDelete opens a cell's delete dialog. The tests cover the storage request, thumbnail
 * loading, newest-first order, which extensions count, delete with confirmation, and the empty
 * layout. The field main keeps the home activity so a test can open the folder screen again.
 */
package com.ZALVATO.ColorfyColorFill;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZALVATO.ColorfyColorFill.ui.FolderActivity;
import com.ZALVATO.ColorfyColorFill.ui.MainActivity;
import com.ZALVATO.ColorfyColorFill.ui.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FolderActivityTest {
    /**
     * Folder the screen reads; image creates it on demand.
     */
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Colorfy");
    /**
     * Home activity from the latest launch, reused to start the folder screen again.
     */
    private MainActivity main;

    @Test
    public void myCreationAsksForStorageThenListsImagesWithThumbnails() throws Exception {
        // Written before launch so the first listing holds one file.
        image("a.jpg", 1000_000);
        main = AppRun.startApp().get();
        AppRun.click(main, R.id.btnMyCreation);
        // Without the grant, tapping My Creation asks for storage with request code 101.
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(AppRun.app()).getNextStartedActivity().getAction());
        // The queue holds nothing after the permission prompt, so FolderActivity has not started
        // before the grant.
        assertNull(shadowOf(AppRun.app()).peekNextStartedActivity());
        AppRun.grantStorage();
        // The result is delivered by hand with the grant already in place, and only then does
        // FolderActivity start.
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        FolderActivity folder = AppRun.next(FolderActivity.class).get();
        GridView grid = loaded(folder);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, folder.findViewById(R.id.mainLayout).getVisibility());
        assertEquals(View.GONE, folder.findViewById(R.id.subLayout).getVisibility());
        ImageView slide = grid.getChildAt(0).findViewById(R.id.slide);
        Drawable first = slide.getDrawable();
        // The cell shows either the loading placeholder or the finished thumbnail of intrinsic
        // width 600, depending on how far the background load has got.
        assertTrue(shadowOf(first).getCreatedFromResId() == R.drawable.ic_loading
                || first.getIntrinsicWidth() == 600);
        // Polls up to 100 steps, each 100 ms idle plus 50 ms real sleep, until the placeholder is
        // replaced.
        for (int i = 0; i < 100 && slide.getDrawable().getIntrinsicWidth() != 600; i++) {
            pause();
        }
        assertEquals(600, slide.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void tappingCellOpensShareWithItsPath() throws Exception {
        File older = image("a.jpg", 1000_000);
        image("b.png", 2000_000);
        // b.png is newer, so it sits at position 0 and the older a.jpg at position 1.
        assertEquals(older.getPath(), pathAt(open(), 1));
    }

    @Test
    public void deleteAsksThenYesDeletesAndReloadsNoKeeps() throws Exception {
        File older = image("a.jpg", 1000_000);
        File newer = image("b.png", 2000_000);
        GridView grid = open();
        Activity folder = (Activity) grid.getContext();
        // Position 0 holds the newer file.
        Dialog dialog = askDelete(grid, 0);
        assertEquals(main.getString(R.string.do_you_want_to_delete),
                ((TextView) dialog.findViewById(R.id.tvBackDilaogTitle)).getText().toString());
        assertEquals("Yes", word(dialog, R.id.yes));
        assertEquals("No", word(dialog, R.id.cancel));
        // No closes the dialog and leaves both the file and the two-cell list as they were.
        AppRun.click(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());
        assertTrue(newer.exists());
        assertEquals(2, grid.getAdapter().getCount());

        // Yes deletes only the chosen cell's file. The list reloads, so loaded waits again before
        // the count.
        AppRun.click(askDelete(grid, 0).findViewById(R.id.yes));
        assertFalse(newer.exists());
        assertTrue(older.exists());
        loaded(folder);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(older.getPath(), pathAt(grid, 0));

        // Removing the last file swaps the grid layout for the empty layout.
        AppRun.click(askDelete(grid, 0).findViewById(R.id.yes));
        loaded(folder);
        assertFalse(older.exists());
        assertEquals(View.VISIBLE, folder.findViewById(R.id.subLayout).getVisibility());
        assertEquals(View.GONE, folder.findViewById(R.id.mainLayout).getVisibility());
    }

    @Test
    public void thumbnailLoadStillPendingWhenYesIsPressedLoadsItsOwnImage() throws Exception {
        File older = image("a.jpg", 1000_000);
        image("b.png", 2000_000);
        GridView grid = open();
        Dialog dialog = askDelete(grid, 0);
        // the grid binds the second cell again; its thumbnail load is posted, not yet run
        grid.getAdapter().getView(1, grid.getChildAt(1), grid);
        // The delete runs while the rebound cell's thumbnail load is still pending. Afterwards the
        // list must hold only the older file.
        dialog.findViewById(R.id.yes).performClick();
        loaded((Activity) grid.getContext());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(older.getPath(), pathAt(grid, 0));
    }

    @Test
    public void yesOnFileAlreadyGoneKeepsListAndStillAsksForScan() throws Exception {
        File file = image("a.jpg", 1000_000);
        GridView grid = open();
        // The file vanishes behind the screen's back. Yes then leaves the stale entry in the list
        // but still broadcasts a media scan for that file's Uri.
        assertTrue(file.delete());
        Dialog dialog = askDelete(grid, 0);
        AppRun.click(dialog.findViewById(R.id.yes));
        assertFalse(dialog.isShowing());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(file.getPath(), pathAt(grid, 0));
        Intent scan = shadowOf(AppRun.app()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
    }

    @Test
    public void backFinishes() throws Exception {
        Activity folder = (Activity) open().getContext();
        AppRun.click(folder, R.id.back);
        assertTrue(folder.isFinishing());
    }

    @Test
    public void listsTheSixExtensionsNewestFirst() throws Exception {
        String[] names = {"c.jpeg", "a.JPG", "f.PNG", "b.jpg", "e.png", "d.JPEG"};
        // Times are given in seconds and multiplied to milliseconds. Sorted newest first this
        // gives b (6000), a (5000), d (4000), c (3000), e (2000), f (1000), whatever the
        // extension's case.
        long[] times = {3000, 5000, 1000, 6000, 2000, 4000};
        for (int i = 0; i < names.length; i++) {
            image(names[i], times[i] * 1000);
        }
        GridView grid = open();
        assertEquals(6, grid.getAdapter().getCount());
        String[] expected = {"b.jpg", "a.JPG", "d.JPEG", "c.jpeg", "e.png", "f.PNG"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(new File(dir, expected[i]).getPath(), pathAt(grid, i));
        }
    }

    @Test
    public void missingFolderOrOnlyOtherEntriesShowNoPictures() throws Exception {
        // With no folder at all, the empty layout shows.
        assertEquals(View.VISIBLE, ((Activity) open().getContext()).findViewById(R.id.subLayout).getVisibility());
        // A directory named sub.jpg, a .txt file, a .gif file and mixed.Jpg must all be skipped,
        // so the screen stays empty. The last one shows that only the six spellings tested above
        // count, not every mix of case.
        assertTrue(new File(dir, "sub.jpg").mkdirs());
        image("note.txt", 1000_000);
        image("anim.gif", 2000_000);
        image("mixed.Jpg", 3000_000);
        // main comes from the first open; starting the folder screen again makes it list the
        // folder anew.
        AppRun.click(main, R.id.btnMyCreation);
        Activity folder = AppRun.next(FolderActivity.class).get();
        loaded(folder);
        assertEquals(View.VISIBLE, folder.findViewById(R.id.subLayout).getVisibility());
        assertEquals(View.GONE, folder.findViewById(R.id.mainLayout).getVisibility());
    }

    /**
     * Grants storage first so the tap starts FolderActivity directly, then waits for its list.
     */
    private GridView open() throws Exception {
        AppRun.grantStorage();
        main = AppRun.startApp().get();
        AppRun.click(main, R.id.btnMyCreation);
        return loaded(AppRun.next(FolderActivity.class).get());
    }

    /**
     * Creates the folder and writes an 8x8 bitmap, as PNG when the name ends in lower-case "png"
     * and as JPEG otherwise (f.PNG therefore gets JPEG bytes). It then sets the modification time
     * in milliseconds, which drives the order.
     */
    private File image(String name, long time) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(name.endsWith("png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertTrue(file.setLastModified(time));
        return file;
    }

    /**
     * One polling step: 100 ms of idle time, then 50 ms of real time for background threads.
     */
    private static void pause() throws InterruptedException {
        AppRun.idleFor(100);
        Thread.sleep(50);
    }

    /**
     * Polls up to 100 steps while the progress bar is visible, then idles once more before
     * returning the grid.
     */
    private GridView loaded(Activity activity) throws Exception {
        for (int i = 0; i < 100 && activity.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE; i++) {
            pause();
        }
        AppRun.idle();
        return activity.findViewById(R.id.gridView1);
    }

    /**
     * Taps the delete icon on the cell and returns the dialog that appears.
     */
    private static Dialog askDelete(GridView grid, int position) {
        AppRun.click(grid.getChildAt(position).findViewById(R.id.delete));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads a dialog button's label from its first child TextView.
     */
    private static String word(Dialog dialog, int card) {
        return ((TextView) ((ViewGroup) dialog.findViewById(card)).getChildAt(0)).getText().toString();
    }

    /**
     * Taps the cell and returns the "frameLayout" extra of the ShareActivity intent it starts.
     * This also takes that intent off the started-activity queue.
     */
    private static String pathAt(GridView grid, int position) {
        AppRun.click(grid.getChildAt(position).findViewById(R.id.layout_item));
        Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("frameLayout");
    }
}
