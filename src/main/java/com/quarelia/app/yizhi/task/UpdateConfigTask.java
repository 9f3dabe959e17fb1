package com.quarelia.app.yizhi.task;

import android.content.Context;
import android.util.Log;

import com.evrivik.tools.config.ConfigManager;

import java.util.Locale;
import java.util.Map;

public class UpdateConfigTask extends BaseTask {
    public UpdateConfigTask(Context context, long minIntervalMillis) {
        super(context, minIntervalMillis);
    }

    @Override
    public void execute() {
        Log.v("BaseTask", "UpdateConfigTask, execute");
        if (!checkDuration() || !checkNetwork()) {
            return;
        }
        // The request carries only the current device language.
        Map<String, String> params = new android.support.v4.util.ArrayMap<>(8);
        params.put("language", Locale.getDefault().getLanguage());
        ConfigManager.getInstance(context).withParams(params).updateConfig();
        // Recorded right after the update is started, whatever its result.
        recordRunTime();
    }

    @Override
    protected String getTimestampKey() {
        return "update_dynamic_config_timestamp";
    }
}
