package com.quarelia.app.yizhi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.core.CoreLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** UpgradeTipDialog$$ViewBinder binds its views and clicks through ButterKnife.bind. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTipDialogTest {

    @Test
    public void bindsViewsAndRoutesClicksToTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Shown as AboutFragment shows it.
        UpgradeTipDialog dialog = UpgradeTipDialog.newInstance("2.1.0", "Faster feeds", "http://127.0.0.1/app.apk");
        dialog.show(activity.getFragmentManager(), dialog.getClass().getSimpleName());
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Faster feeds", dialog.tvNewVersionDesc.getText().toString());
        assertTrue(dialog.tvNewVersionName.getText().toString().endsWith("2.1.0"));
        assertEquals(View.GONE, dialog.tvDownloadedPrompt.getVisibility());

        // Confirm: no APK yet, so the download is handed to CoreLogic and the progress view shows.
        while (shadowOf(activity).getNextStartedService() != null) {
            // services the app's start launched
        }
        dialog.btnUpgradeConfirm.performClick();
        Intent download = shadowOf(activity).getNextStartedService();
        assertNotNull(download);
        assertEquals(CoreLogic.class.getName(), download.getComponent().getClassName());
        assertEquals("action_download_apk", download.getAction());
        assertEquals("http://127.0.0.1/app.apk", download.getStringExtra("extra_download_apk_url"));
        assertEquals(View.VISIBLE, dialog.llDownloadingView.getVisibility());
        assertEquals(View.GONE, dialog.btnUpgradeConfirm.getVisibility());
        assertEquals(activity.getString(R.string.button_cancel), dialog.btnUpgradeIgnore.getText().toString());

        // The debounce lets the next click through once the main thread has run.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.btnUpgradeIgnore.performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertNull(activity.getFragmentManager().findFragmentByTag("UpgradeTipDialog"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A dialog the system recreates shows the same version; a download that ends after the host
     * saved its state closes the dialog without throwing.
     */
    @Test
    public void recreatedDialogKeepsItsVersionAndClosesAfterStateSaved() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        UpgradeTipDialog dialog = UpgradeTipDialog.newInstance("2.1.0", "Faster feeds", "http://127.0.0.1/app.apk");
        dialog.show(host.get().getFragmentManager(), "UpgradeTipDialog");
        host.get().getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        UpgradeTipDialog restored = (UpgradeTipDialog) host.get().getFragmentManager().findFragmentByTag("UpgradeTipDialog");
        assertEquals("Faster feeds", restored.tvNewVersionDesc.getText().toString());
        assertTrue(restored.tvNewVersionName.getText().toString().endsWith("2.1.0"));

        host.pause().saveInstanceState(new Bundle()).stop();
        host.get().sendBroadcast(new Intent("action_download_apk").putExtra("apk_download_progress", -1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getFragmentManager().findFragmentByTag("UpgradeTipDialog"));
    }
}
