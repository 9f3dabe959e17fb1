/*
 * Runs a schedule reminder as a JobScheduler job: it shows a floating reminder view and may queue
 * further jobs that reach this same class. Job extras carry the reminder text, time description,
 * repeat rule, occurrence time and repeat flag. onStartJob stores them in fields, and scheduleJob
 * copies those fields into the next job, changing only the time, latency and flag. A repeating
 * reminder queues its next occurrence immediately, and the delay callback queues a 15-minute retry
 * that keeps the repeat flag.
 */
package com.quarelia.app.yizhi.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.quarelia.app.yizhi.schedule.ScheduleFloatView;
import com.quarelia.app.yizhi.utils.DateUtils;

/**
 * 定时弹出提醒。重复的日程会再次安排下一次任务
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScheduleJobService extends JobService {

    public static final String PARAMS_TIME_DESC = "params_time_desc";
    public static final String PARAMS_CONTENT = "params_content";
    public static final String PARAMS_RRULE = "params_rrule";
    public static final String PARAMS_TIMESTAMP = "params_timestamp";
    public static final String PARAMS_IS_REPEAT = "params_is_repeat";

    private String content;
    private String rrule;
    private String timeDesc;
    private long timestamp;
    private int jobId;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        PersistableBundle bundle = jobParameters.getExtras();
        content = bundle.getString(PARAMS_CONTENT);
        timeDesc = bundle.getString(PARAMS_TIME_DESC);
        rrule = bundle.getString(PARAMS_RRULE);
        timestamp = bundle.getLong(PARAMS_TIMESTAMP);
        int useAlarm = bundle.getInt(PARAMS_IS_REPEAT, 0);
        final boolean isRepeat = useAlarm == 1;
        // Every follow-up job reuses this id, and scheduling a job with an existing id replaces
        // the pending one, so a delay requested after the next occurrence was queued takes its
        // place.
        jobId = jobParameters.getJobId();

        ScheduleFloatView floatView = new ScheduleFloatView(getApplicationContext(), new
                ScheduleFloatView.DelayListener() {
            // Passes the original timestamp rather than the current time, so when the retry runs,
            // its next-occurrence calculation starts from the same occurrence.
            @Override public void onDelay() {
                // 15分钟后再次提醒，重复的日程在再次提醒时安排下一次任务
                scheduleJob(timestamp, 900000L, isRepeat ? 1 : 0);
            }
        });
        floatView.setData(content, timeDesc);
        floatView.show();

        if (!TextUtils.isEmpty(rrule) && isRepeat) {
            long time = DateUtils.nextOccurrence(timestamp, rrule);
            // The latency is the gap from this occurrence to the next, e.g. a next time 86,400,000
            // ms after timestamp yields a one-day minimum latency, counted from when the job is
            // scheduled.
            scheduleJob(time, time - timestamp, 1);
        }

        // Returning false tells JobScheduler the work finished synchronously, so no jobFinished
        // call is made.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

    /**
     * The timestamp parameter shadows the field; only the parameter is written into the bundle as
     * the next job's occurrence time.
     */
    private void scheduleJob(long timestamp, long delay, int val) {
        // 定时
        JobScheduler jobScheduler =
                (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName component = new ComponentName(getApplicationContext().getPackageName(),
                ScheduleJobService.class.getName());
        JobInfo.Builder builder = new JobInfo.Builder(jobId, component);
        builder.setMinimumLatency(delay);
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString(PARAMS_CONTENT, content);
        bundle.putString(PARAMS_TIME_DESC, timeDesc);
        bundle.putString(PARAMS_RRULE, rrule);
        bundle.putLong(PARAMS_TIMESTAMP, timestamp);
        bundle.putInt(PARAMS_IS_REPEAT, val);
        builder.setExtras(bundle);
        jobScheduler.schedule(builder.build());
    }
}
