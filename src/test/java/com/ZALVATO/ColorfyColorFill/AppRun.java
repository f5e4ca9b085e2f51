/*
 * Test helpers that start the app under Robolectric and drive its main looper by hand. startApp
 * runs the launcher, moves the clock past the splash, then builds the activity the splash started;
 * click and idle let queued work settle after each action, and screenshot renders the window to a
 * PNG. Timing goes through the paused main looper, so posted and delayed work runs only when idle
 * or idleFor is called.
 */
package com.ZALVATO.ColorfyColorFill;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.ZALVATO.ColorfyColorFill.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does and drives it as a user would, for the launcher and the tests.
 */
public final class AppRun {
    private AppRun() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        // Runs the tasks already due without moving the clock; idleFor also advances the clock, so
        // delayed posts fire.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The launcher activity from the manifest, started with the launch intent.
     */
    public static ActivityController<? extends Activity> startLauncher() throws Exception {
        // As on a device, the public folders (Pictures ...) lie in the external storage directory.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Registers the lifecycle initializer provider, which a device creates before any
        // activity, so the process lifecycle owner is ready.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    /**
     * Starts the launcher activity and lets its 2000 ms splash hand over to the activity it opens.
     */
    public static ActivityController<MainActivity> startApp() throws Exception {
        ActivityController<? extends Activity> splash = startLauncher();
        idleFor(2000);
        ActivityController<MainActivity> main = next(MainActivity.class);
        // Takes the splash through the rest of its lifecycle, so only the main activity stays
        // live.
        splash.pause().stop().destroy();
        idle();
        return main;
    }

    /**
     * The activity the app last asked to start, created and shown as Android would.
     */
    public static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // Each call consumes one started intent, so no start, or a start of another class, fails
        // with AssertionError.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    public static Fragment visibleFragment(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        // Null when no fragment is visible.
        return null;
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        // performClick is false when no click listener ran, which fails the test instead of
        // passing silently.
        if (!view.performClick()) {
            throw new AssertionError("nothing handled the click on " + view);
        }
        idle();
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view, so the activity has to be visible.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Written under target in the working directory, replacing any earlier file of that name.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
