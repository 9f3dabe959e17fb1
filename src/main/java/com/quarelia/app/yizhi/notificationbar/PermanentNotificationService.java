/*
 * Receives the intents sent by the permanent notification's buttons and hands each action to the
 * NotificationBarManager singleton, handling one intent at a time on the IntentService worker
 * thread.
 */
package com.quarelia.app.yizhi.notificationbar;

import android.app.IntentService;
import android.content.Intent;

public class PermanentNotificationService extends IntentService {

    public static final String ACTION_CLIPBOARD_BACKWARDS = "action_clipboard_backwards";
    public static final String ACTION_CLIPBOARD_FORWARDS = "action_clipboard_forwards";
    public static final String ACTION_CLIPBOARD_DELETE = "action_clipboard_delete";
    public static final String ACTION_NOTIFICATION_CLICK = "action_notification_click";
    public static final String ACTION_SMART_CARD_CLICK = "action_smart_card_click";
    public static final String ACTION_CLIPBOARD_CLICK = "action_goto_clipboard";
    public static final String ACTION_SHOW_CLIPBOARD = "action_show_clipboard";

    public PermanentNotificationService() {
        super(PermanentNotificationService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Actions are compared ignoring case. Forwards maps to the previous record, which
            // lowers clipboardIndex, and backwards to the next; this matches the forwards arrow
            // being hidden on the first record and backwards on the last.
            if (ACTION_CLIPBOARD_FORWARDS.equalsIgnoreCase(action)) {
                NotificationBarManager.getInstance(getApplicationContext()).showPreviousRecord();
            } else if (ACTION_CLIPBOARD_BACKWARDS.equalsIgnoreCase(action)) {
                NotificationBarManager.getInstance(getApplicationContext()).showNextRecord();
            } else if (ACTION_CLIPBOARD_DELETE.equalsIgnoreCase(action)) {
                NotificationBarManager.getInstance(getApplicationContext()).deleteCurrentRecord();
            } else if (ACTION_NOTIFICATION_CLICK.equalsIgnoreCase(action)) {
                NotificationBarManager.getInstance(getApplicationContext()).onNotificationClick();
            } else if (ACTION_SMART_CARD_CLICK.equalsIgnoreCase(action)) {
                // Opens the smart-card tab in any mode and then clears smart-card mode so the
                // notification redraws in another look.
                NotificationBarManager.getInstance(getApplicationContext()).onSmartCardClick();
            } else if (ACTION_CLIPBOARD_CLICK.equalsIgnoreCase(action)) {
                NotificationBarManager.getInstance(getApplicationContext()).onGotoClipboardClick();
            } else if (ACTION_SHOW_CLIPBOARD.equalsIgnoreCase(action)) {
                // 1: clipboard record mode
                NotificationBarManager.getInstance(getApplicationContext()).switchMode(1);
            }
        }
    }
}
