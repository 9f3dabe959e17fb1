/*
 * Runs the notification upload as a JobScheduler job. onStartJob starts the asynchronous upload
 * and returns true to keep the job active. The subscriber's completion or error callback then
 * calls jobFinished to release it. One NotificationUploader, created in onCreate, serves every job
 * run on this service instance.
 */
package com.quarelia.app.yizhi.tools.notification.web.job;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.evrivik.tools.common.log.core.Logger;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.tools.notification.web.NotificationUploader;

import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerService extends JobService {
    private NotificationUploader syncManager;

    @Override
    public void onCreate() {
        super.onCreate();
        syncManager = new NotificationUploader(this);
    }

    @Override
    public boolean onStartJob(final JobParameters params) {

        syncManager.upload()
                .subscribe(new DefaultSubscriber<List<Long>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        try {
                            // false tells the scheduler not to reschedule this run, whether the
                            // upload succeeded or failed.
                            jobFinished(params, false);
                        } catch (Exception e) {
                            // A failure in jobFinished is logged and not rethrown, so it cannot
                            // escape from the upload callback.
                            Logger.error(e);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            jobFinished(params, false);
                        } catch (Exception ex) {
                            Logger.error(ex);
                        }
                    }
                });
        // true means the work continues after this method returns and that jobFinished will be
        // called later.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false means a job stopped by the system is not rescheduled.
        return false;
    }
}
