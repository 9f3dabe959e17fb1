/*
 * Classifies an installed application by its flag bits. An app counts as a user app only when it
 * has neither the system flag nor the updated-system-app flag.
 */
package com.quarelia.app.yizhi.utils;

import android.content.pm.ApplicationInfo;

public class AppInfoUtils {
    private static boolean isSystemApp(ApplicationInfo pkgInfo) {
        return ((pkgInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    private static boolean isUpdatedSystemApp(ApplicationInfo pkgInfo) {
        return ((pkgInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
    }

    public static boolean isUserApp(ApplicationInfo pkgInfo) {
        // An updated system app has the updated flag set, so it is excluded here just as a
        // preinstalled system app is.
        return (!isSystemApp(pkgInfo) && !isUpdatedSystemApp(pkgInfo));
    }
}
