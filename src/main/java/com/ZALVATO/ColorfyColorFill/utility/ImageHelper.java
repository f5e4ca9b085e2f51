/*
 * Renders and saves images: builds a logo badge whose text size comes from a binary search over
 * layout measurements, stamps a scaled watermark onto an image, scales bitmaps about their centre,
 * and writes JPEG files under the public Pictures folder for the media scanner to pick up.
 * measureTextFit changes the text size of the paint it is given, so createLogoBitmap sets the
 * chosen size again after the search.
 */
package com.ZALVATO.ColorfyColorFill.utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ZALVATO.ColorfyColorFill.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageHelper
{
    private static ImageHelper instance = null;

    private ImageHelper()
    {
        super();
    }

    /**
     * Binary search over sizes from lowerBound up to, but not including, upperBound.
     * measureTextFit answers only -1 (fits) or 1 (too big), so the loop runs until the bounds
     * cross and returns the size mid last held.
     */
    private int searchTextSize(int lowerBound, int upperBound, String text, RectF targetRect, TextPaint paint)
    {
        int mid = lowerBound;
        upperBound--;
        while (lowerBound <= upperBound)
        {
            // midValue of the two bounds we're searching between.
            mid = (lowerBound + upperBound) >>> 1;
            int comparison = measureTextFit(mid, text, targetRect, paint);
            // The text fits at mid, so only larger sizes are searched next.
            if (comparison < 0)
            {
                int next = mid + 1;
                mid = lowerBound;
                lowerBound = next;
            }
            else if (comparison > 0)
            {
                // The text is too big at mid, so only smaller sizes are searched next.
                upperBound = mid - 1;
                mid = upperBound;
            }
            else
            {
                return mid;
            }
        }
        // returning the last remembered size once the bounds have crossed.
        return mid;
    }

    /**
     * Lays the text out at textSize, wrapped to the target width. Returns 1 if a line other than
     * the last ends inside a word, or if the widest line and the total height overflow targetRect;
     * otherwise returns -1. textSize stays set on paint afterwards.
     */
    private int measureTextFit(int textSize, String text, RectF targetRect, TextPaint paint)
    {
        // Update the text paint object to have the midValue text size
        paint.setTextSize(textSize);
        RectF textRect = new RectF();

        // Lay out the text using a static layout
        StaticLayout layout = new StaticLayout(text, paint, (int)targetRect.width(), Layout.Alignment.ALIGN_NORMAL,  1,  0, true);
        int lineCount = layout.getLineCount();
        int textWidth = -1;
        for (int i=0; i<lineCount; i++)
        {
            // lineEnd is one past the line's last character; the last line is skipped, so
            // charAt(lineEnd) stays inside the text.
            int lineEnd = layout.getLineEnd(i);
            // a line may only break after a space or a hyphen
            if (i < lineCount - 1 && lineEnd > 0 && !isWordBreak(text.charAt(lineEnd - 1), text.charAt(lineEnd)))
                return 1;
            if (textWidth < layout.getLineRight(i) - layout.getLineLeft(i))
                textWidth = (int)layout.getLineRight(i) - (int)layout.getLineLeft(i);
        }
        textRect.right = textWidth;
        textRect.bottom = layout.getHeight();
        // Both rectangles start at the origin, as createLogoBitmap builds its target, so contains
        // compares only width and height.
        textRect.offsetTo(0,0);

        if (targetRect.contains(textRect)) return -1;

        return 1;
    }
    /**
     * Creates the shared instance on the first call and reuses it after that.
     */
    public static ImageHelper getInstance()
    {
        if (instance == null)
        {
            instance = new ImageHelper();
        }

        return instance;
    }
    private boolean isWordBreak(char current, char next)
    {
        if(current == ' ' || current == '-')
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    private int computeTextSize(int lowerBound, int upperBound, String text, RectF targetRect, TextPaint paint)
    {
        return searchTextSize(lowerBound, upperBound, text, targetRect, paint);
    }

    /**
     * Draws the whole source into a new newWidth by newHeight ARGB_8888 bitmap, stretching each
     * axis on its own: the source is placed centred, then the matrix scales it about the centre.
     * Example: 200x100 into 100x50 gives scales of 0.5; the source lies at (-50,-25) to (150,75),
     * and scaling about (50,25) maps that to (0,0) to (100,50).
     */
    private Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight)
    {
        // Get the source bitmap's width and height
        int sourceWidth = bitmapToScale.getWidth();
        int sourceHeight = bitmapToScale.getHeight();

        // Compute the scaling factors to fit the new width and height, respectively.
        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;

        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        float pivotPointX = newWidth / 2f;
        float pivotPointY = newHeight / 2f;

        Matrix matrix = new Matrix();
        // Scale around the center of the new bitmap
        matrix.setScale(xScale, yScale, pivotPointX, pivotPointY);
        // Create a Canvas with which to draw on the scaledBitmap
        Canvas scaledCanvas = new Canvas( scaledBitmap);

        // Set the Canvas's transformation matrix now
        scaledCanvas.setMatrix(matrix);

        // Draw the source bitmap centered on the scaledCanvas with bitmap filtering
        scaledCanvas.drawBitmap(bitmapToScale,(newWidth / 2f) - (bitmapToScale.getWidth() / 2),(newHeight / 2f) - (bitmapToScale.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));

        return  scaledBitmap;
    }

    /**
     * Builds a badge a third of _max_width wide and a fifth of that tall, with the icon in a
     * square slot on the left and the app name filling the rest; _scale multiplies the margins.
     * Example: _max_width 900 gives 300x60 with a 240x60 text area, plus one scaled dp each way
     * for the border.
     */
    public Bitmap createLogoBitmap(Context context, int _max_width, float _scale)
    {
        int iWidth = _max_width/3;
        int iHeight = (int)(iWidth * 0.2f);

        Rect targetRect = new Rect(0, 0, iWidth - iHeight, iHeight);

        String strLogoText = context.getResources().getString(R.string.app_name);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = context.getResources().getDisplayMetrics().density;

        int minHeight = 10;


        // Sizes 10 to 999 are tried against a RectF rebuilt at the origin.
        int size = computeTextSize(minHeight,1000,strLogoText,new RectF(targetRect.left,targetRect.top,targetRect.width(),targetRect.height()),textPaint);
        textPaint.setTextSize(size);
        textPaint.setColor(Color.WHITE);
        textPaint.setShadowLayer(0, 0, 0, Color.BLACK);
        StaticLayout textLayout = new StaticLayout(strLogoText, textPaint, targetRect.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        int iMarpixels = Math.round(context.getResources().getDimension(R.dimen.margin5dp) * _scale);
        int pixl3dp = Math.round(context.getResources().getDimension(R.dimen.margin3dp) * _scale);
        int pixl1dp = Math.round(context.getResources().getDimension(R.dimen.margin1dp) * _scale);
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
        // The icon is one margin smaller than the slot and is drawn inset by half a margin, which
        // centres it.
        int iconSize = iHeight - iMarpixels;
        image = Bitmap.createScaledBitmap(image, iconSize, iconSize,true);
        iWidth += pixl1dp;
                try{
            Bitmap finalbitmap =  Bitmap.createBitmap(iWidth, targetRect.height() + pixl1dp, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(finalbitmap);

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
            paint.setAntiAlias(true);
            // The white outline is stroked after the fill so it sits on top.
            canvas.drawRoundRect(new RectF(0, 0, finalbitmap.getWidth(), finalbitmap.getHeight()), pixl3dp, pixl3dp, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(pixl1dp);

            canvas.drawRoundRect(new RectF(0, 0, finalbitmap.getWidth(), finalbitmap.getHeight()), pixl3dp, pixl3dp, paint);


            // save and restore limit the translation to the text, so the icon is drawn in
            // unshifted coordinates.
            canvas.save();

            int textHeight = textLayout.getHeight();
            // calculate a rough approximation of text y-position
            float centerY = (targetRect.height() - textHeight) / 2;
            canvas.translate(targetRect.left + iHeight, centerY);
            textLayout.draw(canvas);
            canvas.restore();

            canvas.drawBitmap(image, iMarpixels / 2, iMarpixels / 2, null);
            image.recycle();
             return finalbitmap;
        }
        catch (Error err)
        {
            err.printStackTrace();
            throw err;
        }
    }
    /**
     * Copies the original and draws the watermark in the bottom-right corner, inset by
     * pir_watermark_margin and scaled to a third of the original's width at the watermark's own
     * aspect ratio. Example: a 1200-pixel-wide image and a 300x60 watermark give aspect 5 and a
     * 400x80 stamp.
     */
    public Bitmap addWatermark(Context context, Bitmap original_image, Bitmap watermarkBitmap)
    {

        Bitmap result = Bitmap.createBitmap(original_image.getWidth(), original_image.getHeight(), original_image.getConfig());

        float aspectRatio =  watermarkBitmap.getWidth() /   (float)watermarkBitmap.getHeight() ;

        int width = original_image.getWidth() /3;
        int height = (int)(width / aspectRatio);

        watermarkBitmap = scaleBitmap(watermarkBitmap, width, height);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original_image, 0, 0, null);
        canvas.drawBitmap(watermarkBitmap, original_image.getWidth() - watermarkBitmap.getWidth() - context.getResources().getDimension(R.dimen.pir_watermark_margin), original_image.getHeight() - watermarkBitmap.getHeight() - context.getResources().getDimension(R.dimen.pir_watermark_margin), null);

        return result;
    }


    /**
     * A portrait source keeps newHeight and derives its width from the aspect ratio; any other
     * source keeps newWidth and derives its height, and the other requested size is ignored.
     * Example: 100x200 into 300x300 gives 150x300, and 400x200 gives 300x150.
     */
    public Bitmap scaleToFit(Bitmap bitmapToScale, int newWidth, int newHeight)
    {
        // Get the source bitmap's width and height
        int sourceWidth = bitmapToScale.getWidth();
        int sourceHeight = bitmapToScale.getHeight();

        float sourceaspectRatio = sourceWidth / (float)sourceHeight;

        int width = newWidth;
        int height = newHeight;

        if (bitmapToScale.getHeight() > bitmapToScale.getWidth())
        {
            width = (int)(height * sourceaspectRatio);
        }
        else
        {
            height  = (int)(width / sourceaspectRatio);
        }
        return scaleBitmap(bitmapToScale, width, height);

    }

    /**
     * Returns the folder path only; nothing is created here.
     */
    public File getColorfyDirectory(String subPath)
    {
        File dir;
        // any non-null subPath selects the Images subfolder
        if (subPath == null)
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Colorfy");
        else
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Colorfy" + File.separator+"Images");
        return dir;
    }

    /**
     * Returns a path without creating the file, or null if the folder is missing and cannot be
     * made. Without a filename, the name comes from the current time to the second, so two calls
     * within one second give the same path.
     */
    public File createImageFile(String filename, String path, String extension)
    {
        File dir = getColorfyDirectory(path);
        if(!dir.exists()){
            if(!dir.mkdirs()){
                Log.d("ImageHelper", "failed to create directory");
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = filename != null?filename + extension: "img_" + timeStamp + extension;
        File image = new File(dir.getPath() + File.separator + imageFileName);
        return  image;
    }

    /**
     * Writes a quality-100 JPEG to a new timestamped file and returns its path, or null on
     * failure; a null File from createImageFile makes the stream constructor throw, which lands in
     * the same catch.
     */
    public String saveBitmap(Bitmap myBitmap, String pathToSave)
    {

        FileOutputStream out = null;
        File imageFile =null;
        try {
            imageFile = createImageFile(null, pathToSave,".jpg");
             out = new FileOutputStream(imageFile);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return imageFile.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Broadcasts a scan request for the file URI so the media store indexes the saved image.
     */
    public void scanMediaFile(Context context, String filePath)
    {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File imagefile = new File(filePath);
        Uri contentUri = Uri.fromFile(imagefile);
        intent.setData(contentUri);
        context.sendBroadcast(intent);
    }
}
