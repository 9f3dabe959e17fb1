package com.evrivik.rom;

import android.content.Context;
import android.content.Intent;

import com.evrivik.autosetting.guide.ActionList;
import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.romres.PermissionResIds;

/**
 * Offers notification, overlay and SMS pages. Overlay and SMS open the same action with this
 * package in the "packageName" extra; they differ only in type and text.
 */
public class BaseFlymeHelper extends Rom {

    public BaseFlymeHelper(Context context) {
        super(context);
    }

    @Override
    public String getRomName() {
        return "flyme";
    }

    @Override
    public int getSdkVersion() {
        // A fixed 1, not the platform SDK level.
        return 1;
    }

    @Override
    public void fillPermissionPages(ActionList list) {
        list.addItem(2, buildNotificationPage());
        list.addItem(1, buildOverlayItem());
        list.addItem(5, buildSmsItem());
    }

    private PermissionItem buildOverlayItem() {
        PermissionItem item = new PermissionItem(1);
        Intent intent = new Intent();
        intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packageName", context.getPackageName());
        item.setIntent(intent);
        item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_name));
        item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_desc));
        return item;
    }

    private PermissionItem buildSmsItem() {
        PermissionItem item = new PermissionItem(5);
        Intent intent = new Intent();
        intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packageName", context.getPackageName());
        item.setIntent(intent);
        item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_sms_listener_name));
        item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_sms_listener_desc));
        return item;
    }

}
