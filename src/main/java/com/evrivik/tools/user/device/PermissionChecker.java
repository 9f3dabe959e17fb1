/*
 * Answers whether this app holds a named permission by asking the PackageManager about the app's
 * own package; a missing manager or a RuntimeException from the check gives false instead of an
 * error.
 */
package com.evrivik.tools.user.device;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public boolean hasPermission(String permission) {

        boolean result = false;

        PackageManager pm = context.getPackageManager();
        if (null != pm) {

            try {
                if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                }
            } catch (RuntimeException ex) {
            }
        }

        return result;
    }
}
