/*
 * Opens the app behind a stored notification, and converts Parcelable data to and from bytes and
 * Base64 strings. startByNotification tries a chain of fallbacks and stops at the first that
 * succeeds: sending the cached PendingIntent, replaying the Intent stored as parcel bytes in the
 * AppInfo content, rebuilding an Intent from JSON, and finally launching the package.
 * startByIntent delivers an Intent to whichever activity, service or receiver resolves it. The
 * parcel helpers back both the stored-Intent replay and the Bundle string round trip. Most helpers
 * swallow exceptions and report failure as false or null.
 */
package com.quarelia.app.yizhi.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.lang.reflect.Method;
import java.util.List;

public class IntentUtils {
    private final static String TAG = IntentUtils.class.getSimpleName();

    public static boolean startByNotification(Context context, AppInfo appInfo) {
        // The lookup key combines package name, notification id and notification tag; equal values
        // give an equal key.
        PendingIntent pendingIntent = AppDataManager.getInstance(context).getPendingIntent(
            new NotificationKey(appInfo.getPackageName(), appInfo.getNotificationId(), appInfo.getNotificationTag()));
        boolean result = sendPendingIntent(pendingIntent);
        if (!result) {
            Intent intent = bytesToParcelable(appInfo.getContent(), Intent.CREATOR);
            result = startByIntent(context, intent);
            // For this one push action, the outcome of launching the package replaces the replay
            // result, even when the replay succeeded.
            if (intent != null && "com.huawei.intent.action.PUSH".equalsIgnoreCase(intent.getAction())) {
                result = startByPackage(context, appInfo.getPackageName());
            }
        }
        // Reached when the stored intent was missing, unresolvable or failed; next comes the
        // Intent rebuilt from JSON, and after that a plain launch of the package.
        if (!result) {
            result = startByIntent(context, buildIntent(appInfo));
        }
        if (!result) {
            result = startByPackage(context, appInfo.getPackageName());
        }
        return result;
    }

    /**
     * Returns true only when a non-null PendingIntent was sent without throwing; a cancelled
     * PendingIntent throws and so yields false.
     */
    private static boolean sendPendingIntent(PendingIntent pendingIntent) {
        boolean result = false;
        try {
            if (pendingIntent != null) {
                pendingIntent.send();
                result = true;
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Tries the targets in the order activity, service, broadcast receiver, and uses the first
     * kind that resolves; for example, an Intent that matches only a receiver is broadcast. The
     * passed Intent itself gains FLAG_ACTIVITY_NEW_TASK, which starting an activity from a
     * non-activity Context requires.
     */
    private static boolean startByIntent(Context context, Intent intent) {
        boolean result = false;
        try {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final PackageManager packageManager = context.getPackageManager();
                ResolveInfo info = packageManager.resolveActivity(intent, 0);
                if (info != null && info.activityInfo != null) {
                    context.startActivity(intent);
                    result = true;
                    Log.w(TAG, "startActivity");
                } else {
                    info = packageManager.resolveService(intent, 0);
                    if (info != null && info.serviceInfo != null) {
                        context.startService(intent);
                        result = true;
                        Log.w(TAG, "startService");
                    } else {
                        final List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
                        if (!receivers.isEmpty()) {
                            context.sendBroadcast(intent);
                            result = true;
                            Log.w(TAG, "sendBroadcast");
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.w(TAG, "startByIntent exception", e);
        }
        return result;
    }

    /**
     * getLaunchIntentForPackage returns null for a package without a launcher activity; the
     * resulting exception is caught and the method returns false.
     */
    private static boolean startByPackage(Context context, String packageName) {
        boolean result = false;
        if (isPackageInstalled(context, packageName)) {
            try {
                final Intent intent = context.getPackageManager().
                    getLaunchIntentForPackage(packageName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                result = true;
            } catch (Exception ignore) {
            }
        }
        return result;
    }

    /**
     * Scans every installed package for an exact name match; a null or empty name returns false
     * without querying.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            final List<PackageInfo> installedPackages = context.getPackageManager().
                getInstalledPackages(0);
            for (PackageInfo i : installedPackages) {
                if (i.packageName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Encodes the Bundle's parcel bytes as Base64 with DEFAULT flags, which wrap lines. A null
     * Bundle or any failure gives null, and stringToBundle reverses the encoding.
     */
    public static String bundleToString(Bundle bundle) {
        String result = null;
        if (bundle != null) {
            try {
                byte[] bytes = parcelToBytes(bundle);
                result = Base64.encodeToString(bytes, Base64.DEFAULT);
            } catch (Exception ignore) {
            }
        }
        return result;
    }

    /**
     * Null or empty input gives null; exceptions are rethrown to the caller.
     */
    public static Bundle stringToBundle(String str) {
        Bundle result = null;
        try {
            if (!TextUtils.isEmpty(str)) {
                result = bytesToParcelable(Base64.decode(str, Base64.DEFAULT), Bundle.CREATOR);
            }
        } catch (Exception e) {
            throw e;
        }
        return result;
    }

    public static byte[] parcelToBytes(Parcelable parcelable) {
        byte[] bytes;
        try {
            Parcel parcel = Parcel.obtain();
            parcelable.writeToParcel(parcel, 0);
            bytes = parcel.marshall();
            parcel.recycle();
        } catch (Exception ignore) {
            bytes = new byte[0];
        }
        return bytes;
    }

    /**
     * Rewinds to position 0 after unmarshalling so a Creator reads from the first byte; null bytes
     * or any failure give null.
     */
    public static Parcel bytesToParcel(byte[] bytes) {
        Parcel result;
        try {
            result = Parcel.obtain();
            result.unmarshall(bytes, 0, bytes.length);
            result.setDataPosition(0);
        } catch (Exception ignore) {
            result = null;
        }
        return result;
    }


    /**
     * Any failure while building the parcel or the object returns null rather than throwing.
     */
    public static <T> T bytesToParcelable(byte[] bytes, Parcelable.Creator<T> creator) {
        T result = null;
        try {
            Parcel parcel = bytesToParcel(bytes);
            result = creator.createFromParcel(parcel);
        } catch (Exception ignore) {
        }
        return result;
    }

    public static Intent buildIntent(AppInfo appInfo) {
        Intent result = null;
        // The JSON is read from the value getIconPath returns; if no InnerIntent can be built, the
        // result stays null.
        final InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent != null) {
            result = innerIntent.obtainIntent();
            fixSohuIntent(result);
        }
        return result;
    }

    /**
     * For one specific notify-click action, sets an explicit package and class so the Intent goes
     * straight to that component.
     */
    private static void fixSohuIntent(Intent intent) {
        if (intent != null && TextUtils.equals(intent.getAction(), "com.sohu.newsclient.ACTION_NOTIFY_CLICK")) {
            intent.setClassName("com.sohu.newsclient", "com.sohu.newsclient.core.broadcast.NotifyService");
        }
    }

    /**
     * Reads the Intent inside a PendingIntent through reflection on PendingIntent's getIntent
     * method, which is not public API; if the lookup or the call fails, null is returned.
     */
    public static Intent getIntentFromPending(PendingIntent pendingIntent) {
        Intent result = null;
        try {
            Method getIntent = PendingIntent.class.getDeclaredMethod("getIntent");
            result = (Intent) getIntent.invoke(pendingIntent);
        } catch (Exception ignore) {
        }
        return result;
    }
}
