package com.evrivik.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.evrivik.access.action.ActionQueue;
import com.evrivik.access.action.BaseAccessAction;
import com.evrivik.access.action.IntentAction;
import com.evrivik.access.action.SwitchAction;
import com.evrivik.access.action.TextClickAction;
import com.evrivik.autosetting.guide.ActionList;
import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.romres.PermissionResIds;

/**
 * Builds automated queues that open a settings screen and then flip a switch found by text.
 * Overlay and notification are also offered as manual pages.
 */
public class GenericRom extends Rom {

    public GenericRom(Context context) {
        super(context);
    }

    @Override
    public String getRomName() {
        return "OnePlus_H2Os";
    }

    @Override
    public int getSdkVersion() {
        return 1;
    }

    @Override
    public void fillPermissionPages(ActionList list) {
        list.addItem(2, buildNotificationPage());
        list.addItem(1, buildOverlayItem());
    }

    /**
     * Opens a fixed activity by class name, with the package in "packageName".
     */
    private PermissionItem buildOverlayItem() {
        PermissionItem item = new PermissionItem(1);
        Intent intent = new Intent();
        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packageName", context.getPackageName());
        item.setIntent(intent);
        item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_name));
        item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_desc));
        return item;
    }


    /**
     * Follows isChineseLocale alone; no device setting is read.
     */
    @Override
    public boolean isSpecialAccessGranted() {
        return isChineseLocale();
    }

    @Override
    public ActionQueue buildNotificationEntry(String appName) {
        // The switch is matched by the app label, so without one no queue is built. Callers skip
        // null queues.
        if (TextUtils.isEmpty(appName)) {
            return null;
        }

        final ActionQueue entry = new ActionQueue(
                getLocalizedString(PermissionResIds.StringResIds.permission_notification_listener_name),
                getLocalizedString(PermissionResIds.StringResIds.permission_notification_listener_desc));

        // Order matters: open listener settings, flip the switch labelled with the app name, then
        // press the allow button. Both later actions are optional, so each waits for a window
        // change before matching.
        entry.addAction(new IntentAction.IntentActionBuilder(context)
                .withAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                .build());

        entry.addAction(new SwitchAction.SwitchActionBuilder(context)
                .withMatchText(appName)
                .withExpectedChecked(true)
                .withOptional(true)
                .build());

        entry.addAction(new TextClickAction.TextClickActionBuilder(context)
                .withMatchText(getLocalizedString(PermissionResIds.StringResIds.romutil_allow))
                .withOptional(true)
                .withCallback(new BaseAccessAction.ActionCallback() {
                    @Override
                    public void onComplete() {
                        entry.setRunning(true);
                    }
                })
                .build());

        return entry;
    }


    @Override
    public ActionQueue buildFloatEntry(String appName) {
        // The label is not matched here, but a queue is still only built when it is present.
        if (TextUtils.isEmpty(appName)) {
            return null;
        }

        final ActionQueue entry = new ActionQueue(
                getLocalizedString(PermissionResIds.StringResIds.permission_float_view_name),
                getLocalizedString(PermissionResIds.StringResIds.permission_float_view_desc));

        // From API 23, opens the per-package overlay screen; earlier levels open app details. In
        // both, the switch is found by the fixed label text below, and its callback marks the
        // queue running.
        if (Build.VERSION.SDK_INT >= 23) {
            entry.addAction(new IntentAction.IntentActionBuilder(context)
                    .withAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    .withData(Uri.parse("package:" + context.getPackageName()))
                    .build());

            entry.addAction(new SwitchAction.SwitchActionBuilder(context)
                    .withMatchText("允许在其他应用的上层显示")
                    .withExpectedChecked(true)
                    .withOptional(true)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            entry.setRunning(true);
                        }
                    })
                    .build());

        } else {
            entry.addAction(new IntentAction.IntentActionBuilder(context)
                    .withAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .withData(Uri.fromParts("package", context.getPackageName(), null))
                    .build());

            entry.addAction(new SwitchAction.SwitchActionBuilder(context)
                    .withMatchText("允许在其他应用的上层显示")
                    .withExpectedChecked(true)
                    .withOptional(true)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            entry.setRunning(true);
                        }
                    })
                    .build());
        }
        return entry;
    }

}
