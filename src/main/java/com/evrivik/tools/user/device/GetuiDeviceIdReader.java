/*
 * Reads two values from outside the app's own data. readGetuiDeviceId loads a file from shared
 * external storage, decodes it with CodecUtils and takes the id from a versioned record.
 * readMetaData looks up one key in the application's manifest meta-data. Neither throws: the file
 * reader falls back to null, the meta-data reader to "".
 */
package com.evrivik.tools.user.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evrivik.tools.common.log.core.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class GetuiDeviceIdReader {

    public GetuiDeviceIdReader() {
    }

    // The file holds "V1|<id>" after decoding.
    public static String readGetuiDeviceId(Context context) {
        PermissionChecker checker = new PermissionChecker(context);
        String deviceId = null;
        // Without READ_EXTERNAL_STORAGE the file is never touched and null is returned.
        if(checker.hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {

            String storagePath = "/sdcard/libs/com.getui.sdk.deviceId.db";

            if(new File(storagePath).exists()) {

                // The file is copied into memory in 1024-byte chunks, since decoding works on the
                // whole byte array.
                byte[] buffer = new byte[1024];
                ByteArrayOutputStream os = null;
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(storagePath);
                    os = new ByteArrayOutputStream();

                    int size;
                    while((size = fis.read(buffer)) != -1) {
                        os.write(buffer, 0, size);
                    }

                    byte[] bytes = os.toByteArray();
                    String infoString = new String(CodecUtils.decode(bytes), "utf-8");
                    String[] info = infoString.split("\\|");
                    // Needs at least two fields with "V1" first: "V1|abc|x" yields "abc", while
                    // "V2|abc" or "V1" leaves null.
                    if(info.length > 1 && "V1".equals(info[0])) {
                        deviceId = info[1];
                    }
                } catch (Throwable ex) {
                    Logger.error(ex);
                } finally {

                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close.
                    if(null != fis) {
                        try {
                            fis.close();
                        } catch (Throwable e) {
                            Logger.error(e);
                        }
                    }

                    if(null != os) {
                        try {
                            os.close();
                        } catch (Throwable e) {
                            Logger.error(e);
                        }
                    }
                }
            }
        }

        return deviceId;
    }

    public static String readPushAppId(Context context) {
        return readMetaData(context, "PUSH_APPID");
    }

    public static String readMetaData(Context context, String keyName) {
        try {
            Bundle bundle = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData;
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    if (key.equals(keyName)) {
                        // Values of any type come back through toString, so an integer meta-data
                        // value returns as its decimal text.
                        return bundle.get(key).toString();
                    }
                }
                return "";
            }
        } catch (Exception e) {
            // Covers an unknown package name and a null meta-data value, whose toString throws;
            // both are logged and give "".
            Logger.error(e);
            return "";
        }
        return "";
    }
}
