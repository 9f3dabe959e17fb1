/*
 * Walks a MainActivity user toward granting the float-view, notification or SMS permission. It
 * picks one of two routes by whether the Rom from RomManager reports special access granted. With
 * that access, a still-missing permission is handed to AutoSettingActivity through an intent.
 * Without it, the first PermissionItem that the Rom's page list holds for the permission's id is
 * shown in a PermissionDialog. Cancelling that dialog stacks a Permission2Dialog whose
 * confirmation closes the first one, and each step records a named event through TrackerImpl.
 */
package com.quarelia.app.yizhi.utils;

import android.content.Intent;

import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.rom.Rom;
import com.evrivik.rom.RomManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.accessibility.AutoSettingActivity;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.dialog.Permission2Dialog;
import com.quarelia.app.yizhi.dialog.PermissionDialog;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionGuide {
    /**
     * Device-specific helper fetched once in the constructor; it answers the special-access check
     * and supplies the guide page lists keyed by permission id.
     */
    Rom permissionManager;
    MainActivity activity;

    public PermissionGuide(MainActivity activity) {
        this.activity = activity;
        permissionManager = RomManager.getInstance(activity);
    }

    /**
     * When special access is granted and the float card is already available, nothing happens and
     * no event is logged. In the dialog branch, the show event is logged even when
     * getFloatViewGuide returns null and no dialog appears.
     */
    public void requestFloatViewPermission() {
        if (permissionManager.isSpecialAccessGranted()) {
            if (!FloatCardManager.getInstance(activity).isCardAvailable()) {
                launchAutoSetting(activity, 1);
                logPermissionEvent("event_show_permission_floatview");
            }
        } else {
            showPermissionDialog(getFloatViewGuide(), 1);
            logPermissionEvent("event_show_permission_floatview");
        }
    }

    /**
     * Same flow as requestFloatViewPermission with id 2, keyed on notification access instead of
     * the float card.
     */
    public void requestNotificationPermission() {
        if (permissionManager.isSpecialAccessGranted()) {
            if (!NotificationViewUtils.isNotificationAccessEnabled(activity)) {
                launchAutoSetting(activity, 2);
                logPermissionEvent("event_show_permission_notification");
            }
        } else {
            showPermissionDialog(getNotificationGuide(), 2);
            logPermissionEvent("event_show_permission_notification");
        }
    }

    /**
     * Same flow with id 5, keyed on whether RECEIVE_SMS is held.
     */
    public void requestSmsPermission() {
        if (permissionManager.isSpecialAccessGranted()) {
            if (!SmsContactUtils.hasReceiveSmsPermission(activity)) {
                launchAutoSetting(activity, 5);
                logPermissionEvent("event_show_permission_sms");
            }
        } else {
            showPermissionDialog(getSmsGuide(), 5);
            logPermissionEvent("event_show_permission_sms");
        }
    }

    /**
     * The id travels twice: as a one-element list under require_permission_list and as a single
     * int under require_permission_id. For example, 5 gives list [5] and id 5, and the action
     * string marks the intent as a permission request.
     */
    private void launchAutoSetting(final MainActivity activity, int requirePermissionId) {
        final ArrayList<Integer> list = new ArrayList<>();
        list.add(requirePermissionId);
        final Intent i = new Intent(activity,AutoSettingActivity.class);
        i.setAction("action_start_require_permission");
        i.putIntegerArrayListExtra("require_permission_list",list);
        i.putExtra("require_permission_id", requirePermissionId);
        activity.startActivity(i);
    }

    // type: 1 float view, 2 notification, 5 SMS
    private void showPermissionDialog(final PermissionItem guideItem, final int type) {
        // A null guide means the permission is already held or the Rom has no page for it, and
        // then nothing is shown.
        if (guideItem != null) {
            final PermissionDialog permissionDialog =
                    PermissionDialog.newInstance(activity.getString(R.string.permission_require_hint),
                    activity.getString(R.string.permission_click_setting));
            permissionDialog.setPermission(guideItem);
            permissionDialog.setActionListener(new PermissionDialog.ActionListener() {
                @Override
                public void onSetting() {
                    // A type other than 1, 2 or 5 logs nothing here or in onClose.
                    if (type == 1) {
                        logPermissionEvent("event_permission_floatview_setting");
                    } else if (type == 2) {
                        logPermissionEvent("event_permission_notification_setting");
                    } else if (type == 5) {
                        logPermissionEvent("event_permission_sms_setting");
                    }
                }

                @Override
                public void onCancel() {
                    // Cancel does not close the first dialog itself; it stacks a second dialog of
                    // the same type, and only that dialog's confirmation dismisses
                    // permissionDialog, which the callback reaches through the final local.
                    Permission2Dialog permission2Dialog = new Permission2Dialog();
                    permission2Dialog.setDialogType(type);
                    permission2Dialog.setListener(new Permission2Dialog.PermissionListener() {
                        @Override
                        public void onConfirmed() {
                            permissionDialog.dismiss();
                        }
                    });
                    permission2Dialog.show(activity.getSupportFragmentManager(),
                            Permission2Dialog.TAG);

                    logPermissionEvent("event_permission_setting_cancel");
                }

                @Override
                public void onClose() {
                    if (type == 1) {
                        logPermissionEvent("event_permission_floatview_close");
                    } else if (type == 2) {
                        logPermissionEvent("event_permission_notification_close");
                    } else if (type == 5) {
                        logPermissionEvent("event_permission_sms_close");
                    }
                }
            });
            permissionDialog.show(activity.getSupportFragmentManager(), PermissionDialog.TAG);
        }
    }

    /**
     * Returns null when the card is already available, so the caller shows no dialog. Otherwise it
     * returns the first item of the page list for id 1, or null when DeviceUtils.isListEmpty
     * reports that list empty.
     */
    private PermissionItem getFloatViewGuide() {
        if (FloatCardManager.getInstance(activity).isCardAvailable()) {
            return null;
        }
        List<PermissionItem> floatViewList = permissionManager.getPageList().getItems(1);
        return DeviceUtils.isListEmpty(floatViewList) ? null : (floatViewList.get(0) != null ? floatViewList.get(0) : null);
    }

    private PermissionItem getSmsGuide() {
        if (SmsContactUtils.hasReceiveSmsPermission(activity)){
            return null;
        }
        List<PermissionItem> smsGuideList = permissionManager.getPageList().getItems(5);
        return DeviceUtils.isListEmpty(smsGuideList) ? null : (smsGuideList.get(0) != null ? smsGuideList.get(0) : null);
    }

    private PermissionItem getNotificationGuide() {
        if (NotificationViewUtils.isNotificationAccessEnabled(activity)) {
            return null;
        }
        List<PermissionItem> notificationList = permissionManager.getPageList().getItems(2);
        return DeviceUtils.isListEmpty(notificationList) ? null : (notificationList.get(0) != null ? notificationList.get(0) : null);
    }

    /**
     * Every event goes through the TrackerImpl instance fetched for this activity.
     */
    private void logPermissionEvent(String eventName) {
        TrackerImpl.getInstance(activity).trackEvent(eventName);
    }
}
