package com.quarelia.app.yizhi.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.quarelia.app.yizhi.utils.BitmapUtils;
import com.quarelia.app.yizhi.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Clipboard text and the image files of clipboard items: the private clipboard folder (kept out
 * of galleries by a .nomedia file), the public pictures folder, and scaled copies of images.
 */
public class ClipboardFileUtil {

    private static final String CLIPBOARD_DIR = "clipboard";

    /**
     * Puts the text on the system clipboard; false when there is no text or no clipboard.
     */
    public static boolean copyToClipboard(Context context, String text) {
        if (text == null) {
            return false;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    /**
     * The folder for clipboard screenshots and images, created when missing: "clipboard" in the
     * app's external files folder, or in its internal files folder without external storage.
     */
    public static String getClipboardDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, CLIPBOARD_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.warn("cannot create " + dir);
        }
        return dir.getAbsolutePath();
    }

    /**
     * Puts an empty .nomedia file into the clipboard folder so galleries skip its images.
     */
    public static void createNomediaFile(Context context) {
        File nomedia = new File(getClipboardDir(context), ".nomedia");
        try {
            if (!nomedia.exists() && !nomedia.createNewFile()) {
                Logger.warn("cannot create " + nomedia);
            }
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    /**
     * The public pictures folder's subfolder named dirName, created when missing; "" when
     * external storage is not mounted or the folder cannot be made.
     */
    public static String getPicturesDir(String dirName) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPEG (quality 100); false when it cannot be written.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String filePath) {
        return saveBitmap(bitmap, filePath, Bitmap.CompressFormat.JPEG);
    }

    /**
     * PNG bytes of the image file scaled down to fit maxWidth x maxHeight (see
     * BitmapUtils.decodeScaledFile); empty when the file cannot be decoded.
     */
    public static byte[] decodeScaledPngBytes(String filePath, int maxWidth, int maxHeight) {
        Bitmap bitmap = BitmapUtils.decodeScaledFile(filePath, maxWidth, maxHeight);
        byte[] bytes = BitmapUtils.bitmapToPngBytes(bitmap);
        BitmapUtils.recycleBitmap(bitmap);
        return bytes;
    }

    /**
     * Writes a PNG copy of the image at srcPath to destPath, scaled down to fit maxWidth x
     * maxHeight; false when the source cannot be decoded or the copy not written.
     */
    public static boolean compressImageFile(String destPath, String srcPath, int maxWidth, int maxHeight) {
        Bitmap bitmap = BitmapUtils.decodeScaledFile(srcPath, maxWidth, maxHeight);
        boolean saved = saveBitmap(bitmap, destPath, Bitmap.CompressFormat.PNG);
        BitmapUtils.recycleBitmap(bitmap);
        return saved;
    }

    private static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Logger.error(e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
