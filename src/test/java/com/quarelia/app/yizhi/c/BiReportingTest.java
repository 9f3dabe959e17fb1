package com.quarelia.app.yizhi.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;

import com.quarelia.app.yizhi.StartJobs;
import com.quarelia.app.yizhi.c.a.ClickRecord;
import com.quarelia.app.yizhi.config.AccountPrefs;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * BI records (ClickRecords, as CoreLogic makes them for each notification) are kept
 * encrypted and uploaded in batches once their channel's interval has passed; the stub server
 * decrypts them with its private keys.
 */
@RunWith(RobolectricTestRunner.class)
public class BiReportingTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StartJobs.startServer();
        app = RuntimeEnvironment.getApplication();
        // Both channels uploaded a moment ago, so the records below wait for the interval.
        long now = System.currentTimeMillis();
        AccountPrefs.getInstance(app).saveLong("upload_hot_bi_timestamp", now);
        AccountPrefs.getInstance(app).saveLong("upload_warm_bi_timestamp", now);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recordsAreKeptEncryptedThenUploadedAndDecrypted() throws Exception {
        AppDataManager data = AppDataManager.getInstance(app);
        data.addRecord(new ClickRecord("com.example.chat", "晚上一起吃饭吗", "{\"pkg\":\"com.example.chat\"}", "tap-1"));
        data.addRecord(new ClickRecord("com.example.news", "今日要闻", "{\"pkg\":\"com.example.news\"}", "tap-2"));
        data.addRecord(new ClickRecord("com.example.mail", "Your invoice", "{\"pkg\":\"com.example.mail\"}", "tap-3"));
        // The same title on the same page again: a duplicate, not kept.
        data.addRecord(new ClickRecord("com.example.news", "今日要闻!", "{\"pkg\":\"com.example.news\"}", "tap-2b"));
        waitUntilStored(data);
        assertEquals("uploaded before the interval", 0, server.biRecords().size());

        nextStartAfterTheInterval();
        assertTrue(StartJobs.waitFor(() -> server.biRecords().size() >= 3));
        StartJobs.idle(500);
        List<String> records = server.biRecords();
        assertEquals(3, records.size());
        assertEquals(Arrays.asList(3), server.biBatches());
        for (int i = 1; i <= 3; i++) {
            assertTrue(records.get(i - 1), records.get(i - 1).contains("tap-" + i));
        }
    }

    /** The BI batch size: at most 50 records per upload, each record sent once. */
    @Test
    public void uploadsInBatchesOfFifty() throws Exception {
        AppDataManager data = AppDataManager.getInstance(app);
        for (int i = 0; i < 120; i++) {
            // Titles differ in their Chinese characters, so none is taken for a duplicate.
            String title = "通知" + (char) ('\u4e00' + i);
            data.addRecord(new ClickRecord("com.example.chat", title, "{}", String.format("tap-%03d", i)));
        }
        waitUntilStored(data);
        assertEquals(0, server.biRecords().size());

        nextStartAfterTheInterval();
        assertTrue(StartJobs.waitFor(() -> server.biRecords().size() >= 120));
        StartJobs.idle(1000);
        assertEquals(Arrays.asList(50, 50, 20), server.biBatches());
        Set<String> actions = new HashSet<>();
        for (String record : server.biRecords()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("tap-\\d{3}").matcher(record);
            assertTrue(m.find());
            actions.add(m.group());
        }
        assertEquals("each record once", 120, actions.size());

        // Nothing is left: the next start after the interval sends nothing more.
        nextStartAfterTheInterval();
        StartJobs.idle(1500);
        assertEquals(3, server.biBatches().size());
    }

    /** The records handed to the reporter are stored on its thread (in order) before the process ends. */
    private static void waitUntilStored(AppDataManager data) throws Exception {
        Field reporter = AppDataManager.class.getDeclaredField("reporter");
        reporter.setAccessible(true);
        Field handler = BiReporter.class.getDeclaredField("handler");
        handler.setAccessible(true);
        final AtomicBoolean done = new AtomicBoolean();
        ((Handler) handler.get(reporter.get(data))).post(() -> done.set(true));
        assertTrue(StartJobs.waitFor(done::get));
    }

    /** The process starts again after the hot channel's interval (a minute by default) has passed. */
    private void nextStartAfterTheInterval() throws Exception {
        AccountPrefs.getInstance(app).saveLong("upload_hot_bi_timestamp", System.currentTimeMillis() - 120_000L);
        StartJobs.freshProcess();
        AppDataManager.getInstance(app);
    }
}
