package com.evrivik.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evrivik.autosetting.guide.ActionList;
import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.romres.PermissionResIds;

/**
 * Pages depend on the version name from RomDetector.getMiuiVersionName, and the reported name is
 * "miui_" plus that version.
 */
public class HuaweiRom extends Rom {
    public HuaweiRom(Context context) {
        super(context);
    }

    /**
     * Nothing is kept here; every use calls RomDetector again.
     */
    private String getMiuiVersion() {
        return RomDetector.getMiuiVersionName();
    }

    @Override
    public String getRomName() {
        return "miui_" + getMiuiVersion();
    }

    @Override
    public int getSdkVersion() {
        return 1;
    }

    @Override
    public void fillPermissionPages(ActionList list) {
        list.addItem(2, buildNotificationPage());
        list.addItem(1, buildOverlayItem());
        list.addItem(1, buildFallbackItem());
        list.addItem(5, buildSmsItem());
    }

    private PermissionItem buildOverlayItem() {
        PermissionItem item = new PermissionItem(1);
        Intent intent;
        // Only "v5", ignoring case, uses the standard app details screen. Any other value, null
        // included, opens the component below with the package in "extra_pkgname".
        if ("v5".equalsIgnoreCase(getMiuiVersion())) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent = new Intent();
            ComponentName componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(componentName);
            intent.putExtra("extra_pkgname", context.getPackageName());
        }
        item.setIntent(intent);
        item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_name));
        item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_desc));
        return item;
    }

    /**
     * Opens the general screen with no package extra.
     */
    private PermissionItem buildFallbackItem() {
        PermissionItem item = new PermissionItem(1);
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.MainAcitivty");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(componentName);
        item.setIntent(intent);
        item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_name));
        item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_desc));
        return item;
    }


    private PermissionItem buildSmsItem() {
        PermissionItem item = new PermissionItem(5);
        Intent intent;
        // Same version split as the overlay item. The other branch opens the general screen but
        // adds the package extra.
        if ("v5".equalsIgnoreCase(getMiuiVersion())) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent = new Intent();
            ComponentName componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.MainAcitivty");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(componentName);
            intent.putExtra("extra_pkgname", context.getPackageName());
        }
        item.setIntent(intent);
        item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_sms_listener_name));
        item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_sms_listener_desc));
        return item;
    }

    @Override
    public boolean isAppOpsAllowed() {
        // Only "v4", ignoring case, skips the base check.
        if ("v4".equalsIgnoreCase(getMiuiVersion())) {
            // v4 is always treated as allowed
            return true;
        } else {
            return super.isAppOpsAllowed();
        }
    }

}
