package com.quarelia.app.yizhi.task;

import android.content.Context;
import android.util.Log;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.utils.DeviceUtils;

/**
 * Base for throttled background jobs: a subclass runs only when at least minIntervalMillis has
 * passed since the time stored under its own timestamp key.
 */
public abstract class BaseTask {

    protected Context context;
    protected long minIntervalMillis;

    public BaseTask(Context context) {
        // Holds the application context so a long-lived task never keeps an Activity alive.
        this.context = context.getApplicationContext();
    }

    public BaseTask(Context context, long minInterval) {
        this(context);
        this.minIntervalMillis = minInterval;
    }

    public abstract void execute();

    public boolean checkDuration() {
        long currentTime = System.currentTimeMillis();
        // Strictly greater: with an interval of 60000 and a last run at 1000, a call at 61000 is
        // still refused and one at 61001 passes.
        boolean isValid = currentTime - getLastRunTime() > minIntervalMillis;
        if (isValid) {
            Log.v("BaseTask", "checkDuration valid");
        } else {
            Log.v("BaseTask", "checkDuration invalid");
        }
        return isValid;
    }

    public boolean checkNetwork() {
        boolean isValid = DeviceUtils.isNetworkAvailable(context);
        if (isValid) {
            Log.v("BaseTask", "checkNetwork valid");
        } else {
            Log.v("BaseTask", "checkNetwork invalid");
        }
        return isValid;
    }

    private long getLastRunTime() {
        return AppDataManager.getInstance(context).getLong(getTimestampKey());
    }

    // key under which the time of the last run is stored
    protected abstract String getTimestampKey();

    /**
     * Only advances the stored time; subclasses decide when a run counts, so skipping this call
     * lets the task fire again on the next check.
     */
    public void recordRunTime() {
        AppDataManager.getInstance(context).putLong(getTimestampKey(),
                System.currentTimeMillis());
    }

}
