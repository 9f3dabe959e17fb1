package com.quarelia.app.yizhi.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

/**
 * Hands package installs and removals to CoreLogic (ACTION_PACKAGE_INSTALLED / _UNINSTALLED with
 * EXTRA_PACKAGE_NAME), which keeps the app list in step. Registered by CoreLogic while it runs;
 * the replacing half of an update is skipped.
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    static IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        Intent service = new Intent(context, CoreLogic.class);
        service.setAction(Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())
                ? CoreLogic.ACTION_PACKAGE_INSTALLED : CoreLogic.ACTION_PACKAGE_UNINSTALLED);
        service.putExtra(CoreLogic.EXTRA_PACKAGE_NAME, data.getSchemeSpecificPart());
        context.startService(service);
    }
}
