package com.quarelia.app.yizhi.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarelia.app.yizhi.db.entity.BlobRecord;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** yizhi.db: BI records and filters written and read back through RecordStore. */
@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

    @Test
    public void biRecordsAndFiltersAreWrittenAndReadBack() {
        RecordStore store = RecordStore.create(RuntimeEnvironment.getApplication());
        store.saveBIRecord(3, new byte[]{1, 2, 3}, new byte[]{9}, 1000L, 1);
        store.saveBIRecord(4, new byte[]{4}, null, 2000L, 0);
        store.saveBIRecord(5, new byte[]{5, 6}, null, 3000L, 1);

        // A second store opens its own session, so the rows come from the file.
        List<BlobRecord> realTime = RecordStore.create(RuntimeEnvironment.getApplication()).getBIRecords(10, 1);
        assertEquals(2, realTime.size());
        assertEquals(3, realTime.get(0).getVersion());
        assertArrayEquals(new byte[]{1, 2, 3}, realTime.get(0).getPayload());
        assertArrayEquals(new byte[]{9}, realTime.get(0).getThumbnail());
        assertEquals(Long.valueOf(1000L), realTime.get(0).getParentId());
        assertEquals(5, realTime.get(1).getVersion());
        assertEquals(1, store.getBIRecords(1, 1).size());

        store.addBIFilter(2, "abc", 500L);
        assertTrue(store.hasBIFilter(2, "abc"));
        assertFalse(store.hasBIFilter(1, "abc"));
        store.deleteBIFilter(600L);
        assertFalse(store.hasBIFilter(2, "abc"));
    }
}
