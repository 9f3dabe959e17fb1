package com.quarelia.app.yizhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.evrivik.tools.scene.provider.android.SceneCardManager;
import com.evrivik.tools.scene.provider.android.SceneTestData;
import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.CardField;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.StartJobs;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CardPositionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.functions.Action1;

/**
 * A notification of an app that has a stored "notification" scene, posted to the
 * listener, goes through CoreLogic.matchSmartCards: a card is made, a CardPositionEvent posted and
 * the unread smart-card count raised.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSmartCardTest {

    private static final String PKG = "com.example.express";

    @org.junit.Before
    public void dropSingletonsOfEarlierTests() throws Exception {
        SceneTestData.dropSingletons();
    }

    @Test
    public void expressNotificationBecomesCard() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SceneTestData.putScene(context, 2L, 120L, PKG, SceneTestData.rule("$.content", 120, "取件码", "取件提醒",
                "(\\S+?驿站).*?取件码(\\d+)", "取件地址", "取件码"), "notification");
        SceneTestData.putSetting(context, new SceneSetting("express", "快递", 100, 199, false, 0));
        SceneCardManager manager = SceneCardManager.getInstance(context);
        for (int i = 0; i < 200 && manager.createCards(PKG, "菜鸟驿站取件码0000", "notification")
                .toBlocking().firstOrDefault(null) == null; i++) {
            Thread.sleep(100);
        }
        final AppDataManager data = AppDataManager.getInstance(context);
        data.saveItem(new Item(PKG, "Express", false, System.currentTimeMillis(), true, false, false, 1, 0))
                .toBlocking().single();
        int unreadBefore = data.getSmartCardUnreadCount();
        final List<CardPositionEvent> events = new ArrayList<>();
        RxEventBus.getInstance().observe(CardPositionEvent.class).subscribe(new Action1<CardPositionEvent>() {
            @Override
            public void call(CardPositionEvent event) {
                events.add(event);
            }
        });

        NotificationListenerService listener = StartJobs.startListener(context);

        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("快递到了")
                .setContentText("您的包裹已到菜鸟驿站，凭取件码5521取件")
                .build();
        listener.onNotificationPosted(new StatusBarNotification(PKG, PKG, 7, "parcel", 10124, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));

        Card card = null;
        for (int i = 0; i < 400 && card == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (CardPositionEvent e : events) {
                for (CardField f : e.getCard().getFields()) {
                    if ("5521".equals(f.getText())) {
                        card = e.getCard();
                    }
                }
            }
            if (card == null) {
                Thread.sleep(100);
            }
        }
        assertNotNull(card);
        assertEquals("取件提醒", card.getTitle());
        assertEquals("express", card.getSceneName());
        assertEquals("notification", card.getTarget());
        assertTrue(data.getSmartCardUnreadCount() > unreadBefore);
    }
}
