package com.evrivik.rom;

import android.content.Context;
import android.content.Intent;

import com.evrivik.autosetting.guide.ActionList;
import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.romres.PermissionResIds;

/**
 * Rom for vivo Funtouch OS devices. Float window and startup pages open the i Manager app first
 * and the permission manager after it; SMS opens this app's page in the permission manager. No
 * action queues are offered.
 */
public class VivoHelper extends Rom {

    private static final String I_MANAGER = "com.iqoo.secure";
    private static final String PERMISSION_MANAGER = "com.vivo.permissionmanager";

    public VivoHelper(Context context) {
        super(context);
    }

    @Override
    public String getRomName() {
        return "vivo_" + RomDetector.getVivoVersion();
    }

    @Override
    public int getSdkVersion() {
        return 1;
    }

    @Override
    public void fillPermissionPages(ActionList list) {
        list.addItem(2, buildNotificationPage());
        list.addItem(1, buildPage(1, I_MANAGER, "com.iqoo.secure.ui.phoneoptimize.FloatWindowManager"));
        list.addItem(1, buildPage(1, PERMISSION_MANAGER, "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
        list.addItem(5, buildPage(5, PERMISSION_MANAGER, "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
        list.addItem(3, buildPage(3, I_MANAGER, "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
        list.addItem(3, buildPage(3, PERMISSION_MANAGER, "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
    }

    /**
     * The permission manager reads the package from "packagename"; the extra is also sent as
     * "packageName" for the i Manager screens.
     */
    private PermissionItem buildPage(int type, String packageName, String className) {
        PermissionItem item = new PermissionItem(type);
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packagename", context.getPackageName());
        intent.putExtra("packageName", context.getPackageName());
        item.setIntent(intent);
        if (type == 1) {
            item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_name));
            item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_desc));
        } else if (type == 5) {
            item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_sms_listener_name));
            item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_sms_listener_desc));
        } else {
            item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_start_up_name));
            item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_start_up_desc));
        }
        return item;
    }
}
