package com.evrivik.tools.scene.provider.android;

import android.content.Context;
import android.util.Base64;

import com.evrivik.tools.scene.provider.android.db.Scene;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.evrivik.tools.security.android.jnis.Encrypt;
import com.quarelia.app.yizhi.SingletonReset;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;
import com.quarelia.app.yizhi.notificationbar.NotificationBarManager;
import com.quarelia.app.yizhi.schedule.CalendarReminderManager;

import java.util.Collections;

/**
 * Puts scenes and scene settings into the scene engine's own database, stored the way
 * BaseSceneProvider.saveRecords stores them, for tests outside this package.
 */
public final class SceneTestData {

    private SceneTestData() {
    }

    /** One scene rule for a sender and target, with a stored version so the stored copy is used. */
    public static void putScene(Context context, long id, long sceneId, String sender, String ruleJson,
                                String target) throws Exception {
        String content = Base64.encodeToString(Encrypt.encode(context, ruleJson.getBytes("utf-8")), 0);
        SceneDatabase.getInstance(context).insertScenes(
                Collections.singletonList(new Scene(id, sceneId, sender, content, target, 1L)));
        SceneStore.getInstance(context).saveVersion(target, 1L);
    }

    /**
     * Drops the engine's singletons and those of the app's managers it hands cards to: Robolectric
     * gives every test a new Application, and they keep the one they were built with.
     */
    public static void dropSingletons() throws Exception {
        SingletonReset.reset(SceneCardManager.class, SceneStore.class, SceneDatabase.class,
                AppDataManager.class, FloatCardManager.class, NotificationBarManager.class,
                CalendarReminderManager.class);
    }

    public static void putSetting(Context context, SceneSetting setting) {
        SceneDatabase.getInstance(context).saveSetting(setting);
    }

    /**
     * Scene rule: a keyword, a card title and two labels cut from the text by one regex. SMS
     * messages carry the text as "$.text", notifications as "$.content".
     */
    public static String rule(String field, long templateId, String keyword, String title, String regex,
                              String label1, String label2) {
        return "{\"weight\":1,"
                + "\"node\":{\"type\":0,\"value\":{\"field\":\"" + field + "\",\"keyword\":\"" + keyword + "\"}},"
                + "\"template\":{\"id\":" + templateId + ",\"name\":\"" + title + "\",\"section\":{\"field\":\"" + field + "\","
                + "\"regex\":\"" + regex.replace("\\", "\\\\") + "\","
                + "\"labels\":[{\"name\":\"" + label1 + "\",\"group\":1},{\"name\":\"" + label2 + "\",\"group\":2}]}}}";
    }
}
