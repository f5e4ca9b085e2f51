/*
 * Starts the app from the launcher under Robolectric and follows it to the app-open ad request.
 * First it checks that the application singleton and the shared category catalog are set up before
 * any activity starts. It then checks that the splash screen shows the app name and opens
 * MainActivity 2000 ms after launch, not at 1999 ms. Last, it backgrounds and returns to
 * MainActivity to trigger an app-open ad request. AppRun drives the activity lifecycles and the
 * main looper clock, and adLog reads the captured "AppOpenManager" log lines so each step can be
 * compared in order.
 */
package com.ZALVATO.ColorfyColorFill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import app.catalog.CategoryCatalog;

import com.ZALVATO.ColorfyColorFill.ui.App;
import com.ZALVATO.ColorfyColorFill.ui.MainActivity;
import com.ZALVATO.ColorfyColorFill.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Test
    public void startsThroughSplashAndAsksForAppOpenAdOnReturn() throws Exception {
        assertSame(AppRun.app(), App.instance);
        // The catalog holds 11 categories, and App.categories must be that same list object rather
        // than a copy.
        assertEquals(11, App.categories.size());
        assertSame(CategoryCatalog.getInstance().getCategories(), App.categories);

        long launched = SystemClock.uptimeMillis();
        ActivityController<? extends Activity> splash = AppRun.startLauncher();
        assertTrue(splash.get() instanceof SplashActivity);
        assertNotNull(SplashActivity.interstitialAdHelper);
        ViewGroup root = (ViewGroup) shadowOf(splash.get()).getContentView();
        assertEquals(splash.get().getString(R.string.app_name),
                ((TextView) root.getChildAt(1)).getText().toString());

        // Moves the clock to 1999 ms after launch, subtracting the time already spent creating the
        // splash, so that the next single millisecond lands exactly on 2000 ms.
        AppRun.idleFor(launched + 1999 - SystemClock.uptimeMillis());
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());
        // This one extra millisecond makes the splash start MainActivity and finish itself.
        AppRun.idleFor(1);
        ActivityController<MainActivity> main = AppRun.next(MainActivity.class);
        assertTrue(splash.get().isFinishing());
        // The splash is taken through to destroy so that only MainActivity's lifecycle affects the
        // ad manager from here on.
        splash.pause().stop().destroy();
        AppRun.idle();
        // A cold start through the splash logs nothing under the ad tag.
        assertEquals(List.of(), adLog());

        // Stopping for 1000 ms and then starting again simulates a return from the background.
        main.pause().stop();
        AppRun.idleFor(1000);
        main.start().resume();
        // No ad is loaded at this point, so the manager logs that it cannot show one before it
        // logs onStart.
        assertEquals(List.of("Can not show ad.", "onStart"), adLog());
        // Running the looper delivers the load failure that the AppOpenAd stub posts, which
        // appends the loading error.
        AppRun.idle();
        assertEquals(List.of("Can not show ad.", "onStart", "error in loading"), adLog());
    }

    /**
     * Returns the messages in the order they were logged, so a missing, extra or reordered ad step
     * makes the list comparison fail.
     */
    private static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
