/*
 * Captures a posted notification as a plain snapshot. The constructor copies package, id, key,
 * tag, post time and number from the HookNotification. It passes the Notification through static
 * helpers that pull out the title, text, text lines, the ongoing/foreground flags and a
 * description of the content PendingIntent. Each helper catches and logs its own exceptions, so a
 * malformed notification yields empty strings, an empty list or a partly filled
 * PendingIntentPackage instead of a failed construction. The caller's dealInfo becomes the content
 * field unchanged, and afterwards the object is a mutable bean with a getter and setter per field.
 */
package com.quarelia.app.yizhi.notification.entity;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.util.Log;

import com.quarelia.app.yizhi.entity.HookNotification;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GZNotification {

    private static final String TAG = GZNotification.class.getSimpleName();

    /**
     * notification title
     */
    private String title;

    /**
     * notification content description<br/>
     * 通知的内容，由构造时传入<br />
     */
    private String content;

    /**
     * notification text<br/>
     * Android4.4以下取ticker-text<br/>
     */
    private String text;

    /**
     * notification pending intent
     */
    private PendingIntentPackage pendingIntentPackage;

    /**
     * notification id
     */
    private int notificationId;

    /**
     * notification key
     */
    private String notificationKey;

    /**
     * notification tag
     */
    private String notificationTag;

    /**
     * number in the notification
     */
    private int number;

    /**
     * package name of the notification
     */
    private String packageName;

    /**
     * post time of the notification
     */
    private long when;

    /**
     * Android4.4及以上才有<br/>
     * Android4.4以下，contentLines是空<br/>
     */
    private List<String> contentLines;

    /**
     * 是否是一条ongoing或前台服务类型的通知<br/>
     */
    private boolean isForeground;

    /**
     * Each helper reads only its Notification argument and handles its own failures, so one bad
     * field does not stop the others from being filled. Only number, contentIntent and flags are
     * read outside any try block.
     */
    public GZNotification(HookNotification hookNotification, String dealInfo) {
        this.packageName = hookNotification.getPackageName();
        this.title = getNotificationTitle(hookNotification.getNotification());
        this.text = getNotificationText(hookNotification.getNotification());
        this.content = dealInfo;
        this.pendingIntentPackage = getNotificationPendingIntent(hookNotification.getNotification().contentIntent);
        this.when = hookNotification.getPostTime();
        this.notificationId = hookNotification.getId();
        this.notificationKey = hookNotification.getKey();
        this.notificationTag = hookNotification.getTag();
        this.number = hookNotification.getNotification().number;
        this.contentLines = getNotificationContentLines(hookNotification.getNotification());
        this.isForeground = isForeground(hookNotification.getNotification());
    }

    /**
     * The title comes only from the EXTRA_TITLE extra, which needs API 19 (KitKat). Below that,
     * when extras is null, or when the key is absent, the result is the empty string and never
     * null.
     */
    private static String getNotificationTitle(Notification notification) {
        CharSequence charSequence = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && notification.extras != null) {
                charSequence = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
            }
        } catch (Exception e) {
            Log.d(TAG, "getTitle exception", e);
        }
        return charSequence != null ? charSequence.toString() : "";
    }

    /**
     * 获取通知的文本内容
     *
     * @param notification Android在4.4以下版本的，就得使用ticker-text
     * @return 通知的文本内容
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getNotificationText(Notification notification) {
        CharSequence charSequence = null;
        try {
            // Unlike the title, text has a fallback: below API 19 or with null extras, tickerText
            // is used. On KitKat and later, extras without EXTRA_TEXT give the empty string and
            // tickerText is not consulted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && notification.extras != null) {
                charSequence = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            } else {
                charSequence = notification.tickerText;
            }
        } catch (Exception e) {
            Log.d(TAG, "getContent exception", e);
        }
        return charSequence != null ? charSequence.toString() : "";
    }

    /**
     * 获取通知的全部文本内容
     *
     * @param notification Android在4.4以下版本的，没有contents-lines
     * @return 通知的全部文本内容
     */
    private static List<String> getNotificationContentLines(Notification notification) {
        // Each CharSequence is converted to a String at the same index. A null element stays null,
        // so the list keeps the original length and may contain nulls.
        String[] arrays = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && notification.extras != null) {
                CharSequence[] charSequenceArray = notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
                if (charSequenceArray != null) {
                    int charSequenceArrayLength = charSequenceArray.length;
                    if (charSequenceArrayLength > 0) {
                        arrays = new String[charSequenceArrayLength];
                        for (int i = 0; i < charSequenceArrayLength; i++) {
                            if (charSequenceArray[i] != null) {
                                arrays[i] = charSequenceArray[i].toString();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getContentLines exception", e);
        }
        // A null or empty array gives the immutable Collections.emptyList(). Otherwise
        // Arrays.asList wraps the array, giving a fixed-size list. The result is never null.
        return (arrays != null && arrays.length > 0) ? Arrays.asList(arrays) : Collections.<String>emptyList();
    }

    /**
     * 当前notification通知是否是一个ongoing或前台服务类型的通知<br/>
     * 检查 FLAG_ONGOING_EVENT 与 FLAG_FOREGROUND_SERVICE<br/>
     *
     * @param notification 当前的通知
     * @return 是否是一个前台服务类型的通知
     */
    private static boolean isForeground(Notification notification) {
        // True when either bit is set. For example, flags holding only FLAG_ONGOING_EVENT still
        // gives true.
        return ((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0) || ((notification.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0);
    }

    /**
     * 通过反射调用PendingIntent的isActivity方法，判断其是否指向Activity
     *
     * @param pendingIntent 待判断的pendingIntent
     * @return 如果反射调用抛出异常，则默认为Activity
     */
    private static Boolean isActivity(PendingIntent pendingIntent) {
        Boolean aBoolean;
        Method isActivity;
        try {
            // isActivity is looked up by name through reflection. If the lookup or the invocation
            // throws, including for a null pendingIntent, the catch below reports true, so an
            // undeterminable target is treated as an Activity.
            isActivity = PendingIntent.class.getDeclaredMethod("isActivity");
            aBoolean = (Boolean) isActivity.invoke(pendingIntent);
            Log.d(TAG, "getIsActivity isActivity:" + aBoolean);
        } catch (Exception e) {
            Log.d(TAG, "getIsActivity exception", e);
            aBoolean = true;
        }
        return aBoolean;
    }

    /**
     * get notification's pending intent
     *
     * @param pendingIntent notification pendingIntent
     * @return notification pending intent's package
     */
    private static PendingIntentPackage getNotificationPendingIntent(PendingIntent pendingIntent) {
        // Runs three independent steps inside one try block: the converted Intent, the Activity
        // flag and the creator package. A failure in a later step keeps the earlier results. For a
        // null pendingIntent the intent stays null, isActivity returns true from its own catch,
        // and getCreatorPackage throws a NullPointerException caught below, so creatorPackage
        // stays null.
        PendingIntentPackage pendingIntentPackage = new PendingIntentPackage();
        try {
            if (InnerIntent.buildFromPendingIntent(pendingIntent) != null) {
                pendingIntentPackage.setIntent(InnerIntent.buildFromPendingIntent(pendingIntent));
            }

            {
                Boolean activityBool = isActivity(pendingIntent);
                if (activityBool != null)
                    pendingIntentPackage.setActivity(activityBool);
            }

            // getCreatorPackage exists from API 17 (JELLY_BEAN_MR1). On older platforms
            // creatorPackage keeps its null default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                pendingIntentPackage.setCreatorPackage(pendingIntent.getCreatorPackage());
            }

        } catch (Exception e) {
            Log.d(TAG, "getPendingIntentPackage exception", e);
        }
        return pendingIntentPackage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public PendingIntentPackage getPendingIntentPackage() {
        return pendingIntentPackage;
    }

    public void setPendingIntentPackage(PendingIntentPackage pendingIntentPackage) {
        this.pendingIntentPackage = pendingIntentPackage;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationKey() {
        return notificationKey;
    }

    public void setNotificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }

    public String getNotificationTag() {
        return notificationTag;
    }

    public void setNotificationTag(String notificationTag) {
        this.notificationTag = notificationTag;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getWhen() {
        return when;
    }

    public void setWhen(long when) {
        this.when = when;
    }

    public List<String> getContentLines() {
        return contentLines;
    }

    public void setContentLines(List<String> contentLines) {
        this.contentLines = contentLines;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }

    /**
     * Carries what was learned about a notification's content PendingIntent. Any field may hold
     * its default (null or false) when the matching step in getNotificationPendingIntent failed or
     * did not run.
     */
    public static class PendingIntentPackage {

        /**
         * Set from isActivity, which yields true whenever the reflective call fails.
         */
        private boolean activity;
        /**
         * get notification's pending intent creator's package.<br/>
         * but this function start with API-17, so, maybe null
         */
        private String creatorPackage;
        /**
         * one notification's pending intent
         */
        private InnerIntent intent;

        public String getCreatorPackage() {
            return creatorPackage;
        }

        public void setCreatorPackage(String creatorPackage) {
            this.creatorPackage = creatorPackage;
        }

        public InnerIntent getIntent() {
            return intent;
        }

        public void setIntent(InnerIntent intent) {
            this.intent = intent;
        }

        public boolean getActivity() {
            return activity;
        }

        public void setActivity(boolean activity) {
            this.activity = activity;
        }
    }
}
