package com.quarelia.app.yizhi.utils;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

public class AppUriUtils {

    /**
     * Matches on host only, so any scheme or path with this host counts.
     */
    public static boolean isNotificationUri(Uri uri) {
        String host = getHost(uri);
        return IMAGE_HOST_GAN_NOTIFICATION.equals(host);
    }

    public static Uri buildNotificationUri(long notificationId) {
        return Uri.parse(URI_PREFIX + IMAGE_HOST_GAN_NOTIFICATION + "/" + notificationId);
    }

    private static final String IMAGE_HOST_GAN_NOTIFICATION = "gan-notification";

    public static boolean isAppIconUri(Uri uri) {
        String host = getHost(uri);
        return IMAGE_HOST_GAN_APP_ICON.equals(host);
    }

    /**
     * The package name is placed unescaped in the path.
     */
    public static Uri buildAppIconUri(String pkgName) {
        return Uri.parse(URI_PREFIX + IMAGE_HOST_GAN_APP_ICON + "/" + pkgName);
    }

    private static final String IMAGE_HOST_GAN_APP_ICON = "gan-app-icon";

    public static Uri buildResourceUri(int resourceId) {
        return UriUtil.getUriForResourceId(resourceId);
    }

    private static String getHost(Uri uri) {
        if (uri == null) {
            return null;
        }
        return uri.getHost();
    }

    /**
     * Shared by both builders. Changing it does not affect the is* checks, which compare the host
     * only.
     */
    private static final String URI_PREFIX = "http://";

}
