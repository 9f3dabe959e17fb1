package com.evrivik.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evrivik.autosetting.guide.ActionList;
import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.romres.PermissionResIds;

/**
 * Rom for Huawei EMUI devices. The pages open the vendor system manager; each type lists the
 * older screen first and a newer or standard one after it, so the opener falls through to the
 * one this device has. No action queues are offered.
 */
public class EmuiSettingsProvider extends Rom {

    private static final String SYSTEM_MANAGER = "com.huawei.systemmanager";

    public EmuiSettingsProvider(Context context) {
        super(context);
    }

    @Override
    public String getRomName() {
        return "emui_" + RomDetector.getEmuiVersion();
    }

    @Override
    public int getSdkVersion() {
        return 1;
    }

    @Override
    public void fillPermissionPages(ActionList list) {
        list.addItem(2, buildNotificationPage());
        list.addItem(1, buildSystemManagerPage(1, "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        list.addItem(1, buildAppDetailsPage(1));
        list.addItem(5, buildSystemManagerPage(5, "com.huawei.permissionmanager.ui.MainActivity"));
        list.addItem(5, buildAppDetailsPage(5));
        list.addItem(3, buildSystemManagerPage(3, "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        list.addItem(3, buildSystemManagerPage(3, "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
    }

    private PermissionItem buildSystemManagerPage(int type, String className) {
        PermissionItem item = new PermissionItem(type);
        Intent intent = new Intent();
        intent.setClassName(SYSTEM_MANAGER, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packageName", context.getPackageName());
        item.setIntent(intent);
        fillTexts(item);
        return item;
    }

    private PermissionItem buildAppDetailsPage(int type) {
        PermissionItem item = new PermissionItem(type);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        item.setIntent(intent);
        fillTexts(item);
        return item;
    }

    /**
     * Title and description follow the item's type: 1 float window, 5 SMS, 3 startup.
     */
    private void fillTexts(PermissionItem item) {
        if (item.getType() == 1) {
            item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_name));
            item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_desc));
        } else if (item.getType() == 5) {
            item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_sms_listener_name));
            item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_sms_listener_desc));
        } else {
            item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_start_up_name));
            item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_start_up_desc));
        }
    }
}
