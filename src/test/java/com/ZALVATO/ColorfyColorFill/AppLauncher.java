package com.ZALVATO.ColorfyColorFill;

import com.ZALVATO.ColorfyColorFill.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric, its host here: the Application, then the launcher activity,
 * then whatever the splash opens. Prints where the app is and saves the screen as a PNG.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        MainActivity activity = AppRun.startApp().get();
        System.out.println("Activity: " + activity.getClass().getSimpleName());
        System.out.println("Fragment: " + AppRun.visibleFragment(activity).getClass().getSimpleName());
        System.out.println("Screen: " + AppRun.screenshot(activity, "screen.png").getAbsolutePath());
    }
}
