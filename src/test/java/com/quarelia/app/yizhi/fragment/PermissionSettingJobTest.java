package com.quarelia.app.yizhi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The permission page of the drawer lists the ROM's pages and opens the vendor screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingJobTest {

    @Test
    public void miuiPermissionPagesOpenSecurityCenter() throws Exception {
        JobScreens.setBuildProps("ro.miui.ui.version.name", "V8", "ro.miui.ui.version.code", "6");
        MainActivity main = JobScreens.startMain();
        JobScreens.tapDrawerItem(main, 1);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_top_level_container)
                instanceof PermissionSettingFragment);

        // Notification access, float window and SMS: the three pages MIUI has.
        ListView rows = (ListView) main.findViewById(R.id.lv_permission_setting);
        assertEquals(3, rows.getAdapter().getCount());
        String names = JobScreens.texts(rows.getAdapter().getView(1, null, rows));
        assertTrue(names, names.contains(main.getString(R.string.permission_float_view_name)));

        rows.performItemClick(null, 1, 1);
        Intent page = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("com.miui.securitycenter", page.getComponent().getPackageName());
        assertEquals("com.miui.permcenter.permissions.AppPermissionsEditorActivity", page.getComponent().getClassName());
        assertEquals(main.getPackageName(), page.getStringExtra("extra_pkgname"));

        rows.performItemClick(null, 0, 0);
        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(main.getApplication()).getNextStartedActivity().getAction());
    }
}
