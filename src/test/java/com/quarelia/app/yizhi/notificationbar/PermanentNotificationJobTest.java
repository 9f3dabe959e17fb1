package com.quarelia.app.yizhi.notificationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.entity.schedule.ContentSchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The permanent bar's clipboard browser, driven through its buttons and the service. */
@RunWith(RobolectricTestRunner.class)
public class PermanentNotificationJobTest {

    private static final int BAR_ID = Integer.MAX_VALUE - 1;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void clipboardBrowserStepsCopiesDeletesAndOpensMain() throws Exception {
        // The bar of this process (an earlier test's instance holds that test's application).
        Field instance = NotificationBarManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        final AppDataManager data = AppDataManager.getInstance(app);
        ExecutorService db = Executors.newSingleThreadExecutor();
        for (final String title : new String[]{"http://a.example/first", "http://a.example/second"}) {
            save(db, data, title);
        }
        // The app's start puts the bar up.
        JobScreens.startMain();
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return bar() != null;
            }
        }));

        while (shadowOf(app).getNextStartedService() != null) {
            // services the start asked for; not followed here
        }
        // "Show clipboard" from the bar, then one step back through the records.
        press(new Intent(app, PermanentNotificationService.class).setAction(PermanentNotificationService.ACTION_SHOW_CLIPBOARD));
        final String first = waitForContent(null);
        tap(R.id.iv_backwards);
        final String second = waitForContent(first);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(second, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(barText().contains(app.getString(R.string.clipboard_sequence, 2, count(db))));

        // Delete drops the shown record.
        long before = count(db);
        tap(R.id.iv_delete);
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !barText().contains(second);
            }
        }));
        assertEquals(before - 1, count(db));
        // Deleting the rest down to the last one: a record saved later shows as the first of one.
        while (count(db) > 0) {
            final long left = count(db);
            tap(R.id.iv_delete);
            assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
                public Boolean call() throws Exception {
                    // and the bar shows the next one before the next delete
                    return count(db) < left && (left == 1 || barText().contains("/" + (left - 1) + " "));
                }
            }));
        }
        JobScreens.idle(100);
        save(db, data, "http://a.example/third");
        press(new Intent(app, PermanentNotificationService.class).setAction(PermanentNotificationService.ACTION_SHOW_CLIPBOARD));
        waitForContent(first);
        assertTrue(barText(), barText().contains(app.getString(R.string.clipboard_sequence, 1, 1)));

        // A tap on the record list goes to the main screen through the service.
        press(new Intent(app, PermanentNotificationService.class).setAction(PermanentNotificationService.ACTION_NOTIFICATION_CLICK));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1003, main.getIntExtra("key_permanent_notification_intent", 0));
    }

    @Test
    public void emptyTextFollowsTheSchedules() throws Exception {
        NotificationBarManager bar = NotificationBarManager.getInstance(app);
        AppDataManager.RemoteConfig config = AppDataManager.getInstance(app).getRemoteConfig();
        long now = System.currentTimeMillis();
        ContentSchedule past = schedule("[\"old\"]", now - 7200000L, now - 3600000L);
        ContentSchedule exclusive = schedule("[\"exclusive\"]", now - 3600000L, now + 3600000L);
        ContentSchedule normal = schedule("[\"normal\"]", now - 3600000L, now + 3600000L);

        // A nonclusive schedule in its time wins over everything.
        set(config, schedule("[\"nonclusive\"]", now - 3600000L, now + 3600000L), exclusive, normal);
        assertEquals("nonclusive", pick(bar));

        // Out of its time: the exclusive one half the time, the normal one otherwise.
        set(config, past, exclusive, normal);
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            seen.add(pick(bar));
        }
        assertEquals(new HashSet<>(Arrays.asList("exclusive", "normal")), seen);

        // The normal one needs no time window of its own.
        set(config, past, past, schedule("[\"normal\"]", 0L, 0L));
        assertEquals("normal", pick(bar));

        // Nothing from the config: one of the app's own texts.
        set(config, null, null, null);
        List<String> own = Arrays.asList(app.getResources().getStringArray(R.array.permanent_notification_empty_content_list));
        assertTrue(own.contains(pick(bar)));
    }

    private static ContentSchedule schedule(String content, long start, long end) {
        return new Gson().fromJson("{\"content\":" + content + ",\"startTime\":" + start + ",\"endTime\":" + end + "}",
                ContentSchedule.class);
    }

    private static void set(AppDataManager.RemoteConfig config, ContentSchedule nonclusive, ContentSchedule exclusive,
                            ContentSchedule normal) throws Exception {
        field("nonclusiveContent").set(config, nonclusive);
        field("exclusiveContent").set(config, exclusive);
        field("normalContent").set(config, normal);
    }

    private static Field field(String name) throws Exception {
        Field f = AppDataManager.RemoteConfig.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private String pick(NotificationBarManager bar) throws Exception {
        Method m = NotificationBarManager.class.getDeclaredMethod("pickNotificationText", Context.class);
        m.setAccessible(true);
        return (String) m.invoke(bar, app);
    }

    private void save(ExecutorService db, final AppDataManager data, final String title) throws Exception {
        db.submit(new Callable<Object>() {
            public Object call() {
                ItemState item = new ItemState();
                item.setTitle(title);
                item.setVisible(true);
                item.setMuted(false);
                item.setPinned(false);
                item.setExpireTime(System.currentTimeMillis());
                return data.saveItem(item).toBlocking().single();
            }
        }).get();
    }

    private long count(ExecutorService db) throws Exception {
        return db.submit(new Callable<Long>() {
            public Long call() {
                return AppDataManager.getInstance(app).getClipboardRecordCount();
            }
        }).get();
    }

    private Notification bar() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(BAR_ID);
    }

    private View barView() {
        return bar().contentView.apply(app, new FrameLayout(app));
    }

    private String barText() {
        return JobScreens.texts(barView());
    }

    private String waitForContent(final String other) throws Exception {
        final String[] content = new String[1];
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                TextView view = (TextView) barView().findViewById(R.id.tv_content);
                content[0] = view == null ? null : view.getText().toString();
                return view != null && content[0].startsWith("http://a.example/") && !content[0].equals(other);
            }
        }));
        assertNotEquals(other, content[0]);
        return content[0];
    }

    /** A tap on a button of the bar: its PendingIntent starts the service, which handles it. */
    private void tap(int id) throws Exception {
        View button = barView().findViewById(id);
        assertNotNull(button);
        button.performClick();
        Intent sent = shadowOf(app).getNextStartedService();
        while (sent != null && !PermanentNotificationService.class.getName().equals(sent.getComponent().getClassName())) {
            sent = shadowOf(app).getNextStartedService();
        }
        assertNotNull(sent);
        assertEquals(PermanentNotificationService.class.getName(), sent.getComponent().getClassName());
        press(sent);
    }

    private void press(Intent intent) throws Exception {
        PermanentNotificationService service = Robolectric.buildService(PermanentNotificationService.class, intent).create().get();
        service.onHandleIntent(intent);
        JobScreens.idle(100);
    }
}
