package com.evrivik.tools.scene.provider.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.CardDao;
import com.evrivik.tools.scene.provider.android.db.CardField;
import com.evrivik.tools.scene.provider.android.db.DaoMaster;
import com.evrivik.tools.scene.provider.android.db.Scene;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.evrivik.tools.security.android.jnis.Encrypt;

import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An SMS from a sender that has a stored scene becomes a card saved in gan_s_p.db. */
@RunWith(RobolectricTestRunner.class)
public class SceneCardManagerTest {

    @Before
    public void dropSingletonsOfEarlierTests() throws Exception {
        SceneTestData.dropSingletons();
    }

    // A scene rule for sender 95588: keyword "支出", two labels cut from the text by one regex.
    private static final String RULE = "{\"weight\":1,"
            + "\"node\":{\"type\":0,\"value\":{\"field\":\"$.text\",\"keyword\":\"支出\"}},"
            + "\"template\":{\"id\":150,\"name\":\"消费提醒\",\"section\":{\"field\":\"$.text\","
            + "\"regex\":\"尾号(\\\\d{4}).*?支出(\\\\d+\\\\.\\\\d{2})元\","
            + "\"labels\":[{\"name\":\"卡号\",\"group\":1},{\"name\":\"交易金额\",\"group\":2}]}}}";

    @Test
    public void smsMatchingAStoredSceneIsSavedAsACard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Stored the way BaseSceneProvider.saveRecords stores bundled scenes, with a stored version
        // that is not older than the provider's key, so the stored copy is used.
        String content = Base64.encodeToString(Encrypt.encode(context, RULE.getBytes("utf-8")), 0);
        SceneDatabase database = SceneDatabase.getInstance(context);
        database.insertScenes(Collections.singletonList(new Scene(1L, 150L, "95588", content, "sms", 1L)));
        database.saveSetting(new SceneSetting("bank", "银行", 100, 199, true, 0));
        SceneStore.getInstance(context).saveVersion("sms", 1L);

        String body = "您尾号6217的储蓄卡12月14日消费支出128.50元，余额3000.00元。【工商银行】";
        SceneCardManager manager = SceneCardManager.getInstance(context);
        // The rules load on the provider's own thread; until they are in, nothing matches.
        Card made = null;
        for (int i = 0; i < 200 && made == null; i++) {
            made = manager.createCards("95588", body, "sms").toBlocking().firstOrDefault(null);
            if (made == null) {
                Thread.sleep(100);
            }
        }
        assertNotNull(made);

        // Read back through a fresh session, so nothing comes from the engine's entity cache.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("gan_s_p.db").getPath(), null, 0);
        List<Card> cards = new DaoMaster(db).newSession(IdentityScopeType.None).getCardDao()
                .queryBuilder().where(CardDao.Properties.SceneName.eq("bank")).list();
        assertEquals(1, cards.size());
        Card card = cards.get(0);
        assertEquals("消费提醒", card.getTitle());
        assertEquals("sms", card.getTarget());
        assertEquals(150L, card.getSceneId());
        Map<String, String> fields = new HashMap<>();
        for (CardField f : card.getFields()) {
            fields.put(f.getName(), f.getText());
        }
        Map<String, String> expected = new HashMap<>();
        expected.put("卡号", body.substring(body.indexOf("尾号") + 2, body.indexOf("尾号") + 6));
        expected.put("交易金额", body.substring(body.indexOf("支出") + 2, body.indexOf("元")));
        assertEquals(expected, fields);
        db.close();
    }

    /**
     * A rule whose AND node lacks its right branch never matches, and a lighter rule whose template
     * has no labels still makes a card, without the labels that a heavier rule's matching leaf cut
     * before the rest of that rule failed.
     */
    @Test
    public void incompleteAndLabelFreeRulesLeaveALabelFreeCard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String leaf = "{\"type\":0,\"value\":{\"field\":\"$.text\",\"keyword\":\"支出\"}}";
        String failedRule = RULE.replace("\"weight\":1", "\"weight\":3").replace(leaf, "{\"type\":1,\"left\":" + leaf
                + ",\"right\":{\"type\":0,\"value\":{\"field\":\"$.text\",\"keyword\":\"退款\"}}}");
        String rightless = "{\"weight\":2,\"node\":{\"type\":1,\"left\":" + leaf + "},"
                + "\"template\":{\"id\":152,\"name\":\"不完整\"}}";
        String labelFree = "{\"weight\":1,\"node\":" + leaf + ",\"template\":{\"id\":151,\"name\":\"支出提醒\"}}";
        SceneTestData.putScene(context, 1L, 150L, "95588", failedRule, "sms");
        SceneTestData.putScene(context, 2L, 152L, "95588", rightless, "sms");
        SceneTestData.putScene(context, 3L, 151L, "95588", labelFree, "sms");

        SceneCardManager manager = SceneCardManager.getInstance(context);
        Card made = null;
        for (int i = 0; i < 200 && made == null; i++) {
            made = manager.createCards("95588", "您尾号6217的储蓄卡消费支出128.50元。", "sms")
                    .toBlocking().firstOrDefault(null);
            if (made == null) {
                Thread.sleep(100);
            }
        }
        assertNotNull(made);
        assertEquals("支出提醒", made.getTitle());
        assertEquals(0, made.getFields().size());
    }
}
