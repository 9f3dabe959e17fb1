package com.quarelia.app.yizhi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.accessibility.AutoSettingActivity;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.dialog.PermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Which permission prompt shows on which tab (normal tab order: 2 clipboard, 3 notices and cards). */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideRulesTest {

    @Test
    public void tabsPromptForTheirPermission() throws Exception {
        // MIUI: no special access, so the prompts are dialogs of the ROM's pages.
        JobScreens.setBuildProps("ro.miui.ui.version.name", "V8");
        // The tabs' newbie guides were seen before.
        AppDataManager data = AppDataManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        data.setFeedsGuideShown(true);
        data.setCollectGuideShown(true);
        data.setClipboardGuideShown(true);
        data.setShowSmartCardNewbieGuide(false);
        MainActivity main = JobScreens.startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);

        pager.setCurrentItem(1);
        JobScreens.idle(200);
        assertNull("no prompt on the favourites tab", dialog(main));

        // The clipboard tab asks for the float window only while it is not allowed; here the
        // system allows it (its app op), so the tab stays quiet.
        pager.setCurrentItem(2);
        JobScreens.idle(200);
        assertNull(dialog(main));

        pager.setCurrentItem(3);
        JobScreens.idle(200);
        assertEquals(main.getString(R.string.permission_description_notification), description(main));
        dialog(main).dismiss();
        JobScreens.idle(100);

        // On the notices page, the cards tab asks for SMS (RECEIVE_SMS is not granted here).
        shadowOf(main.getApplication()).denyPermissions(android.Manifest.permission.RECEIVE_SMS);
        main.findViewById(R.id.rb_card).performClick();
        JobScreens.idle(200);
        assertEquals(main.getString(R.string.permission_description_sms), description(main));
        dialog(main).dismiss();
        JobScreens.idle(100);

        // A prompt the user turned off stays off.
        AppDataManager.getInstance(main).setShowPermissionNotificationView(false);
        pager.setCurrentItem(0);
        JobScreens.idle(100);
        pager.setCurrentItem(3);
        JobScreens.idle(200);
        assertNull(dialog(main));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void romWithSpecialAccessOpensAutoSettingForTheTab() throws Exception {
        // OnePlus in a Chinese locale grants special access: the tab opens auto-setting instead.
        JobScreens.setBuildProps("ro.rom.version", "H2OS V3.5");
        MainActivity main = JobScreens.startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        pager.setCurrentItem(3);
        JobScreens.idle(200);
        assertNull(dialog(main));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AutoSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AutoSettingActivity.ACTION_START_REQUIRE_PERMISSION, next.getAction());
        assertEquals(2, next.getIntExtra(AutoSettingActivity.REQUIRE_PERMISSION_ID, -1));
        assertTrue(next.getIntegerArrayListExtra(AutoSettingActivity.REQUIRE_PERMISSION_LIST).contains(2));
    }

    private static DialogFragment dialog(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(PermissionDialog.TAG);
        return f == null || f.isRemoving() ? null : (DialogFragment) f;
    }

    private static String description(MainActivity main) {
        DialogFragment d = dialog(main);
        return d == null ? null
                : ((TextView) d.getDialog().findViewById(R.id.tv_permission_setting_desc)).getText().toString();
    }
}
