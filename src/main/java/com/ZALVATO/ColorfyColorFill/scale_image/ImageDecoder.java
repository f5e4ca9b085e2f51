package com.ZALVATO.ColorfyColorFill.scale_image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

/**
 * Decodes an image piece by piece by region, so the whole image need not be in memory. The rect is
 * in source image pixels, and sampleSize sets how much each decoded region is subsampled.
 */
public interface ImageDecoder {

    /**
     * Get the size of the encoded image.
     *
     * @param context The context.
     * @param uri The uri of the image.
     * @return The size as a point.
     */
    Point getSize(Context context, Uri uri)
            throws PackageManager.NameNotFoundException, IOException;

    /**
     * Decodes an image region to a Bitmap, specifying the sample size.
     *
     * @param rect Rectangle specifying region to decode.
     * @param sampleSize Sample size for subsampling.
     * @return The decoded bitmap.
     */
    Bitmap decodeRegion(Rect rect, int sampleSize);

    /**
     * Checks whether the decoder is ready.
     *
     * @return True if ready.
     */
    boolean isReady();

    /** Releases the decoder. */
    void recycle();
}
