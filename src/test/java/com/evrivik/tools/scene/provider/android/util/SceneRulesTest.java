package com.evrivik.tools.scene.provider.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the smart-card engine uses to merge travel cards and to name scenes (job 16). */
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
}
