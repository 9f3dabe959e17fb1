/*
 * Decides whether a keyword is allowed for a scene and card, using two rule tables loaded once
 * from the card_single_keyword and card_multi_keyword raw resources. getInstance creates the
 * shared matcher on first use, and its constructor parses both JSON lists with Gson into maps. A
 * rule is keyed by its scene name alone when its card name is "all", and by scene name plus card
 * name otherwise. matchKeyword uses the three-group table only for the travel scene with the
 * travel-reminder card and the single table otherwise, and reports a miss as (false, -1).
 */
package com.evrivik.tools.scene.provider.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.scene.provider.android.SceneResources;
import com.evrivik.tools.security.android.jnis.Encrypt;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardKeywordMatcher {

    private static CardKeywordMatcher instance;
    private Gson gson;
    /**
     * Replaced by a fresh map when the resource parses to a non-empty list; otherwise the empty
     * map from this initializer stays.
     */
    private Map<String, SingleKeyword> singleKeywords = new HashMap<>();
    private Map<String, MultiKeyword> multiKeywords = new HashMap<>();

    private CardKeywordMatcher(Context context){
        init(context);
    }

    /**
     * The context from the first call loads both tables; contexts passed later are ignored.
     */
    public static CardKeywordMatcher getInstance(Context context){
        if(instance == null) {
            instance = new CardKeywordMatcher(context);
        }
        return instance;
    }

    /**
     * 关键字校验
     * @return pair.first: true / false, true表示校验通过
     *         pair.second: 匹配到的关键字组索引 0, 1, 2，
     *                      -1表示未匹配
     */
    public Pair<Boolean, Integer> matchKeyword(Context context, String sceneName, String cardName, String keyword) {
        // Both conditions are required: getSceneType must give 2 and the card name must equal the
        // travel_reminder string, ignoring case. A travel scene with any other card falls through
        // to the single-keyword rules.
        if (SceneNameExtractor.getSceneType(context, sceneName) == 2
                && context.getResources().getString(SceneResources.StringIds.travel_reminder).equalsIgnoreCase(cardName)) {
            MultiKeyword multiKeyword = findMultiKeywords(sceneName, cardName);
            if (multiKeyword == null) {
                Logger.warn("sceneName:" + sceneName + "cardName:" + cardName + "has no key word properties");
                return new Pair<>(false, -1);
            }
            //旅行，出行提醒
            if (!SceneNameExtractor.isEmpty(multiKeyword.keyword1)
                    && multiKeyword.keyword1.contains(keyword)) {
                return new Pair<>(true, 0);
            }

            if (!SceneNameExtractor.isEmpty(multiKeyword.keyword2)
                    && multiKeyword.keyword2.contains(keyword)) {
                return new Pair<>(true, 1);
            }

            if (!SceneNameExtractor.isEmpty(multiKeyword.keyword3)
                    && multiKeyword.keyword3.contains(keyword)) {
                return new Pair<>(true, 2);
            }
            return new Pair<>(false, -1);
        }

        // 其他场景使用单一关键字
        SingleKeyword single = findSingleKeywords(sceneName, cardName);
        if (single == null) {
            Logger.warn("sceneName:" + sceneName + "cardName:" + cardName + "has no key word properties");
            return new Pair<>(false, -1);
        }
        // Exact, case-sensitive comparison; TextUtils.equals treats two nulls as equal.
        if (!SceneNameExtractor.isEmpty(single.keyword)) {
            for (String src : single.keyword) {
                if (TextUtils.equals(src, keyword)) {
                    return new Pair<>(true, 0);
                }
            }
        }
        return new Pair<>(false, -1);
    }


    /**
     * A rule stored under the bare scene name (card "all") is found first, so it takes precedence
     * over a card-specific rule for the same scene.
     */
    private SingleKeyword findSingleKeywords(String sceneName, String cardName) {
        // When loading failed or the file was empty the map stays empty, so no rule is found.
        SingleKeyword json = singleKeywords.get(sceneName);
        if (json == null) {
            json = singleKeywords.get(sceneName + cardName);
        }
        return json;
    }

    private MultiKeyword findMultiKeywords(String sceneName, String cardName) {
        MultiKeyword json = multiKeywords.get(sceneName);
        if (json == null) {
            json = multiKeywords.get(sceneName + cardName);
        }
        return json;
    }

    /**
     * Gson is assigned first because both loaders parse with it.
     */
    private void init(Context context) {
        gson = new Gson();
        loadSingleKeywords(context);
        loadMultiKeywords(context);
    }

    /**
     * Any failure while opening, decoding or parsing is logged and leaves the current map in
     * place. A later record with the same key replaces an earlier one.
     */
    private void loadSingleKeywords(Context context) {
        InputStream stream = null;
        try {
            stream = context.getResources().openRawResource(SceneResources.RawIds.card_single_keyword);
            byte[] result = Encrypt.decryptAndInflate(context, stream);
            List<SingleKeyword> jsons = gson.fromJson(new String(result, "utf-8"), new TypeToken<List<SingleKeyword>>() {
            }.getType());
            if (!SceneNameExtractor.isEmpty(jsons)) {
                singleKeywords = new HashMap<>();
                for (SingleKeyword json : jsons) {
                    String sceneName = json.scene;
                    String cardName = json.cardName;
                    List<String> keyword = json.keyword;
                    // Scene "S" with card "all" is stored under "S"; with card "C" it is stored
                    // under "SC". A null card name takes the concatenating branch and gives
                    // "Snull".
                    if (!"all".equalsIgnoreCase(cardName)) {
                        sceneName = sceneName + cardName;
                    }
                    singleKeywords.put(sceneName, json);
                }
            }
        } catch (Exception e) {
            Logger.warn(e);
        } finally {
            SceneNameExtractor.closeQuietly(stream);
        }
    }

    /**
     * Same loading rules as loadSingleKeywords, applied to the three-group records.
     */
    private void loadMultiKeywords(Context context) {
        InputStream stream = null;
        try {
            stream = context.getResources().openRawResource(SceneResources.RawIds.card_multi_keyword);
            byte[] result = Encrypt.decryptAndInflate(context, stream);
            List<MultiKeyword> jsons = gson.fromJson(new String(result, "utf-8"), new TypeToken<List<MultiKeyword>>() {
            }.getType());
            if (!SceneNameExtractor.isEmpty(jsons)) {
                multiKeywords = new HashMap<>();
                for (MultiKeyword json : jsons) {
                    String sceneName = json.scene;
                    String cardName = json.cardName;
                    if (!"all".equalsIgnoreCase(cardName)) {
                        sceneName = sceneName + cardName;
                    }
                    multiKeywords.put(sceneName, json);
                }
            }
        } catch (Exception e) {
            Logger.warn(e);
        } finally {
            SceneNameExtractor.closeQuietly(stream);
        }
    }

    /**
     * Gson target for one single-group rule; the card is read from the lower-case JSON key
     * "cardname".
     */
    static class SingleKeyword {
        @SerializedName("scene")
        public String scene;
        @SerializedName("cardname")
        public String cardName;
        @SerializedName("keyword")
        public List<String> keyword;
    }

    /**
     * One travel rule with up to three keyword groups, whose order gives the index matchKeyword
     * returns. A group absent from the JSON stays null and is skipped.
     */
    static class MultiKeyword {
        @SerializedName("scene")
        public String scene;
        @SerializedName("cardname")
        public String cardName;
        @SerializedName("keyword1")
        public List<String> keyword1;
        @SerializedName("keyword2")
        public List<String> keyword2;
        @SerializedName("keyword3")
        public List<String> keyword3;
    }
}
