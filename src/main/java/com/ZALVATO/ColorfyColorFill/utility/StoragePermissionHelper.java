/*
 * Checks whether the app may write to external storage and asks the user when it may not. A lazily
 * created shared instance exposes checkStoragePermission, which relies on hasPermission and starts
 * the system request itself.
 */
package com.ZALVATO.ColorfyColorFill.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class StoragePermissionHelper
{

    /**
     * Created on the first getInstance call and reused afterward.
     */
    private static StoragePermissionHelper instance = null;

    private StoragePermissionHelper()
    {
        super();
    }

    public static StoragePermissionHelper getInstance()
    {
        if (instance == null)
        {
            instance = new StoragePermissionHelper();
        }

        return instance;
    }

    /**
     * Before API 23 (M), permissions are granted at install time, so the runtime check runs only
     * on M and later.
     */
    private boolean hasPermission(Context context, String permission)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    /**
     * Returns false right after requesting, and the answer arrives later under request code 101,
     * so callers must check again. context must be an Activity or the cast throws.
     */
    public boolean checkStoragePermission(Context context)
    {

        if (!hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            ActivityCompat.requestPermissions(((Activity)context), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            return false;
        }
        else
        {
            return true;
        }
    }
}
