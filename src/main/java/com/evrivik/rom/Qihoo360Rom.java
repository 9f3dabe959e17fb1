package com.evrivik.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evrivik.autosetting.guide.ActionList;
import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.romres.PermissionResIds.StringResIds;

/**
 * Rom for 360 UI devices. It exposes a notification page and two float-view candidates, and no
 * action queues.
 */
public class Qihoo360Rom extends Rom {

	public Qihoo360Rom(Context context) {
		super(context);
	}

	/**
	 * This Rom name is the raw UI version from the detector, with no prefix.
	 */
	@Override
	public String getRomName() {
		return RomDetector.getUiVersion();
	}

	@Override
	public int getSdkVersion() {
		return 1;
	}

    /**
     * Type 1 tries the vendor security app first, then falls back to the standard app details
     * screen when that app is absent.
     */
    @Override
    public void fillPermissionPages(ActionList list) {
        list.addItem(2, buildNotificationPage());
        list.addItem(1, buildQihooAppPage());
        list.addItem(1, buildAppDetailsPage());
    }

	private PermissionItem buildQihooAppPage() {
		PermissionItem item = new PermissionItem(1);
        Intent intent = new Intent();
        intent.setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packageName", context.getPackageName());
        item.setIntent(intent);
        item.setTitle(getLocalizedString(StringResIds.permission_float_view_name));
        item.setDescription(getLocalizedString(StringResIds.permission_float_view_desc));
        return item;
	}

	private PermissionItem buildAppDetailsPage() {
        PermissionItem item = new PermissionItem(1);
        // The "package:" URI selects this app's details screen, e.g. "package:com.example.app".
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packageName", context.getPackageName());
        item.setIntent(intent);
        item.setTitle(getLocalizedString(StringResIds.permission_float_view_name));
        item.setDescription(getLocalizedString(StringResIds.permission_float_view_desc));
        return item;
	}

}
