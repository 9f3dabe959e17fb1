package com.quarelia.app.yizhi.floatcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.CardField;
import com.quarelia.app.yizhi.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * FloatCardManager shows a card as an overlay window that goes away by itself after
 * 5 seconds, and a tap opens MainActivity on the card's scene.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatCardTest {

    private static FloatCardView shownCard(Context context) {
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v instanceof FloatCardView) {
                return (FloatCardView) v;
            }
        }
        return null;
    }

    private static Card bankCard() {
        Card card = new Card();
        card.setSceneName("bank");
        card.setTitle("消费提醒");
        card.setTimeReceived(System.currentTimeMillis());
        List<CardField> fields = new ArrayList<>();
        CardField amount = new CardField();
        amount.setName("交易金额");
        amount.setText("128.50");
        fields.add(amount);
        card.setFields(fields);
        return card;
    }

    @org.junit.Before
    public void dropSingletonsOfEarlierTests() throws Exception {
        com.evrivik.tools.scene.provider.android.SceneTestData.dropSingletons();
    }

    @Test
    public void floatCardTimesOutAndTapOpensMainOnItsScene() {
        Application context = RuntimeEnvironment.getApplication();
        FloatCardManager manager = FloatCardManager.getInstance(context);

        manager.setCard(new CardContent(bankCard()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shownCard(context));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(null, shownCard(context));

        manager.setCard(new CardContent(bankCard()));
        shadowOf(Looper.getMainLooper()).idle();
        FloatCardView view = shownCard(context);
        assertNotNull(view);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent opened = shadowOf(context).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("bank", opened.getStringExtra("key_float_card_scene_name"));
        assertFalse(view.isAttachedToWindow());
    }
}
