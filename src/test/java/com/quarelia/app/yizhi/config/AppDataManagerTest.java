package com.quarelia.app.yizhi.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppDataManager saves an app item and a notification record through RecordStore and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest {

    private static final String PKG = "com.example.mail";

    @Test
    public void savesAndQueriesAppItemAndNotificationRecord() {
        AppDataManager data = AppDataManager.getInstance(RuntimeEnvironment.getApplication());
        // An app with a launcher activity that has notified, set to intercept (notice setting 2).
        data.saveItem(new Item(PKG, "Mail Box", false, 1000L, false, true, true, 2, 1)).toBlocking().single();

        Item app = data.getItemByKey(PKG).toBlocking().single();
        assertEquals("Mail Box", app.getSummary());
        assertEquals(2, app.getPriority());
        assertTrue(app.isPinned());
        // Every term must match the app name.
        assertTrue(keys(data.searchApps(new String[]{"mail", "box"}).toBlocking().single()).contains(PKG));
        assertFalse(keys(data.searchApps(new String[]{"mail", "inbox"}).toBlocking().single()).contains(PKG));
        assertTrue(keys(data.queryNoticedAppsByStatus(2).toBlocking().single()).contains(PKG));
        assertFalse(keys(data.queryNoticedAppsByStatus(1).toBlocking().single()).contains(PKG));

        // Another test of the same run may have left unread records in the shared database.
        long unread = data.getNotificationCount();
        AppInfo record = new AppInfo(77L);
        record.setPackageName(PKG);
        record.setTimestamp(2000L);
        record.setSortOrder(2);
        record.setTitle("Bob");
        record.setSummary("Meeting moved");
        record.setDescription("Bob: Meeting moved to 3pm in room 4711");
        data.saveNotification(record).toBlocking().single();

        List<AppInfo> hits = data.searchNotifications("room 4711").toBlocking().single();
        assertEquals(1, hits.size());
        assertEquals("Bob", hits.get(0).getTitle());
        assertEquals("Meeting moved", hits.get(0).getSummary());
        assertFalse(hits.get(0).isEnabled());
        assertEquals(unread + 1, data.getNotificationCount());

        assertEquals(Integer.valueOf(1), data.markNotificationsRead(PKG).toBlocking().single());
        assertTrue(data.findNotification(77L).toBlocking().single().isEnabled());
        assertEquals(unread, data.getNotificationCount());
        assertEquals(Integer.valueOf(0), data.markNotificationsRead(PKG).toBlocking().single());
    }

    private static List<String> keys(List<Item> items) {
        List<String> keys = new java.util.ArrayList<>();
        for (Item item : items) {
            keys.add(item.getKey());
        }
        return keys;
    }
}
