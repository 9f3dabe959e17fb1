package com.evrivik.tools.scene.provider.android;

import android.content.Context;

import com.evrivik.tools.scene.provider.android.model.NotificationMessage;

import rx.Scheduler;

public class NotificationSceneProvider extends BaseSceneProvider<NotificationMessage> {
    protected NotificationSceneProvider(Context context, Scheduler scheduler) {
        super(context, scheduler);
    }

    /**
     * Raising this value above the stored version discards the stored notification scenes on the
     * next load.
     */
    @Override
    long getKey() {
        return 1;
    }

    @Override
    int getScenes() {
        return SceneResources.RawIds.notification_scene;
    }

    @Override
    String getSceneTarget() {
        return "notification";
    }
}
