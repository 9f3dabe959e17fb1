package com.evrivik.tools.common.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.Closeable;
import java.util.Collection;

/**
 * Small helpers shared by the library: quiet close, list checks, phone-number actions and the
 * status-bar height. Not final, so helper classes may extend it to use these unqualified.
 */
public class CommonUtils {

    /**
     * Closes the stream, ignoring null and any error the close throws.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean hasItems(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * A mobile number (optionally with +86/0086), a landline with area code, or a short service
     * number such as 95588; spaces and dashes between the digits are allowed.
     */
    public static boolean isPhoneNumber(String text) {
        if (text == null) {
            return false;
        }
        String number = text.trim().replaceAll("[\\s-]", "");
        return number.matches("^((\\+|00)?86)?1[3-9]\\d{9}$")
                || number.matches("^0\\d{2,3}\\d{7,8}$")
                || number.matches("^\\d{5,8}$");
    }

    /**
     * Opens the SMS app with the number filled in.
     */
    public static void sendMessage(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The system status_bar_height dimension, or 0 when the platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
