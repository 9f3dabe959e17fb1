/*
 * Adds scene helpers on top of CommonUtils: mapping a scene name to a numeric type and streaming
 * the texts found inside bracket pairs. Other classes in this code also call the inherited isEmpty
 * and closeQuietly through this class.
 */
package com.evrivik.tools.scene.provider.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.evrivik.tools.common.text.CommonUtils;
import com.evrivik.tools.scene.provider.android.SceneResources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;

public class SceneNameExtractor extends CommonUtils {
    // 银行和未识别的场景都返回 0
    public static int getSceneType(Context context, String sceneName) {
        // Each name is resolved through the given Context and compared ignoring case. Hotel maps
        // to 4 and movie to 3, which is not the order in which they are tested.
        int type = 0;
        if (!TextUtils.isEmpty(sceneName)) {
            if (context.getString(SceneResources.StringIds.card_scene_name_bank).equalsIgnoreCase(sceneName)) {
                type = 0;
            } else if (context.getString(SceneResources.StringIds.card_scene_name_express).equalsIgnoreCase(sceneName)) {
                type = 1;
            } else if (context.getString(SceneResources.StringIds.card_scene_name_travel).equalsIgnoreCase(sceneName)) {
                type = 2;
            } else if (context.getString(SceneResources.StringIds.card_scene_name_hotel).equalsIgnoreCase(sceneName)) {
                type = 4;
            } else if (context.getString(SceneResources.StringIds.card_scene_name_movie).equalsIgnoreCase(sceneName)) {
                type = 3;
            }
        }
        return type;
    }

    /**
     * Observable.create makes this cold: the regexes run again for each subscriber.
     */
    public static Observable<String> extractBracketTexts(final String text) {
        return  Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> jf) {
                try {
                    // The three patterns run one after another over the whole text, so results are
                    // grouped by bracket kind rather than in text order: "(a)【b】" emits b, then a.
                    // Empty contents are skipped.
                    String[] regs = new String[]{"\\【(.*?)\\】", "\\[(.*?)\\]", "\\((.*?)\\)"};
                    for (String reg : regs) {
                        Pattern p = Pattern.compile(reg);
                        // A null text makes Pattern.matcher throw, which is delivered as onError.
                        Matcher m = p.matcher(text);
                        while (m.find()) {
                            String name = m.group(1);
                            if (!TextUtils.isEmpty(name) && !jf.isUnsubscribed()) {
                                jf.onNext(name);
                            }
                        }
                    }
                } catch (Throwable t) {
                    if (!jf.isUnsubscribed()) {
                        jf.onError(t);
                    }
                    return;
                }
                if (!jf.isUnsubscribed()) {
                    jf.onCompleted();
                }
            }
        });
    }
    
}
