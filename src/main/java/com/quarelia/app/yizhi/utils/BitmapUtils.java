/*
 * Helpers that encode bitmaps to byte arrays, decode image files at reduced size, fetch app icons
 * as drawables or bitmaps, and render drawables into bitmaps. They also write a cached share logo
 * to external storage and draw a text watermark onto a bitmap. All methods are static and keep no
 * state between calls. WatermarkDrawer reads its text, size, color and margin from resource ids
 * and paints directly on the bitmap it is given.
 */
package com.quarelia.app.yizhi.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.quarelia.app.yizhi.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The bitmap utils
 */

public class BitmapUtils {

    private static final String logTag = BitmapUtils.class.getSimpleName();

    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        // A null bitmap yields an empty array rather than null, so callers can always read its
        // length.
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * The first decode reads only the size. inSampleSize is then the integer ratio of the longer
     * side to its limit (the width for a square). Example: 4000x3000 with maxWidth 1000 gives 4.
     * RGB_565 halves memory per pixel compared to ARGB_8888.
     */
    public static Bitmap decodeScaledFile(String filePath, float maxWidth, float maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode allocates no pixels and only fills outWidth and
        // outHeight; the flag is cleared again before the real decode.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        // Stays 1, meaning full size, when the reference side is within its limit. Example:
        // 800x600 with maxWidth 1000 keeps scale at 1.
        int scale = 1;
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;
        // 作为缩放参照基准的图片边若大于目标边，那么进行缩放
        if (bitmapWidth >= bitmapHeight && bitmapWidth > maxWidth) {
            scale = (int) (options.outWidth / maxWidth);
        } else if (bitmapWidth < bitmapHeight && bitmapHeight > maxHeight) {
            scale = (int) (options.outHeight / maxHeight);
        }

        // Keeps the sample size at least 1, whatever the division produced.
        options.inSampleSize = scale > 0 ? scale : 1;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * @param context The android context
     * @param appPkg The app package name
     * @return The app icon bitmap, null if the icon can't be loaded
     */
    public static Bitmap getAppIconBitmap(Context context, String appPkg) {
        Bitmap appIcon = null;
        if (context != null && appPkg != null) {
            try {
                Drawable iconDrawable = context.getPackageManager().getApplicationIcon(appPkg);
                // A BitmapDrawable already holds a bitmap, which is returned directly; any other
                // drawable is drawn into a new bitmap.
                if (iconDrawable instanceof BitmapDrawable) {
                    appIcon = ((BitmapDrawable) iconDrawable).getBitmap();
                } else {
                    appIcon = drawableToBitmap(iconDrawable);
                }
            } catch (Throwable ex) {
                // Catches every Throwable, a missing package included, so the caller only ever
                // sees null on failure.
                Log.w(logTag, ex);
            }
        }
        return appIcon;
    }

    public static Drawable getAppIconDrawable(Context context, String appPkg) {
        Drawable iconDrawable = null;
        if (context != null && appPkg != null) {
            try {
                iconDrawable = context.getPackageManager().getApplicationIcon(appPkg);
            } catch (PackageManager.NameNotFoundException ex) {
                // Only a missing package is caught here, and the result stays null in that case.
                Log.w(logTag, ex);
            }
        }
        return iconDrawable;
    }

    public static byte[] bitmapToWebpBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // WebP at quality 50 is lossy, so these bytes are smaller but do not reproduce the pixels
        // exactly.
        bitmap.compress(Bitmap.CompressFormat.WEBP, 50, stream);
        return stream.toByteArray();
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size. ARGB_8888 keeps transparency for
        // drawables that are not opaque, and opaque ones use RGB_565 at half the memory per pixel.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap, or the drawable would draw at whatever bounds it had
        // before.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    static String saveShareLogoToFile(Context context) {
        // The file is written only the first time. After that the existing path is returned
        // without rewriting it, and the path is returned even when writing failed.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/share_to_qq_logo.png");
        if (!file.exists()) {
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher_share);
                Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } catch (IOException ex) {
                Logger.error(ex);
            } finally {
                // Closing in finally releases the stream whether or not compression threw.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ex) {
                        Logger.error(ex);
                    }
                }
            }
        }
        return file.getAbsolutePath();
    }

    public static class WatermarkDrawer {

        /**
         * A position of 1 to 4 picks top left, top right, bottom left or bottom right; any other
         * value centers the text. y is the text baseline, so the top positions add the text height
         * to keep the text below the margin. Example, center case: a 1000x500 bitmap with 200x40
         * text bounds gives x = 400 and y = 270.
         */
        public static Bitmap drawWatermark(Context context, Bitmap bitmap, int position,
                                                int resText, int resTextSize, int resTextColor, int resMarginPos) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(context, resTextColor));
            // Alpha 100 of 255 makes the watermark partly see-through while keeping the color set
            // above.
            paint.setAlpha(100);
            paint.setTextSize(DensityUtils.toPixels(context, resTextSize));

            Rect bounds = new Rect();
            String watermark = context.getResources().getString(resText);
            // Measures the text so the corner positions can subtract its width and height from the
            // bitmap size.
            paint.getTextBounds(watermark, 0, watermark.length(), bounds);

            int x = 0, y = 0;

            switch (position) {
                case 1:
                    // top left
                    x = DensityUtils.toPixels(context, resMarginPos);
                    y = DensityUtils.toPixels(context, resMarginPos) + bounds.height();
                    break;
                case 2:
                    // top right
                    x = bitmap.getWidth() - bounds.width() - DensityUtils.toPixels(context, resMarginPos);
                    y = DensityUtils.toPixels(context, resMarginPos) + bounds.height();
                    break;
                case 3:
                    // bottom left
                    x = DensityUtils.toPixels(context, resMarginPos);
                    y = bitmap.getHeight() - DensityUtils.toPixels(context, resMarginPos);
                    break;
                case 4:
                    // bottom right
                    x = bitmap.getWidth() - bounds.width() - DensityUtils.toPixels(context, resMarginPos);
                    y = bitmap.getHeight() - DensityUtils.toPixels(context, resMarginPos);
                    break;
                default:
                    // center
                    x = (bitmap.getWidth() - bounds.width()) / 2;
                    y = (bitmap.getHeight() + bounds.height()) / 2;
                    break;
            }
            return drawTextOnBitmap(bitmap, watermark, paint, x, y);
        }

        private static Bitmap drawTextOnBitmap(Bitmap bitmap, String text, Paint paint, int x, int y) {
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // Draws onto the given bitmap itself, which must be mutable; the same instance is
            // returned, not a copy.
            Canvas canvas = new Canvas(bitmap);
            canvas.drawText(text, x, y, paint);
            return bitmap;
        }
    }
}
