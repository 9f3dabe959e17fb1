package com.quarelia.app.yizhi.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrivik.tools.scene.provider.android.SceneCardManager;
import com.evrivik.tools.scene.provider.android.SceneTestData;
import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.CardField;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CardPositionEvent;
import com.quarelia.app.yizhi.floatcard.FloatCardView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import rx.functions.Action1;

/**
 * An SMS_RECEIVED broadcast reaches SmsReceiver (manifest), which hands it to SmsService;
 * a stored bank scene turns it into a card: saved, CardPositionEvent posted, the permanent bar
 * switched to the smart-card view and, since the scene setting says so, the float card shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsSmartCardTest {

    /** A GSM SMS-DELIVER PDU (no SMSC, UCS-2 text) from the given digits. */
    static byte[] deliverPdu(String sender, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);                        // no SMSC address
        out.write(0x04);                        // SMS-DELIVER, no more messages
        out.write(sender.length());             // address length in digits
        out.write(0x81);                        // unknown numbering, ISDN plan
        String digits = sender.length() % 2 == 0 ? sender : sender + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(0x00);                        // protocol id
        out.write(0x08);                        // UCS-2
        byte[] scts = {0x62, 0x21, 0x41, 0x21, 0x03, 0x00, 0x23};
        out.write(scts, 0, scts.length);        // 2026-12-14 12:30:00 +08
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(ud.length);
        out.write(ud, 0, ud.length);
        return out.toByteArray();
    }

    @org.junit.Before
    public void dropSingletonsOfEarlierTests() throws Exception {
        SceneTestData.dropSingletons();
    }

    @Test
    public void bankSmsBecomesSavedCardWithEventBarAndFloatCard() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // A phone that receives SMS has a default SMS app; SMS from service numbers are kept
        // under it.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.mms");
        // Its rule passes its notifications (priority 1), as the app catalogue files it.
        AppDataManager.getInstance(context).saveItem(new Item("com.android.mms", "信息", false,
                System.currentTimeMillis(), true, false, false, 1, 1)).toBlocking().single();
        SceneTestData.putScene(context, 1L, 150L, "95588", SceneTestData.rule("$.text", 150, "支出", "消费提醒",
                "尾号(\\d{4}).*?支出(\\d+\\.\\d{2})元", "卡号", "交易金额"), "sms");
        SceneTestData.putSetting(context, new SceneSetting("bank", "银行", 100, 199, true, 0));
        SceneCardManager manager = SceneCardManager.getInstance(context);
        // The provider loads its rules on its own thread: wait until they are in.
        for (int i = 0; i < 200 && manager.createCards("95588", "尾号0000支出1.00元", "sms")
                .toBlocking().firstOrDefault(null) == null; i++) {
            Thread.sleep(100);
        }
        int unreadBefore = AppDataManager.getInstance(context).getSmartCardUnreadCount();

        final List<CardPositionEvent> events = new ArrayList<>();
        RxEventBus.getInstance().observe(CardPositionEvent.class).subscribe(new Action1<CardPositionEvent>() {
            @Override
            public void call(CardPositionEvent event) {
                events.add(event);
            }
        });

        deliver(context, "95588", "您尾号6217的储蓄卡消费支出128.50元【工商银行】");

        for (int i = 0; i < 200 && events.size() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Card card = null;
        for (CardPositionEvent e : events) {
            for (CardField f : e.getCard().getFields()) {
                if ("6217".equals(f.getText())) {
                    card = e.getCard();
                }
            }
        }
        assertNotNull(card);
        assertEquals("消费提醒", card.getTitle());
        assertEquals("bank", card.getSceneName());
        assertNotNull(card.getId());
        assertEquals(1, events.get(events.size() - 1).getPosition());

        // The bar now shows the smart-card view.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(Integer.MAX_VALUE - 1));
        // The setting says show: a float card window, and the unread count went up.
        boolean floatShown = false;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            floatShown |= v instanceof FloatCardView;
        }
        assertTrue(floatShown);
        assertTrue(AppDataManager.getInstance(context).getSmartCardUnreadCount() > unreadBefore);

        // A second service number's SMS is kept beside the bank's, each sender its own inbox row.
        deliver(context, "12306", "您已购G1次列车，请按时乘车【铁路客服】");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 200 && rows.size() < 2; i++) {
            Thread.sleep(100);
            rows.clear();
            for (AppInfo record : AppDataManager.getInstance(context).queryNotifications(1).toBlocking().single()) {
                rows.add(record.getSummary());
            }
        }
        assertTrue(rows.toString(), rows.contains("您尾号6217的储蓄卡消费支出128.50元【工商银行】")
                && rows.contains("您已购G1次列车，请按时乘车【铁路客服】"));

        // The inbox (tab 3, 通知) lists both under 已放行, each row with its sender and its text.
        MainActivity main = JobScreens.startMain();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        JobScreens.idle(300);
        main.findViewById(R.id.rb_notice).performClick();
        final View page = main.getWindow().getDecorView();
        assertTrue(JobScreens.texts(page), JobScreens.waitFor(() -> JobScreens.findText(page, "12306") != null));
        View list = JobScreens.findText(page, "12306");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        String rowsShown = rowsShown((RecyclerView) list, 2);
        for (String shown : new String[] {"95588", "您尾号6217的储蓄卡消费支出128.50元【工商银行】", "12306",
                "您已购G1次列车，请按时乘车【铁路客服】"}) {
            assertTrue(rowsShown, rowsShown.indexOf(shown + " ") >= 0);
        }

        // An SMS that arrives while the inbox is open shows in it at once.
        deliver(context, "10086", "您本月流量已使用80%【中国移动】");
        final RecyclerView inbox = (RecyclerView) list;
        boolean arrived = JobScreens.waitFor(() -> rowsShown(inbox, 3).contains("10086 "));
        assertTrue(rowsShown(inbox, 3), arrived);
    }

    /** The texts of the inbox's first rows, each scrolled into view. */
    private static String rowsShown(RecyclerView list, int rows) throws Exception {
        StringBuilder shown = new StringBuilder();
        for (int position = 0; position < rows; position++) {
            list.scrollToPosition(position);
            JobScreens.idle(100);
            shown.append(JobScreens.texts(list));
        }
        return shown.toString();
    }

    /** An SMS_RECEIVED broadcast delivered as the system delivers it, and the service it starts. */
    private static void deliver(Application context, String sender, String body) throws Exception {
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.putExtra("pdus", new Object[] {deliverPdu(sender, body)});
        sms.putExtra("format", "3gpp");
        // To the receivers the manifest declares for it.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(sms, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance())
                .onReceive(context, sms);

        Intent started;
        do {
            started = shadowOf(context).getNextStartedService();
        } while (started != null && !SmsService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        Robolectric.buildService(SmsService.class, started).create().startCommand(0, 1);
    }
}
