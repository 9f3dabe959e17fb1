/*
 * Handles requests for notification access. It starts the app's NotificationListenerService and
 * then tries in turn several ways to open the system notification-listener settings screen. If one
 * launch succeeds, PermissionGuideActivity is shown on top after 100 ms. Otherwise a toast reports
 * that the setting was not found. Intents are processed one at a time on the IntentService worker
 * thread, while the UI follow-ups are posted to the handler.
 */
package com.quarelia.app.yizhi.utils;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.PermissionGuideActivity;
import com.quarelia.app.yizhi.core.NotificationListenerService;

public class NotificationHelperService extends IntentService {
    public static final String ACTION_NOTIFICATION_ACCESS_REQUIRED =
            "action_notification_access_required";
    public static final String BUNDLE_NOTIFICATION_INDEX = "bundle_notification_index";
    private static final String TAG = NotificationHelperService.class.getSimpleName();
    /**
     * Created when the service is instantiated, on the main thread, so posted runnables run on the
     * main looper and not on the worker thread.
     */
    private Handler handler = new Handler();

    public NotificationHelperService() {
        super(NotificationHelperService.class.getName());
    }

    @Override protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // The action is compared ignoring case. Any other action, like a null intent, does
        // nothing.
        if (ACTION_NOTIFICATION_ACCESS_REQUIRED.equalsIgnoreCase(action)) {
            // Ping NotificationListenerService to start it.
            startListenerService();

            // Start configure or system settings activity.
            openNotificationSettings(intent);
        }
    }

    private void startListenerService() {
        try {
            Intent i = new Intent(this, NotificationListenerService.class);
            // A failure to start the listener is logged and swallowed, so the settings step below
            // still runs.
            startService(i);
        } catch (Exception e) {
            Log.w(TAG, "Failed to start NotificationListenerService.", e);
        }
    }

    private void openNotificationSettings(final Intent intent) {
        boolean success = false;

        int androidVersion = Build.VERSION.SDK_INT;
        // The action string is tried on API 22 and above, then tried again if that failed or the
        // device is older. As a last resort the value of the Settings constant is read by name
        // through StaticFieldReader.
        if (androidVersion >= 22) {
            success = tryStartActivity(
                    "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        }

        // Confirm the above actions result.
        if (!success) {
            success = tryStartActivity("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        }

        // Fall back to the value of Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
        if (!success) {
            success = tryStartActivity(StaticFieldReader.getStaticFieldValue(
                    Settings.class.getName(), "ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }

        // Show the permission guide on top of the settings screen.
        if (success) {
            // The 100 ms delay gives the settings activity time to launch before the guide is
            // placed on top of it.
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    openPermissionGuide(intent);
                }
            }, 100);
        } else {
            handler.post(new Runnable() {
                @Override public void run() {
                    ToastHelper.getInstance(getApplicationContext())
                            .showToast(R.string.notification_setting_not_found);
                }
            });
        }
    }

    private void openPermissionGuide(Intent intent) {
        // Reuses the incoming intent, so its extras reach PermissionGuideActivity. setFlags
        // replaces all flags with NEW_TASK, which a Service context needs in order to start an
        // activity.
        intent.setClass(this, PermissionGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Before each launch attempt it cancels the notification with this fixed id. It returns true
     * only if startActivity did not throw, so any exception, such as a missing activity, gives
     * false.
     */
    private boolean tryStartActivity(String action) {
        boolean success = false;
        try {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(2147483644);

            Intent i = new Intent(action);
            // NEW_TASK is required when starting from a Service, and EXCLUDE_FROM_RECENTS keeps
            // the settings screen out of the recent-apps list.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(i);
            success = true;
        } catch (Exception e) {
            // Do nothing for that.
        }
        return success;
    }
}
