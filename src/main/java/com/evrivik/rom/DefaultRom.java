package com.evrivik.rom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.evrivik.autosetting.guide.ActionList;
import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.romres.PermissionResIds;

public class DefaultRom extends Rom {

    public DefaultRom(Context context) {
        super(context);
    }

    @Override
    public String getRomName() {
        return "default_rom_" + Build.VERSION.RELEASE;
    }

    @Override
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Before API 23 drawing over other apps needs no runtime grant, so it is reported as allowed.
     */
    @TargetApi(23)
    @Override
    public boolean isAppOpsAllowed() {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * Only notification (group 2) and overlay (group 1) pages are offered.
     */
    @Override
    public void fillPermissionPages(ActionList list) {
        list.addItem(2, buildNotificationPage());
        list.addItem(1, buildOverlayItem());
    }

    private PermissionItem buildOverlayItem() {
        PermissionItem item = new PermissionItem(1);
        item.setIntent(buildOverlayIntent());
        item.setTitle(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_name));
        item.setDescription(getLocalizedString(PermissionResIds.StringResIds.permission_float_view_desc));
        return item;
    }

    @TargetApi(23)
    private Intent buildOverlayIntent() {
        Intent intent;
        // From API 23, opens the overlay permission screen for this package. Earlier levels open
        // the app details screen. Both forms use a "package" scheme URI.
        if (Build.VERSION.SDK_INT >= 23) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }
}
