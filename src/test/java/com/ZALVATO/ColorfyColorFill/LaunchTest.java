/*
 * Checks that the launcher entry is SplashActivity and that starting the app reaches HomeFragment
 * with the Templates button shown. Also checks that ReflectiveFactory builds an object through its
 * no-argument or its Bitmap.Config constructor.
 */
package com.ZALVATO.ColorfyColorFill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.ZALVATO.ColorfyColorFill.scale_image.ReflectiveFactory;
import com.ZALVATO.ColorfyColorFill.ui.HomeFragment;
import com.ZALVATO.ColorfyColorFill.ui.MainActivity;
import com.ZALVATO.ColorfyColorFill.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Subject for ReflectiveFactory; config records which constructor ran, and is null for the
     * no-argument one.
     */
    public static class Target {
        final Bitmap.Config config;

        public Target() {
            config = null;
        }

        public Target(Bitmap.Config config) {
            this.config = config;
        }
    }

    @Test
    public void launcherActivityLeadsToHomeScreen() throws Exception {
        assertEquals(SplashActivity.class.getName(), AppRun.app().getPackageManager()
                .getLaunchIntentForPackage(AppRun.app().getPackageName()).getComponent().getClassName());
        MainActivity activity = AppRun.startApp().get();
        assertTrue(AppRun.visibleFragment(activity) instanceof HomeFragment);
        assertTrue(activity.findViewById(R.id.btnTemplates).isShown());
    }

    @Test
    public void reflectiveFactoryBuildsWithAndWithoutConfig() throws Exception {
        // Without a config the no-argument constructor runs; with one, the single-argument
        // constructor receives it. Object has no Bitmap.Config constructor, so create throws
        // NoSuchMethodException.
        assertNull(new ReflectiveFactory<>(Target.class).create().config);
        assertSame(Bitmap.Config.RGB_565,
                new ReflectiveFactory<>(Target.class, Bitmap.Config.RGB_565).create().config);
        assertThrows(NoSuchMethodException.class,
                () -> new ReflectiveFactory<>(Object.class, Bitmap.Config.ARGB_8888).create());
    }
}
