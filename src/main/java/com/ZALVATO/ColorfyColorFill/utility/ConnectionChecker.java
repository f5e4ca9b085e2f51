/*
 * Gathers three helpers behind one lazily created instance: a check for a connected active
 * network, a banner ad request, and sharing a saved file through a chooser. No state is kept
 * between calls.
 */
package com.ZALVATO.ColorfyColorFill.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Connectivity check, banner loading and image sharing shared by the screens.
 */
public class ConnectionChecker {
    private static ConnectionChecker instance = null;

    private ConnectionChecker() {
    }

    public static ConnectionChecker getInstance() {
        if (instance == null) {
            instance = new ConnectionChecker();
        }
        return instance;
    }

    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which reads as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void loadBannerAd(Activity activity, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Offers the saved file to other apps through a chooser, with read access granted through the
     * app's FileProvider.
     */
    public void shareImage(Activity activity, String path, String mimeType) {
        // The authority is the package name plus ".fileprovider", so it has to match the provider
        // declared for the app, and the file must lie under one of that provider's roots, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
