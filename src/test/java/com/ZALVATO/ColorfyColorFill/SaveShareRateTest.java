/*
 * Robolectric tests for saving a coloured page and for the share screen that follows.
 * colouringScreen grants storage, opens the template list and taps the first template. done fires
 * the toolbar's done action, and shareScreen chains both, keeping the ShareActivity controller in
 * share so flagThenResume can pause and resume that same instance. The tests check the saved
 * JPEG's folder, name and content, the permission path, sharing through FileProvider, the rating
 * rows with their mail and store intents, the preference and connectivity rules for the feedback
 * block and banner, and ImageHelper's logo, watermark, scaling and file-naming rules.
 */
package com.ZALVATO.ColorfyColorFill;

import static android.content.Intent.*;
import static android.graphics.Bitmap.Config.ARGB_8888;
import static android.graphics.Bitmap.Config.RGB_565;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALVATO.ColorfyColorFill.ui.MainActivity;
import com.ZALVATO.ColorfyColorFill.ui.ShareActivity;
import com.ZALVATO.ColorfyColorFill.utility.ImageHelper;
import com.ZALVATO.ColorfyColorFill.utility.PulseAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import common.rating.data.catalog.RatingCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SaveShareRateTest {
    private static final String STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private MainActivity main;
    /**
     * Controller kept so flagThenResume can run onPause and onResume on the same ShareActivity.
     */
    private ActivityController<ShareActivity> share;
    /**
     * Public Pictures folder; saved images go to its Colorfy subfolder.
     */
    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    /**
     * Depth-first search. It returns the view itself if it is a RecyclerView, otherwise the first
     * one among its descendants in child order, or null.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private void colouringScreen() throws Exception {
        AppRun.grantStorage();
        main = AppRun.startApp().get();
        AppRun.click(main, R.id.btnTemplates);
        // The fragment's outer list holds rows, and the first row's own list holds template cells.
        // Tapping the first cell's container opens the colouring screen.
        RecyclerView row = list(list(AppRun.visibleFragment(main).getView()).getChildAt(0));
        AppRun.click(row.getChildAt(0).findViewById(R.id.cont));
    }

    /**
     * Requires the done item to be visible, fires it, and idles so the save and the next start can
     * complete.
     */
    private void done() {
        Toolbar toolbar = main.findViewById(R.id.tooolBar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_done).isVisible());
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_done, 0));
        AppRun.idle();
    }

    private ShareActivity shareScreen() throws Exception {
        colouringScreen();
        done();
        share = AppRun.next(ShareActivity.class);
        return share.get();
    }

    private static Intent started() {
        return shadowOf(AppRun.app()).getNextStartedActivity();
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static int iconOf(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String textOf(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void doneSavesColouredJpegAndOpensShareScreen() throws Exception {
        colouringScreen();
        // Stamps taken before and after done bound the file name. Fixed-width digits in this
        // format compare in time order as plain strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String before = format.format(new Date());
        done();
        String after = format.format(new Date());
        Intent intent = started();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        File file = new File(intent.getStringExtra("frameLayout"));
        assertEquals(new File(pictures, "Colorfy"), file.getParentFile());
        String name = file.getName();
        assertTrue(name, name.matches("img_\\d{8}_\\d{6}\\.jpg"));
        // Characters 4 to 18 are the stamp that follows "img_".
        String stamp = name.substring(4, 19);
        assertTrue(name, stamp.compareTo(before) >= 0 && stamp.compareTo(after) <= 0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = decode(file.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        // The channel sum ranges from 0 to 765; above 735 counts as near-white and below 150 as
        // dark. The saved picture must contain both.
        boolean white = false, dark = false;
        for (int p : pixels) {
            int sum = Color.red(p) + Color.green(p) + Color.blue(p);
            white |= sum > 735;
            dark |= sum < 150;
        }
        assertTrue(white && dark);
        boolean scanned = false;
        // The save must broadcast a media scan for exactly this file.
        for (Intent broadcast : shadowOf(AppRun.app()).getBroadcastIntents()) {
            scanned |= ACTION_MEDIA_SCANNER_SCAN_FILE.equals(broadcast.getAction())
                    && Uri.fromFile(file).equals(broadcast.getData());
        }
        assertTrue(scanned);
    }

    @Test
    public void doneWithoutPermissionAsksThenSavesAfterGrant() throws Exception {
        colouringScreen();
        // The permission is revoked after the screen opens, so only the save itself meets the
        // missing permission.
        shadowOf(AppRun.app()).denyPermissions(STORAGE);
        done();
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        // The first started intent is the permission prompt, which names no component, and nothing
        // follows it.
        assertNull(started().getComponent());
        assertNull(started());
        String[] saved = new File(pictures, "Colorfy").list();
        // Nothing is saved before the grant. list returns null when the folder does not exist.
        assertTrue(saved == null || saved.length == 0);
        AppRun.grantStorage();
        // The granted result resumes the save and opens the share screen with a file that exists.
        main.onRequestPermissionsResult(101, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        AppRun.idle();
        assertTrue(new File(AppRun.next(ShareActivity.class).get().getIntent().getStringExtra("frameLayout")).isFile());
    }

    @Test
    public void shareScreenShowsPictureAndPulsingRatings() throws Exception {
        ShareActivity s = shareScreen();
        // frames then follow the clock instead of running the animations to their end at once
        ShadowChoreographer.setPaused(true);
        // Twenty 10 ms steps leave each rating icon scaled above 1 partway through its pulse.
        for (int i = 0; i < 20; i++) AppRun.idleFor(10);
        for (int id : new int[]{R.id.badImage, R.id.goodImage, R.id.excellentImage}) {
            assertTrue(s.findViewById(id).getScaleX() > 1f);
        }
        assertTrue(PulseAnimator.getInstance().isAnimating);
        SubsamplingScaleImageView image = s.findViewById(R.id.iView);
        // The image decodes in the background. Polls up to 50 times, 100 ms apart, until the view
        // reports the source width.
        for (int i = 0; i < 50 && image.getSWidth() == 0; i++) {
            Thread.sleep(100);
            AppRun.idle();
        }
        assertTrue(image.isPanEnabled() && image.isZoomEnabled());
        // The view's source size must equal the decoded size of the saved file.
        Bitmap saved = decode(s.getIntent().getStringExtra("frameLayout"), null);
        assertEquals(saved.getWidth(), image.getSWidth());
        assertEquals(saved.getHeight(), image.getSHeight());
        assertEquals(VISIBLE, shown(s, R.id.lay_helpAndFeedback));
        assertEquals(VISIBLE, shown(s, R.id.adView));
    }

    @Test
    public void pulseEndsThroughTheHandleItReturns() {
        ShadowChoreographer.setPaused(true);
        List<Object> ended = new ArrayList<>();
        // playPulse returns the handle. Stopping it clears isAnimating and calls the listener
        // once.
        YoYo.YoYoString pulse = PulseAnimator.getInstance().playPulse(new View(AppRun.app()), ended::add);
        AppRun.idleFor(100);
        assertTrue(PulseAnimator.getInstance().isAnimating);
        pulse.stop();
        assertFalse(PulseAnimator.getInstance().isAnimating);
        assertEquals(1, ended.size());
    }

    @Test
    public void shareOffersSavedFileThroughFileProvider() throws Exception {
        ShareActivity s = shareScreen();
        File file = new File(s.getIntent().getStringExtra("frameLayout"));
        AppRun.click(s, R.id.share);
        Intent chooser = started();
        assertEquals(ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(EXTRA_INTENT);
        assertEquals(ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue((send.getFlags() & FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(s.getPackageName() + ".fileprovider", uri.getAuthority());
        // The provider is built from its manifest entry so the Uri can be queried. The display
        // name and size must match the file on disk.
        Robolectric.buildContentProvider(FileProvider.class).create(s.getPackageManager()
                .getProviderInfo(new ComponentName(s, FileProvider.class), PackageManager.GET_META_DATA));
        try (Cursor c = s.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(file.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void ratingsHighlightAndSendFeedbackOrOpenStore() throws Exception {
        ShareActivity s = shareScreen();
        // Parallel arrays indexed by rating: 0 is bad, 1 is good, 2 is excellent.
        int[] rows = {R.id.bad, R.id.good, R.id.excellent};
        int[] icons = {R.id.badImage, R.id.goodImage, R.id.excellentImage};
        int[] texts = {R.id.badText, R.id.goodText, R.id.excellentText};
        int[] lit = {R.drawable.badsmile1, R.drawable.good1, R.drawable.excellent1};
        int[] plain = {R.drawable.badsmile, R.drawable.good, R.drawable.excellent};
        int[] colours = {R.color.box1, R.color.box2, R.color.box3};
        String[] names = {"_bad_", "_good_", "_excellent_"};
        IntentForResult asked = null;
        for (int i = 0; i < 3; i++) {
            AppRun.click(s, rows[i]);
            for (int j = 0; j < 3; j++) {
                // Only the clicked rating shows its lit icon and its colour; the other two show
                // plain icons and black text.
                assertEquals(i == j ? lit[j] : plain[j], iconOf(s, icons[j]));
                assertEquals(s.getColor(i == j ? colours[j] : R.color.black),
                        ((TextView) s.findViewById(texts[j])).getCurrentTextColor());
            }
            int[] shownIds = {R.id.information1, R.id.information2, R.id.rateText};
            int[][] catalog = {RatingCatalog.titles, RatingCatalog.descriptions, RatingCatalog.labels};
            for (int k = 0; k < 3; k++) {
                // The RatingCatalog arrays are indexed by rating, and each entry's resource name
                // must contain the matching _bad_, _good_ or _excellent_.
                assertTrue(s.getResources().getResourceEntryName(catalog[k][i]).contains(names[i]));
                assertEquals(s.getString(catalog[k][i]), textOf(s, shownIds[k]));
            }
            assertEquals(lit[i], iconOf(s, R.id.rateimage));
            assertEquals(VISIBLE, shown(s, R.id.rateClick));
            assertEquals(s.getColor(colours[i]), ((ColorDrawable) s.findViewById(R.id.rateClick).getBackground()).getColor());
            // rateClick always starts for a result with code 9999.
            AppRun.click(s, R.id.rateClick);
            asked = shadowOf(s).getNextStartedActivityForResult();
            assertEquals(9999, asked.requestCode);
            // Excellent opens this package's store page. The loop stops here, so asked holds the
            // store request.
            if (i == 2) {
                assertEquals(ACTION_VIEW, asked.intent.getAction());
                assertTrue(asked.intent.getDataString().endsWith("/details?id=" + s.getPackageName()));
                break;
            }
            // Bad and good both send mail through a chooser. Bad uses the help title with
            // suggestion_str text; good uses the suggestion title with feedback_str text.
            assertEquals(ACTION_CHOOSER, asked.intent.getAction());
            assertEquals(s.getString(i == 0 ? R.string.help : R.string.suggestion),
                    asked.intent.getCharSequenceExtra(EXTRA_TITLE).toString());
            Intent mail = asked.intent.getParcelableExtra(EXTRA_INTENT);
            assertEquals(ACTION_SENDTO, mail.getAction());
            assertEquals("mailto", mail.getData().getScheme());
            assertEquals(s.getString(R.string.emailSupport), mail.getData().getSchemeSpecificPart());
            assertEquals(s.getString(R.string.app_name) + " 1.9", mail.getStringExtra(EXTRA_SUBJECT));
            assertEquals(s.getString(i == 0 ? R.string.suggestion_str : R.string.feedback_str),
                    mail.getStringExtra(EXTRA_TEXT));
        }
        // Even a cancelled result for the store request sets helpAndFeedback and hides the
        // feedback block.
        shadowOf(s).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(s).getBoolean("helpAndFeedback", false));
        assertEquals(GONE, shown(s, R.id.lay_helpAndFeedback));
    }

    @Test
    public void moreAppsDoneAndBackLeaveShareScreen() throws Exception {
        ShareActivity s = shareScreen();
        AppRun.click(s, R.id.more_apps);
        Intent page = started();
        assertEquals(ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("/developer?id=" + s.getString(R.string.moreApp)));
        AppRun.click(s, R.id.fabDone);
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(s.isFinishing());
        AppRun.click(s, R.id.fabBack);
        assertTrue(s.isFinishing());
    }

    @Test
    public void feedbackAndBannerFollowFlagAndConnection() throws Exception {
        ShareActivity s = shareScreen();
        // moreApps stays GONE in every state below.
        assertEquals(GONE, shown(s, R.id.moreApps));
        // With the flag set, resuming hides feedback. setBannerVisibility(false) hides the banner
        // even while online.
        flagThenResume(true);
        assertEquals(GONE, shown(s, R.id.lay_helpAndFeedback));
        assertEquals(GONE, shown(s, R.id.moreApps));
        s.setBannerVisibility(false);
        assertEquals(GONE, shown(s, R.id.adView));
        // Clearing the flag shows feedback again. After the network drops and the flag is set
        // again, setBannerVisibility(true) cannot show the banner.
        flagThenResume(false);
        assertEquals(VISIBLE, shown(s, R.id.lay_helpAndFeedback));
        shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        flagThenResume(true);
        assertEquals(GONE, shown(s, R.id.lay_helpAndFeedback));
        assertEquals(GONE, shown(s, R.id.moreApps));
        s.setBannerVisibility(true);
        assertEquals(GONE, shown(s, R.id.adView));
    }

    /**
     * Writes helpAndFeedback synchronously with commit, then pauses and resumes the share screen
     * so it reads the flag again.
     */
    private void flagThenResume(boolean set) {
        PreferenceManager.getDefaultSharedPreferences(AppRun.app()).edit().putBoolean("helpAndFeedback", set).commit();
        share.pause().resume();
        AppRun.idle();
    }

    @Test
    public void watermarkPiecesFollowTheirSizeRules() {
        Context app = AppRun.app();
        ImageHelper helper = ImageHelper.getInstance();
        // margin1dp rounded to pixels. A logo for width 1080 at scale 1 must measure 360 + dp by
        // 72 + dp.
        int dp = Math.round(app.getResources().getDimension(R.dimen.margin1dp));
        assertSize(helper.createLogoBitmap(app, 1080, 1f), 360 + dp, 72 + dp);
        Bitmap original = Bitmap.createBitmap(900, 600, RGB_565);
        original.eraseColor(Color.WHITE);
        Bitmap stamp = Bitmap.createBitmap(600, 120, ARGB_8888);
        stamp.eraseColor(Color.RED);
        Bitmap marked = helper.addWatermark(app, original, stamp);
        // The result keeps the original's RGB_565 config and its 900x600 size.
        assertEquals(RGB_565, marked.getConfig());
        assertSize(marked, 900, 600);
        // The stamp ends at the inner bottom-right corner, margin in from each edge. Red at
        // right-298/bottom-58 and at right-2/bottom-2, with white just left, right, above and
        // below, means the 600x120 stamp is drawn at 300x60.
        int margin = Math.round(app.getResources().getDimension(R.dimen.pir_watermark_margin));
        int right = 900 - margin, bottom = 600 - margin;
        assertEquals(Color.RED, marked.getPixel(right - 298, bottom - 58));
        assertEquals(Color.RED, marked.getPixel(right - 2, bottom - 2));
        for (int[] p : new int[][]{{right - 302, bottom - 30}, {right + 2, bottom - 30}, {right - 150, bottom - 62}, {600, bottom + 2}}) {
            assertEquals(Color.WHITE, marked.getPixel(p[0], p[1]));
        }
        // scaleToFit keeps the aspect ratio inside the box. 400x800 into 500x600 scales by
        // min(1.25, 0.75) = 0.75, giving 300x600; 800x400 into 600x1000 gives 600x300; 500x500
        // into 200x300 scales by 0.4, giving 200x200.
        assertSize(helper.scaleToFit(Bitmap.createBitmap(400, 800, ARGB_8888), 500, 600), 300, 600);
        assertSize(helper.scaleToFit(Bitmap.createBitmap(800, 400, ARGB_8888), 600, 1000), 600, 300);
        assertSize(helper.scaleToFit(Bitmap.createBitmap(500, 500, ARGB_8888), 200, 300), 200, 200);
    }

    /**
     * Compares "WxH" strings so a failure shows both dimensions at once.
     */
    private static void assertSize(Bitmap bitmap, int width, int height) {
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void imageFilesGoUnderColorfyAndSavingFailsWithoutFolder() throws Exception {
        ImageHelper helper = ImageHelper.getInstance();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, ARGB_8888);
        File colorfy = new File(pictures, "Colorfy");
        // A plain file named Colorfy blocks the folder, so createImageFile and saveBitmap return
        // null, also with a null name.
        assertTrue(colorfy.createNewFile());
        assertNull(helper.createImageFile(null, "x", ".jpg"));
        assertNull(helper.saveBitmap(bitmap, "x"));
        assertNull(helper.saveBitmap(bitmap, null));
        assertTrue(colorfy.delete());
        // With a name, the result is Colorfy/<name><extension> and no file is created. Without
        // one, it goes under Colorfy/Images with an img_ timestamp name.
        File named = helper.createImageFile("pic", null, ".png");
        assertEquals(new File(colorfy, "pic.png"), named);
        assertFalse(named.exists());
        File images = helper.createImageFile(null, "x", ".jpg");
        assertEquals(new File(colorfy, "Images"), images.getParentFile());
        assertTrue(images.getName(), images.getName().matches("img_\\d{8}_\\d{6}\\.jpg"));
    }
}
