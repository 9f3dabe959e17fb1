package com.evrivik.rom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.evrivik.autosetting.guide.PermissionItem;
import com.quarelia.app.yizhi.JobScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The ROM told from the build properties, and its permission pages. */
@RunWith(RobolectricTestRunner.class)
public class RomManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void romFromBuildPropertiesGivesItsPages() throws Exception {
        JobScreens.setBuildProps("ro.miui.ui.version.name", "V8");
        Rom rom = RomManager.getInstance(context);
        assertEquals("miui_V8", rom.getRomName());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, first(rom, 2).getIntent().getAction());
        assertEquals("com.miui.permcenter.permissions.AppPermissionsEditorActivity",
                first(rom, 1).getIntent().getComponent().getClassName());
        assertEquals("com.miui.securitycenter", first(rom, 5).getIntent().getComponent().getPackageName());

        // The same device answers with the same Rom until the properties change.
        assertTrue(rom == RomManager.getInstance(context));

        JobScreens.setBuildProps("ro.rom.version", "H2OS V3.5");
        rom = RomManager.getInstance(context);
        assertTrue(rom instanceof GenericRom);
        assertEquals("com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity",
                first(rom, 1).getIntent().getComponent().getClassName());
        assertTrue(rom.getPageList().getItems(5) == null || rom.getPageList().getItems(5).isEmpty());
        assertNotNull(rom.buildNotificationEntry("App"));

        JobScreens.setBuildProps("ro.build.version.opporom", "V3.0.0");
        assertTrue(RomManager.getInstance(context) instanceof OppoRom);
        JobScreens.setBuildProps("ro.vivo.os.version", "3.0");
        assertTrue(RomManager.getInstance(context) instanceof VivoHelper);
        JobScreens.setBuildProps("ro.build.version.emui", "EmotionUI_4.1");
        assertTrue(RomManager.getInstance(context) instanceof EmuiSettingsProvider);

        // A plain device: the default pages only.
        JobScreens.setBuildProps();
        rom = RomManager.getInstance(context);
        assertTrue(rom instanceof DefaultRom);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, first(rom, 2).getIntent().getAction());
        assertTrue(rom.openSettingsPage(2));
    }

    private static PermissionItem first(Rom rom, int type) {
        List<PermissionItem> items = rom.getPageList().getItems(type);
        assertNotNull("no page of type " + type, items);
        return items.get(0);
    }
}
