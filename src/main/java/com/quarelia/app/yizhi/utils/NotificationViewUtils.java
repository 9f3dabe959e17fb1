/*
 * Inflates posted notifications into views, checks whether such a view has the standard
 * notification layout, renders views into bitmaps, and checks or requests notification-listener
 * access. initStandardLayout builds a reference notification with marker title and text, inflates
 * it, and records in the static viewTypeMap the class of each leaf view by id, along with the
 * title, content and icon view ids. matchesStandardLayout compares a source view against that map.
 * getTitleText and getIconViewId read the stored ids, so they rely on initStandardLayout having
 * run first.
 */
package com.quarelia.app.yizhi.utils;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.core.NotificationListenerService;
import com.quarelia.app.yizhi.entity.HookNotification;

/**
 * The notification view utils
 */

public class NotificationViewUtils {

    private static final String logTag = NotificationViewUtils.class.getSimpleName();

    /**
     * Id of the standard title view, found by its marker text; 0 until a tree containing that text
     * has been collected.
     */
    private static int titleViewId = 0;

    private static int contentViewId = 0;

    /**
     * Set from an ImageView whose drawable is a black ColorDrawable.
     */
    private static int iconViewId = 0;

    /**
     * Reference map from leaf view id to view class for the standard layout, filled by
     * initStandardLayout.
     */
    private static SparseArray<Class> viewTypeMap;

    public static void requestListenerBind(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, NotificationListenerService.class);
            intent.setAction("action_require_bound");
            // Sends NotificationListenerService a start command with its own action asking it to
            // bind; a null context does nothing.
            context.startService(intent);
        }
    }

    /**
     * @param hookNotification The status bar notification
     * @return The notification view, null if it can't be created
     */
    public static View createNotificationView(Context context, HookNotification hookNotification) {
        View remoteView = null;
        Notification originNotification = hookNotification.getNotification();
        // contentView holds the notification's RemoteViews; when present, it is inflated directly.
        RemoteViews originRemoteViews = originNotification.contentView;
        if (originRemoteViews != null) {
            try {
                remoteView = originRemoteViews.apply(context, null);
            } catch (Throwable ex) {
                Log.w(logTag, "Error1 apply notification view", ex);
            }
        } else {
            // Without contentView, only API 24 and later rebuild a view; on older releases the
            // result stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Try to parse the Notification content text
                Bundle extras = originNotification.extras;
                // Reads title and text from the extras under the standard keys and rebuilds a
                // plain notification, with the app's summary as subtext.
                String title = extras.getString("android.title");
                String content = extras.getString("android.text");
                String appLabel = AppDataManager.getInstance(context).getApp(hookNotification.getPackageName()).getSummary();
                Notification.Builder builder = new Notification.Builder(context);
                builder.setSubText(appLabel).setContentTitle(title).setContentText(content);
                // Prefers the large icon, placed in the small icon slot, and falls back to the
                // original small icon.
                Icon largeIcon = originNotification.getLargeIcon();
                if (largeIcon != null) {
                    builder.setSmallIcon(largeIcon);
                } else {
                    Icon smallIcon = originNotification.getSmallIcon();
                    if (smallIcon != null) {
                        builder.setSmallIcon(smallIcon);
                    }
                }
                // For apps targeting API 24 and later, build() leaves contentView unset, so a
                // content view is set explicitly to have RemoteViews to inflate.
                if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
                    builder.setCustomContentView(builder.createContentView());
                }
                Notification tempNotification = builder.build();
                RemoteViews tempViews = tempNotification.contentView;
                if (tempViews != null) {
                    try {
                        remoteView = tempViews.apply(context, null);
                    } catch (Throwable ex) {
                        Log.w(logTag, "Error2 apply notification view", ex);
                    }
                } else {
                    Log.w(logTag, "tempViews is null");
                }
            }
        }
        return remoteView;
    }

    /**
     * @param notificationView The notification view from source notification
     * @return If the layout of source view matches standard layout of Notification
     */
    public static boolean matchesStandardLayout(Context context, View notificationView) {
        // True only when every leaf view in the source has an id present in the standard map with
        // the identical class; extra ids in the standard map are allowed. Any exception, one from
        // building the standard layout included, gives false.
        if (notificationView == null) {
            return false;
        }
        try {
            initStandardLayout(context);
            SparseArray<Class> viewTypeMap2 = new SparseArray<>(16);
            // Collecting the source tree also runs the marker-text and icon checks, so the stored
            // ids are updated from it whenever it matches them.
            collectViewTypes(notificationView, viewTypeMap2);
            for (int i = 0; i < viewTypeMap2.size(); i++) {
                Class cz1 = viewTypeMap2.valueAt(i);
                Class cz2 = viewTypeMap.get(viewTypeMap2.keyAt(i));
                if (cz2 == null) {
                    return false;
                }
                if (!cz2.equals(cz1)) {
                    return false;
                }
            }
        } catch (Exception ex) {
            Logger.logException(ex);
            return false;
        }
        return true;
    }

    /**
     * init the standard layout
     */
    public static void initStandardLayout(Context context) {
        // Builds the reference map only while it is null or empty, so later calls reuse it.
        if (viewTypeMap == null || viewTypeMap.size() == 0) {
            viewTypeMap = new SparseArray<>(16);
            // Build the standard notification
            Notification.Builder builder = new Notification.Builder(context);
            // The marker texts let collectViewTypes tell which TextViews hold the title and the
            // content.
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("standard_notification_title")
                    .setContentText("standard_notification_content_text");
            Notification notification = builder.build();
            RemoteViews originRemoteViews = notification.contentView;
            // On API 24 and later contentView may be null after build, so the content view is
            // created from the builder.
            if (originRemoteViews == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                originRemoteViews = builder.createContentView();
            }
            View notificationView = originRemoteViews.apply(context, null);
            collectViewTypes(notificationView, viewTypeMap);
        }
    }

    private static void collectViewTypes(View view, SparseArray<Class> viewTypeMap) {
        if (view != null) {
            // Only leaf views are recorded; a ViewGroup contributes its children but not itself.
            // Leaves sharing an id, including those without one, keep the class of the last one
            // seen.
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    collectViewTypes(viewGroup.getChildAt(i), viewTypeMap);
                }
            } else {
                int id = view.getId();
                viewTypeMap.put(id, view.getClass());
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    String text = textView.getText().toString().trim();
                    // The marker match ignores case and surrounding whitespace.
                    if ("standard_notification_title".equalsIgnoreCase(text)) {
                        titleViewId = id;
                    } else if ("standard_notification_content_text".equalsIgnoreCase(text)) {
                        contentViewId = id;
                    }
                } else if (view instanceof ImageView) {

                    ImageView imageView = (ImageView) view;
                    Drawable drawable = imageView.getDrawable();
                    if (drawable instanceof ColorDrawable) {
                        ColorDrawable colorDrawable = (ColorDrawable) drawable;
                        if (colorDrawable.getColor() == Color.BLACK) {
                            iconViewId = id;
                        }
                    }
                }
            }
        }
    }

    public static String getTitleText(View view) {
        if (view != null) {
            // Looks up the title id recorded from the standard layout; returns "" when the view is
            // null or that id is not a TextView.
            View titleView = view.findViewById(titleViewId);
            if (titleView instanceof TextView) {
                return ((TextView) titleView).getText().toString();
            }
        }
        return "";
    }

    public static int getIconViewId() {
        return iconViewId;
    }

    public static void requestNotificationAccess(Context context) {
        sendNotificationAccessIntent(context, false, 0);
    }

    public static void sendNotificationAccessIntent(Context context, boolean quiet, int taskId) {
        // Starts NotificationHelperService with the task id as an extra, only when
        // DeviceUtils.isJellyBeanMr2OrLater() holds.
        if (DeviceUtils.isJellyBeanMr2OrLater()) {
            Intent intent = new Intent(context, NotificationHelperService.class);
            intent.setAction("action_notification_access_required");
            intent.putExtra("extra_task_id", taskId);
            context.startService(intent);
        }
    }

    public static boolean isNotificationAccessEnabled(Context context) {
        return checkNotificationListenerEnabled(context);
    }

    /**
     * Returns <code>true</code> if the notification listener service is enabled
     * for the calling application, <code>false</code> otherwise.
     *
     * @param context The context we use to access the content resolver. MUST NOT
     *            be <code>null</code>.
     */
    public static boolean checkNotificationListenerEnabled(Context context) {
        final String packageName = context.getPackageName();
        // The setting holds flattened component names separated by ':', for example
        // "com.a/.ListenerA:com.b/.ListenerB". A match on the package name alone counts as
        // enabled.
        final String enabledPkgs = Settings.Secure.getString(
                context.getContentResolver(), "enabled_notification_listeners"
        );
        if (!TextUtils.isEmpty(enabledPkgs)) {
            String[] pkgArray = enabledPkgs.split(":");
            for (String pkg : pkgArray) {
                ComponentName componentName = ComponentName.unflattenFromString(pkg);
                if (componentName != null && TextUtils.equals(packageName, componentName.getPackageName())) {
                    return true;
                }
            }
            // An entry list with no component from this package gives false, as does an empty or
            // absent setting below.
            return false;
        }
        return false;
    }

    /**
     * Convert the view to bitmap
     * @param context android context
     * @param view the android view
     * @return The converted bitmap, null if error occurs
     */
    public static Bitmap convertViewToBitmap(Context context, View view) {
        Bitmap bitmap = null;
        if (view != null) {
            try {
                Resources resources = context.getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // Uses the portrait screen width in either orientation, since in landscape
                // heightPixels is the shorter side.
                int width = 0;
                if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    width = displayMetrics.widthPixels;
                } else {
                    width = displayMetrics.heightPixels;
                }
                int height = resources.getDimensionPixelSize(R.dimen.notification_info_content_height);
                // API 24 and later use a separate height dimension.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    height = resources.getDimensionPixelSize(R.dimen.notification_info_content_height_with_android_n);
                }
                view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                // Measures and lays out with exact sizes, because the view is not attached to a
                // window and would otherwise have no size.
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                );
                view.layout(0, 0, width, height);

                // shrink bitmap
                Bitmap image = Bitmap.createScaledBitmap(view.getDrawingCache(), width / 2, height / 2, true);
                // The result is half the laid-out size in each direction, so 1080 by 200 becomes
                // 540 by 100. Any failure is logged and the method returns null.
                bitmap = image;
            } catch (Throwable ex) {
                Log.w(logTag, "convertViewToBitmap", ex);
            }
        }
        return bitmap;
    }

}
