package coloring.app.common.base;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ZALVATO.ColorfyColorFill.R;

/**
 * Shared host of the app's fragments and of the toolbar's options menu. Fragments toggle the menu
 * items they need; every change refreshes the menu.
 */
public class BaseActivity extends AppCompatActivity {
    private boolean doneVisible, galleryVisible, helpVisible, privacyVisible;

    /**
     * Shows the named fragment in the container, tagged with its class name. With a back stack
     * name the transaction is added to the back stack under it, so back returns to the previous
     * fragment.
     */
    public void replaceFragment(String fragmentClassName, String backStackName, Bundle args) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClassName);
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, fragmentClassName);
        if (backStackName != null) {
            transaction.addToBackStack(backStackName);
        }
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.action_done).setVisible(doneVisible);
        menu.findItem(R.id.action_gallery).setVisible(galleryVisible);
        menu.findItem(R.id.action_help).setVisible(helpVisible);
        menu.findItem(R.id.action_privacy).setVisible(privacyVisible);
        return true;
    }

    public void setMenuVisible(boolean visible) {
        doneVisible = galleryVisible = helpVisible = privacyVisible = visible;
        invalidateOptionsMenu();
    }

    public void setDoneVisible(boolean visible) {
        doneVisible = visible;
        invalidateOptionsMenu();
    }

    public void setGalleryVisible(boolean visible) {
        galleryVisible = visible;
        invalidateOptionsMenu();
    }

    public void setHelpVisible(boolean visible) {
        helpVisible = visible;
        invalidateOptionsMenu();
    }

    public void setPrivacyVisible(boolean visible) {
        privacyVisible = visible;
        invalidateOptionsMenu();
    }

    /**
     * Shows or hides the toolbar's up arrow.
     */
    public void setBackVisible(boolean visible) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
    }
}
