package com.evrivik.tools.scene.provider.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import com.quarelia.app.yizhi.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the smart-card engine uses to merge travel cards and to name scenes. */
@RunWith(RobolectricTestRunner.class)
public class SceneRulesTest {

    @Test
    public void airportNamesRelateThroughTheAirportList() throws Exception {
        AirportChecker checker = AirportChecker.getInstance(RuntimeEnvironment.getApplication());
        // Containment needs no list.
        assertTrue(checker.isRelated("北京", "北京首都"));
        // Hongqiao and Shanghai only meet in the raw airport entry "上海虹桥国际机场", which is
        // read on a new thread.
        boolean related = false;
        for (int i = 0; i < 200 && !related; i++) {
            related = checker.isRelated("虹桥", "上海");
            if (!related) {
                Thread.sleep(100);
            }
        }
        assertTrue(related);
        assertFalse(checker.isRelated("虹桥", "北京"));
        assertFalse(checker.isRelated("", "上海"));
    }

    @Test
    public void sceneNamesAndBracketTexts() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, SceneNameExtractor.getSceneType(context, "EXPRESS"));
        assertEquals(2, SceneNameExtractor.getSceneType(context, "travel"));
        assertEquals(3, SceneNameExtractor.getSceneType(context, "movie"));
        assertEquals(4, SceneNameExtractor.getSceneType(context, "hotel"));
        assertEquals(0, SceneNameExtractor.getSceneType(context, "unknown"));

        // Grouped by bracket kind: 【】 first, then [], then (); empty brackets give nothing.
        assertEquals(Arrays.asList("工商银行", "验证码", "95588"),
                SceneNameExtractor.extractBracketTexts("(95588)您的[验证码]()【工商银行】")
                        .toList().toBlocking().single());
    }

    /**
     * The keyword bundles are hidden resources that are not shipped, so the rules go straight into
     * the maps the loader fills, keyed as it keys them.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void keywordRulesSingleAndMulti() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CardKeywordMatcher matcher = CardKeywordMatcher.getInstance(context);
        CardKeywordMatcher.SingleKeyword all = new CardKeywordMatcher.SingleKeyword();
        all.keyword = Arrays.asList("快递", "包裹");
        CardKeywordMatcher.SingleKeyword card = new CardKeywordMatcher.SingleKeyword();
        card.keyword = Arrays.asList("余额");
        CardKeywordMatcher.MultiKeyword travel = new CardKeywordMatcher.MultiKeyword();
        travel.keyword1 = Arrays.asList("出发");
        travel.keyword2 = Arrays.asList("到达");
        travel.keyword3 = Arrays.asList("延误");
        Field singles = CardKeywordMatcher.class.getDeclaredField("singleKeywords");
        Field multis = CardKeywordMatcher.class.getDeclaredField("multiKeywords");
        singles.setAccessible(true);
        multis.setAccessible(true);
        ((Map<String, Object>) singles.get(matcher)).put("express", all);
        ((Map<String, Object>) singles.get(matcher)).put("bank" + "动账", card);
        ((Map<String, Object>) multis.get(matcher)).put("travel", travel);

        // Single: a rule for all the scene's cards, else the card's own rule; exact words only.
        assertEquals(Pair.create(true, 0), matcher.matchKeyword(context, "express", "取件", "包裹"));
        assertEquals(Pair.create(false, -1), matcher.matchKeyword(context, "express", "取件", "包"));
        assertEquals(Pair.create(true, 0), matcher.matchKeyword(context, "bank", "动账", "余额"));
        assertEquals(Pair.create(false, -1), matcher.matchKeyword(context, "bank", "还款", "余额"));
        // Multi: only travel reminders; the result says which of the three lists holds the word.
        String reminder = context.getString(R.string.travel_reminder);
        assertEquals(Pair.create(true, 1), matcher.matchKeyword(context, "travel", reminder, "到达"));
        assertEquals(Pair.create(true, 2), matcher.matchKeyword(context, "travel", reminder, "延误"));
        assertEquals(Pair.create(false, -1), matcher.matchKeyword(context, "travel", reminder, "取消"));
        assertEquals(Pair.create(false, -1), matcher.matchKeyword(context, "travel", "值机", "出发"));
    }
}
