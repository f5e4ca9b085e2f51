/*
 * Sets up process-wide state when the application starts: it stores itself in a static field,
 * starts the ad SDK and an app-open manager, clears Glide caches, and loads the category list into
 * a static field that fragments read. The preference helpers read and write strings in one private
 * preferences file through that static instance, so they work only after onCreate has run.
 */
package com.ZALVATO.ColorfyColorFill.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.catalog.CategoryCatalog;
import app.catalog.ColorfyCategory;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.utility.AppOpenManager;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class App extends Application {
    public static App instance;
    public static ArrayList<ColorfyCategory> categories;
    public static String PREF_NAME = "colorify_pref";

    /**
     * Returns an empty string when the key was never set.
     */
    public static String getPref(String key) {
        return instance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setPref(String key, String value) {
        SharedPreferences.Editor editor = instance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is stored before setPref returns.
        editor.commit();
    }

    private void loadCategories()
    {
        categories = CategoryCatalog.getInstance().getCategories();
    }

    public static synchronized App getInstance() {
        return instance;
    }

    public void clearGlideCaches(){
        Glide.get(instance).clearMemory();
        // Glide requires disk cache clearing off the main thread, so it runs on a separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(App.instance).clearDiskCache();
            }
        }).start();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because clearGlideCaches and its background thread read instance.
        instance = this;
        MobileAds.initialize(this, getString(R.string.app_id));
        new AppOpenManager(this);
        clearGlideCaches();
        loadCategories();
    }
}
