/*
 * Exercises the Templates path from the home screen on a fixed 360x640dp xhdpi screen, so that
 * RecyclerView rows lay out in a predictable way. The Templates button first asks for external
 * storage permission with request code 101. The category list opens only after a granted result,
 * and it shows the ad banner only when a network is active. Each row of that list is checked for
 * its title, its icon and a nested list of rendered thumbnails. Opening one category's item list
 * should render its pictures, and leaving it should drop them again. Categories come from the
 * CategoryCatalog singleton and persist between tests, which is why the @Before step releases
 * them.
 */
package com.ZALVATO.ColorfyColorFill;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.CategoryCatalog;
import app.catalog.ColorfyCategory;
import app.catalog.ColorfyItem;

import com.ZALVATO.ColorfyColorFill.adapter.ColorfyListAdapter;
import com.ZALVATO.ColorfyColorFill.ui.App;
import com.ZALVATO.ColorfyColorFill.ui.ColorfyCategoryListFrag;
import com.ZALVATO.ColorfyColorFill.ui.ColorfyListFrag;
import com.ZALVATO.ColorfyColorFill.ui.HomeFragment;
import com.ZALVATO.ColorfyColorFill.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TemplatesTest {
    @Before
    public void forgetRenderedThumbnails() {
        CategoryCatalog.getInstance().getCategories().forEach(ColorfyCategory::release);
    }

    @Test
    public void templatesAsksForStorageThenOpensCategoryList() throws Exception {
        MainActivity activity = AppRun.startApp().get();
        AppRun.click(activity, R.id.btnTemplates);
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Asking for permission alone does not leave the home screen.
        assertTrue(AppRun.visibleFragment(activity) instanceof HomeFragment);

        grant(activity);
        assertTrue(AppRun.visibleFragment(activity) instanceof ColorfyCategoryListFrag);
        ActionBar bar = activity.getSupportActionBar();
        assertTrue(bar.isShowing());
        assertEquals("Templates", bar.getTitle().toString());
        // The up arrow must be enabled so that the user can return to the home screen.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adContainerView).getVisibility());

        List<ColorfyCategory> categories = CategoryCatalog.getInstance().getCategories();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(11, list.getAdapter().getItemCount());
        for (int i = 0; i < 11; i++) {
            // Only rows on screen have view holders, so each category is scrolled into view and
            // allowed to settle before its row is looked up.
            list.scrollToPosition(i);
            settle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(categories.get(i).title,
                    ((TextView) row.findViewById(R.id.tvColorifyCatTitle)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.ivColorifyCatIcon)).getDrawable());
            RecyclerView items = row.findViewById(R.id.rvColorifyCat);
            assertEquals(categories.get(i).items.size(), items.getAdapter().getItemCount());
            View thumb = items.getChildAt(0);
            // The first thumbnail must already hold a PictureDrawable, and its progress bar must
            // be gone, which shows that loading finished during settle().
            assertTrue(((ImageView) thumb.findViewById(R.id.ivImage)).getDrawable() instanceof PictureDrawable);
            assertEquals(View.GONE, thumb.findViewById(R.id.progressBar).getVisibility());
        }

        activity.onBackPressed();
        AppRun.idle();
        assertTrue(AppRun.visibleFragment(activity) instanceof HomeFragment);
    }

    @Test
    public void deniedGrantStaysHomeAndOfflineHidesBanner() throws Exception {
        MainActivity activity = AppRun.startApp().get();
        AppRun.click(activity, R.id.btnTemplates);
        Object request = shadowOf(activity).getLastRequestedPermission();
        // A denied result for the same request code neither opens the list nor asks again; the
        // assertSame below checks that no new request replaced the earlier one.
        activity.onRequestPermissionsResult(101, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PERMISSION_DENIED});
        AppRun.idle();
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        assertTrue(AppRun.visibleFragment(activity) instanceof HomeFragment);

        // With no active network the list still opens, but the banner container is hidden.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        grant(activity);
        assertTrue(AppRun.visibleFragment(activity) instanceof ColorfyCategoryListFrag);
        assertEquals(View.GONE, activity.findViewById(R.id.adContainerView).getVisibility());
    }

    @Test
    public void categoryItemListShowsAndReleasesItems() throws Exception {
        MainActivity activity = AppRun.startApp().get();
        ColorfyCategory category = App.categories.get(0);
        Bundle args = new Bundle();
        // The category is passed as a Serializable under the "svg" key, which is the argument
        // ColorfyListFrag is expected to read.
        args.putSerializable("svg", category);
        activity.replaceFragment(ColorfyListFrag.class.getName(), "list", args);
        settle();
        assertEquals(category.title, activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter's item list is kept so that the same item objects can be inspected after the
        // fragment is gone.
        List<ColorfyItem> items = ((ColorfyListAdapter) list.getAdapter()).items;
        assertEquals(category.items.size(), list.getAdapter().getItemCount());
        assertNotNull(items.get(0).drawable);

        activity.onBackPressed();
        AppRun.idle();
        assertTrue(AppRun.visibleFragment(activity) instanceof HomeFragment);
        for (ColorfyItem item : items) {
            // Leaving the list must release the drawable of every item, not only of those that
            // were on screen.
            assertNull(item.drawable);
        }
    }

    /**
     * Marks storage as granted through AppRun and then delivers the result by hand with request
     * code 101, matching the code the activity asked with, before letting the UI settle.
     */
    private static void grant(MainActivity activity) {
        AppRun.grantStorage();
        activity.onRequestPermissionsResult(101, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PERMISSION_GRANTED});
        settle();
    }

    /**
     * Advances the clock 150 ms in three 50 ms steps, so tasks posted while one step runs get a
     * later step in which to run.
     */
    private static void settle() {
        for (int i = 0; i < 3; i++) {
            AppRun.idleFor(50);
        }
    }
}
