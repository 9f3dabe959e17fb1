package com.quarelia.app.yizhi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.core.CoreLogic;
import com.quarelia.app.yizhi.dialog.UpgradeTipDialog;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The about page: version, manual update check, rating, policy page, long press on the logo. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

    @Test
    public void aboutShowsVersionChecksUpdateAndOpensPages() throws Exception {
        StubServer server = JobScreens.startServer();
        try {
            final MainActivity main = JobScreens.startMain();
            JobScreens.tapDrawerItem(main, 5);
            assertTrue(top(main) instanceof AboutFragment);
            ListView rows = (ListView) main.findViewById(R.id.setting_lv);
            assertTrue(JobScreens.texts(rows.getAdapter().getView(0, null, rows)).contains("v1.0.5"));

            // Manual update check: the server has 2.0.0, so the upgrade tip shows it.
            View updateRow = rows.getAdapter().getView(2, null, rows);
            rows.performItemClick(null, 2, 2);
            assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return main.getFragmentManager().findFragmentByTag(UpgradeTipDialog.class.getSimpleName()) != null;
                }
            }));
            JobScreens.idle(200);
            UpgradeTipDialog tip = (UpgradeTipDialog) main.getFragmentManager()
                    .findFragmentByTag(UpgradeTipDialog.class.getSimpleName());
            assertTrue(JobScreens.texts(tip.getDialog().getWindow().getDecorView()), JobScreens.texts(tip.getDialog().getWindow().getDecorView()).contains("2.0.0"));
            tip.dismiss();
            JobScreens.idle(100);
            // The update row shows the new version, also on the view it was bound to before.
            TextView version = (TextView) rows.getAdapter().getView(2, updateRow, rows)
                    .findViewById(R.id.tv_setting_content);
            assertEquals(View.VISIBLE, version.getVisibility());
            assertEquals("2.0.0", version.getText().toString());

            // Rating goes to the market page of the app.
            rows.performItemClick(null, 4, 4);
            Intent market = shadowOf(main).getNextStartedActivity();
            assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());

            // Long press on the logo: the channel is toasted and CoreLogic handles active notifications.
            top(main).getView().findViewById(R.id.iv_app_logo).performLongClick();
            assertNotNull(ShadowToast.getTextOfLatestToast());
            Intent service;
            do {
                service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (service != null && !"action_handle_active_notifications".equals(service.getAction()));
            assertNotNull(service);
            assertEquals(CoreLogic.class.getName(), service.getComponent().getClassName());

            // The policy row opens the policy page over the about page.
            rows.performItemClick(null, 6, 6);
            JobScreens.idle(300);
            assertTrue(String.valueOf(top(main)), top(main) instanceof PolicyFragment);
        } finally {
            server.stop();
        }
    }

    private static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_top_level_container);
    }
}
