package com.ZALVATO.ColorfyColorFill.scale_image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

/**
 * Loads the whole image at once. Both checked exceptions pass straight to the caller.
 */
public interface BitmapLoader {
    /**
     * Load the uri into a bitmap.
     *
     * @param context The context.
     * @param uri The uri of the bitmap.
     * @return The loaded bitmap.
     */
    Bitmap loadBitmap(Context context, Uri uri)
            throws PackageManager.NameNotFoundException, IOException;
}
