/*
 * Hosts the app's fragments. onCreate attaches a banner ad unless the user is licensed, installs
 * the toolbar and places HomeFragment; later screens are reached through handleAction. Actions
 * that need storage run only if the permission check passes. The action name is kept in
 * pendingAction and saved across recreation, so onRequestPermissionsResult can replay it after a
 * grant. A back press goes to HomeFragment's exit dialog or to ColorfyFrag's own back handling
 * before the default behaviour.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import coloring.app.common.base.BaseActivity;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.utility.ConnectionChecker;
import com.ZALVATO.ColorfyColorFill.utility.FontUtils;
import com.ZALVATO.ColorfyColorFill.utility.StoragePermissionHelper;
import com.google.android.gms.ads.AdView;

public class MainActivity extends BaseActivity {

    /**
     * Holds the banner. setAdVisible and updateAdVisibility show or hide it.
     */
    RelativeLayout adContainerView;

    public boolean adsAllowed;

    public boolean isAdsAllowed() {
        return adsAllowed;
    }

    AdView adView;

    /**
     * Kept so that the last action can be replayed once the storage permission is granted. It is
     * saved with the instance state, as the grant may reach a recreated activity.
     */
    private String pendingAction;

    /**
     * Storage-dependent actions proceed only when the check returns true. Otherwise the action
     * stops here and is replayed from onRequestPermissionsResult on a grant for request code 101.
     * Fragments are looked up by their class name and acted on only when they are visible.
     * Unknown actions such as "GALLERY" fall through without effect.
     */
    public void handleAction(String action) {
        // Set before the switch, so every call, including HELP and unknown names, replaces the
        // action that would be replayed.
        pendingAction = action;
        switch (action) {
            case "ACTION_TEMPLATES":
                if (StoragePermissionHelper.getInstance().checkStoragePermission(this)) {
                    HomeFragment currentFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
                    if (currentFragment != null && currentFragment.isVisible()) {
                        replaceFragment(ColorfyCategoryListFrag.class.getName(),
                                currentFragment.getTag(), null);
                    }
                }
                break;
            case "ACTION_MY_CREATION":
                if (StoragePermissionHelper.getInstance().checkStoragePermission(this)) {
                    Intent intent1 = new Intent(this, FolderActivity.class);
                    startActivity(intent1);
                }
                break;
            case "SAVE":
                if (StoragePermissionHelper.getInstance().checkStoragePermission(this)) {
                    ColorfyFrag currentFragment = (ColorfyFrag)
                            getSupportFragmentManager().findFragmentByTag(ColorfyFrag.class.getName());
                    if (currentFragment != null && currentFragment.isVisible()) {
                        currentFragment.saveAndShare();
                    }
                }
                break;
            case "ACTION_REWORK":
                StoragePermissionHelper.getInstance().checkStoragePermission(this);
                break;
            case "HELP":
                ColorfyFrag currentFragment1 = (ColorfyFrag)
                        getSupportFragmentManager().findFragmentByTag(ColorfyFrag.class.getName());
                if (currentFragment1 != null && currentFragment1.isVisible()) {
                    currentFragment1.showGuideIfNeeded();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ColorfyFrag frag = (ColorfyFrag) getSupportFragmentManager().findFragmentByTag(
                ColorfyFrag.class.getName());
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());

        // HomeFragment is checked first, so while it is visible the back key never reaches
        // ColorfyFrag or the default handling.
        if (homeFragment != null && homeFragment.isVisible()) {
            homeFragment.showExitDialog();
        } else if (frag != null && frag.isVisible()) {
            frag.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            pendingAction = savedInstanceState.getString("pendingAction");
        }

        // The AdView is created even for a licensed user, but in that case it is never added to
        // the layout or loaded.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.add_id));
        if (!FontUtils.isLicensed(MainActivity.this)) {
            adContainerView.addView(adView);

            ConnectionChecker.getInstance().loadBannerAd(this, adView);

        }

        Toolbar toolbar = findViewById(R.id.tooolBar);


        setSupportActionBar(toolbar);


        // onBackPressed and handleAction look HomeFragment up by its class name, so it must be
        // found under that tag.
        replaceFragment(HomeFragment.class.getName(), null, null);

        updateAdVisibility();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items that map to an action go through handleAction. The privacy and home items are
        // handled directly and return early. Any other id is passed to the superclass.
        String action = null;
        switch (item.getItemId()) {
            case R.id.action_done:
                action = "SAVE";
                break;
            case R.id.action_gallery:
                action = "GALLERY";
                break;
            case R.id.action_help:
                action = "HELP";
                break;
            case R.id.action_privacy:
                Uri uri = Uri.parse(getString(R.string.privacyPolicyURL));
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                if (intent1.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent1);
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        if (action != null) {
            handleAction(action);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * With allow set to true, the container is shown only when online; when offline the method
     * returns and leaves the current visibility unchanged. With allow set to false, the container
     * is always hidden.
     */
    public void setAdVisible(boolean allow) {
        if (allow) {
            if (ConnectionChecker.getInstance().isConnected(this)) {
                adContainerView.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        } else {
            adContainerView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Works with the restore in onCreate, so a permission result that arrives after recreation
        // can still replay the action.
        outState.putString("pendingAction", pendingAction);
    }

    public void setAdsAllowed(boolean adsAllowed) {
        this.adsAllowed = adsAllowed;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 101: {

                // The action is replayed only when the first result is a grant. A denial, or an
                // empty result from a cancelled request, drops it.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handleAction(pendingAction);
                }
                return;
            }

        }
    }

    /**
     * Shows the banner area only when the device is online and the user is unlicensed. For
     * example, a licensed user who is online still gets GONE.
     */
    public void updateAdVisibility() {
        if (ConnectionChecker.getInstance().isConnected(MainActivity.this) && !FontUtils.isLicensed(MainActivity.this)) {
            adContainerView.setVisibility(View.VISIBLE);
        } else {
            adContainerView.setVisibility(View.GONE);
        }
    }
}
