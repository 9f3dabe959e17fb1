/*
 * Deletes files or directory trees by path, checks whether a path exists, and chooses a download
 * directory under the app's cache. Failures are logged rather than thrown, so callers never get an
 * exception from these methods.
 */
package com.quarelia.app.yizhi.utils;

import android.content.Context;

import com.evrivik.tools.common.log.core.Logger;

import java.io.File;

/**
 * The file utils
 */

public class FileUtils {

    public static void deleteFile(String path) {
        File file = null;
        try {
            // A null path throws here; the exception is logged, file stays null, and
            // deleteRecursive then does nothing.
            file = new File(path);
        } catch (Exception ex) {
            Logger.warn(ex);
        }
        FileUtils.deleteRecursive(file);
    }

    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            try {
                // A non-empty directory has its children deleted first and then falls through to
                // delete itself; an empty directory is deleted and the method returns.
                if (fileOrDirectory.isDirectory()) {
                    File[] files = fileOrDirectory.listFiles();
                    if (files != null && files.length != 0) {
                        for (File child : files) {
                            deleteRecursive(child);
                        }
                    } else {
                        if (!fileOrDirectory.delete()) {
                            Logger.error("deleteFile Fail");
                        }
                        return;
                    }
                }
                if (!fileOrDirectory.delete()) {
                    Logger.error("deleteFile Fail");
                }
            } catch (Exception ex) {
                Logger.warn(ex);
            }
        }
    }

    private static File getCacheRoot(Context context) {
        File cacheRoot = context.getExternalCacheDir(); // maybe null
        // Falls back to the internal cache when the external cache is null or does not exist.
        if (cacheRoot == null || !cacheRoot.exists()) {
            cacheRoot = context.getCacheDir();
        }
        return cacheRoot;
    }

    static File getDownloadDir(Context context) {
        File cacheRoot = getCacheRoot(context);
        File downloadDir = new File(cacheRoot, "download");
        // If the download subdirectory neither exists nor can be created, files go directly into
        // the cache root.
        boolean checkExists = downloadDir.exists() || downloadDir.mkdirs();
        return checkExists ? downloadDir : cacheRoot;
    }

    public static boolean fileExists(String path) {
        File file = null;
        try {
            file = new File(path);
        } catch (Exception ex) {
            Logger.warn(ex);
        }
        // A path that failed to build a File, such as null, ends here with file null and gives
        // false.
        return file != null && file.exists();
    }
}
