/*
 * Robolectric tests for the home screen hosted by MainActivity. They cover the asset fonts, the
 * hidden action bar and ad views, the entry buttons, the privacy link, the exit dialog, the
 * premium button, deferred actions behind the storage permission, ad visibility against
 * connectivity, and App.getPref on a missing key. The helpers start the app on HomeFragment, skip
 * permission-prompt intents when reading started activities, and check fonts by comparing text
 * widths. Permission results are passed to onRequestPermissionsResult by hand, so each test
 * chooses exactly which code and result array arrive.
 */
package com.ZALVATO.ColorfyColorFill;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ZALVATO.ColorfyColorFill.ui.App;
import com.ZALVATO.ColorfyColorFill.ui.ColorfyCategoryListFrag;
import com.ZALVATO.ColorfyColorFill.ui.FolderActivity;
import com.ZALVATO.ColorfyColorFill.ui.HomeFragment;
import com.ZALVATO.ColorfyColorFill.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Permission array passed in the hand-made results.
     */
    private static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE};

    /**
     * Starts the app and requires HomeFragment to be the visible fragment before returning.
     */
    private static MainActivity home() throws Exception {
        MainActivity activity = AppRun.startApp().get();
        assertTrue(AppRun.visibleFragment(activity) instanceof HomeFragment);
        return activity;
    }

    /**
     * Discards started intents carrying the permission-request action, so a prompt cannot hide the
     * real launch. Returns null when nothing else remains.
     */
    private static Intent started() {
        Intent intent;
        do {
            intent = shadowOf(AppRun.app()).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Gives a copy of the view's paint the asset typeface. The view's own paint must then measure
     * the same sample text within 0.01 px.
     */
    private static void assertFont(String font, MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        Paint paint = new Paint(view.getPaint());
        paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), font));
        assertEquals(paint.measureText("Color Book 42"), view.getPaint().measureText("Color Book 42"), 0.01f);
    }

    @Test
    public void homeShowsAssetFontsHidesBarsAndOpensItsEntries() throws Exception {
        MainActivity activity = home();
        assertFont("cyberfunk.ttf", activity, R.id.tvAdultColoringBook);
        assertFont("futura_bk.ttf", activity, R.id.tvTemplates);
        assertFont("futura_bk.ttf", activity, R.id.tvMyCreation);
        assertFont("futura_bk.ttf", activity, R.id.tvPrivacyPolicy);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.adContainerView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rLayoutNativeAd).getVisibility());

        // With the grant in place, the taps below act at once instead of asking.
        AppRun.grantStorage();
        AppRun.click(activity, R.id.btnTemplates);
        assertTrue(AppRun.visibleFragment(activity) instanceof ColorfyCategoryListFrag);
        // Back from the template list returns to home so My Creation can be tapped.
        activity.onBackPressed();
        AppRun.idle();
        AppRun.click(activity, R.id.btnMyCreation);
        assertEquals(FolderActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensOnlyWhenAnAppResolvesIt() throws Exception {
        MainActivity activity = home();
        // Nothing handles the URL yet, so the tap starts no activity.
        AppRun.click(activity, R.id.tvPrivacyPolicy);
        assertNull(started());
        Uri url = Uri.parse(activity.getString(R.string.privacyPolicyURL));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A resolver registered for exactly this ACTION_VIEW intent makes the same tap start it.
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, url), browser);
        AppRun.click(activity, R.id.tvPrivacyPolicy);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getData());
    }

    @Test
    public void backShowsExitDialogWhoseYesFinishesAfter200Ms() throws Exception {
        MainActivity activity = home();
        activity.onBackPressed();
        AppRun.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled; only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        ViewGroup yes = dialog.findViewById(R.id.yes);
        ViewGroup no = dialog.findViewById(R.id.cancel);
        assertTrue(yes instanceof CardView && no instanceof CardView);
        assertEquals(activity.getString(R.string.yes), text(yes.getChildAt(0)));
        assertEquals(activity.getString(R.string.no), text(no.getChildAt(0)));

        AppRun.click(no);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // After No, two further backs reshow the same dialog instance rather than stacking a new
        // one.
        activity.onBackPressed();
        activity.onBackPressed();
        AppRun.idle();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());

        // A child placed in the ad slot lets the test see that Yes empties it.
        ViewGroup adSlot = dialog.findViewById(R.id.adlayout);
        adSlot.addView(new View(activity));
        long clicked = SystemClock.uptimeMillis();
        AppRun.click(yes);
        assertEquals(0, adSlot.getChildCount());
        assertFalse(dialog.isShowing());
        // Finishing is delayed 200 ms from the click. Idling to 199 ms after the click leaves the
        // activity open, and one more millisecond finishes it. The subtraction removes clock time
        // already spent in the click.
        AppRun.idleFor(clicked + 199 - SystemClock.uptimeMillis());
        assertFalse(activity.isFinishing());
        AppRun.idleFor(1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchaseResultKeepsGoPremiumLabel() throws Exception {
        MainActivity activity = home();
        // Go Premium starts no activity.
        AppRun.click(activity, R.id.llayoutGoPremium);
        assertNull(started());
        HomeFragment home = (HomeFragment) AppRun.visibleFragment(activity);
        // A result with code 1923 and value "purchase" still leaves the label at go_premium.
        home.onActivityResult(1923, Activity.RESULT_OK, new Intent().putExtra("value", "purchase"));
        assertEquals(activity.getString(R.string.go_premium), text(activity.findViewById(R.id.tvGoPremium)));
    }

    @Test
    public void handleActionWaitsForStorageGrantAndReplaysTheLatest() throws Exception {
        MainActivity activity = home();
        // handleAction without the grant asks for nothing by itself; only the later button taps
        // request permission.
        activity.handleAction("GALLERY");
        activity.handleAction("HELP");
        AppRun.idle();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AppRun.click(activity, R.id.btnMyCreation);
        // Both taps come before any grant. Templates is the later one, and it is what a grant
        // replays.
        AppRun.click(activity, R.id.btnTemplates);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // The shadow already grants storage, yet denied, empty and wrong-code results must replay
        // nothing, so home stays visible.
        AppRun.grantStorage();
        activity.onRequestPermissionsResult(101, STORAGE, new int[] {PERMISSION_DENIED});
        activity.onRequestPermissionsResult(101, STORAGE, new int[0]);
        activity.onRequestPermissionsResult(7, STORAGE, new int[] {PERMISSION_GRANTED});
        AppRun.idle();
        assertTrue(AppRun.visibleFragment(activity) instanceof HomeFragment);
        // Only code 101 with PERMISSION_GRANTED opens the template list. No activity is started
        // for the earlier My Creation tap.
        activity.onRequestPermissionsResult(101, STORAGE, new int[] {PERMISSION_GRANTED});
        AppRun.idle();
        assertTrue(AppRun.visibleFragment(activity) instanceof ColorfyCategoryListFrag);
        assertNull(started());
    }

    @Test
    public void grantReachingARecreatedActivityReplaysTheAction() throws Exception {
        // The request is made before recreate and the grant reaches the new instance. The template
        // list must still open, so the waiting action survives recreation.
        ActivityController<MainActivity> main = AppRun.startApp();
        AppRun.click(main.get(), R.id.btnTemplates);
        main.recreate();
        AppRun.idle();
        AppRun.grantStorage();
        main.get().onRequestPermissionsResult(101, STORAGE, new int[] {PERMISSION_GRANTED});
        AppRun.idle();
        assertTrue(AppRun.visibleFragment(main.get()) instanceof ColorfyCategoryListFrag);
    }

    @Test
    public void adContainerFollowsConnection() throws Exception {
        MainActivity activity = home();
        View banner = activity.findViewById(R.id.adContainerView);
        // setAdVisible shows or hides the banner directly. updateAdVisibility recomputes it from
        // connectivity and shows it while a network is active.
        activity.setAdVisible(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.setAdVisible(false);
        assertEquals(View.GONE, banner.getVisibility());
        activity.updateAdVisibility();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // With no active network, setAdVisible(true) still shows the banner until
        // updateAdVisibility hides it. After that, setAdVisible(true) keeps it GONE.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        activity.setAdVisible(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.updateAdVisibility();
        assertEquals(View.GONE, banner.getVisibility());
        activity.setAdVisible(true);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void getPrefGivesEmptyTextForMissingKey() {
        // A key that was never stored reads as empty text.
        assertEquals("", App.getPref("never_set"));
    }
}
