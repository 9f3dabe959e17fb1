/*
 * Binds BaseSceneProvider to SMS messages by supplying the sms_scene raw resource id, the target
 * string "sms" and the key 1.
 */
package com.evrivik.tools.scene.provider.android;

import android.content.Context;

import com.evrivik.tools.scene.provider.android.model.SmsMessage2;

import rx.Scheduler;

public class SmsSceneProvider extends BaseSceneProvider<SmsMessage2> {

    protected SmsSceneProvider(Context context, Scheduler scheduler) {
        super(context, scheduler);
    }

    @Override
    int getScenes() {
        return SceneResources.RawIds.sms_scene;
    }

    @Override
    String getSceneTarget() {
        return "sms";
    }

    @Override
    long getKey() {
        return 1L;
    }
}
