package com.quarelia.app.yizhi.tools.notification.web;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.UsageRecord;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.tools.notification.web.job.AlarmJobService;
import com.quarelia.app.yizhi.utils.Logger;

import java.util.List;

public class NotificationScheduler {
    private Gson gson;
    private Context context;
    private NotificationParserRouter parser;
    private boolean jobSchedulingSupported;

    public NotificationScheduler(Context context) {
        this.context = context.getApplicationContext();
        // Build.VERSION_CODES.N is API level 24. Only from this level is the repeating alarm set
        // and are records saved.
        this.jobSchedulingSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        this.parser = new NotificationParserRouter();

        if (this.jobSchedulingSupported) {
            // gson is created only in this branch, and saveNotification uses it only when
            // jobSchedulingSupported is true.
            this.gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();
            AlarmManager alarmManager = (AlarmManager) this.context
                    .getSystemService(Context.ALARM_SERVICE);
            // The request code, intent and flag match the other branch, so cancel() in either
            // branch matches the same pending alarm.
            PendingIntent pendingIntent = PendingIntent
                    .getService(
                            this.context,
                            20170806,
                            new Intent(this.context, AlarmJobService.class),
                            PendingIntent.FLAG_UPDATE_CURRENT);

            // Cancelling first means that building this object again replaces the alarm rather
            // than adding a second one.
            alarmManager.cancel(pendingIntent);
            // Fires at once, then every 2*60*1000 = 120,000 ms (two minutes), and wakes the
            // device.
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    2*60*1000,
                    pendingIntent);
        } else {
            AlarmManager alarmManager = (AlarmManager) this.context
                    .getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = PendingIntent
                    .getService(
                            this.context,
                            20170806,
                            new Intent(this.context, AlarmJobService.class),
                            PendingIntent.FLAG_UPDATE_CURRENT);

            // Below API 24 any earlier alarm is cancelled and none is set. The stored notification
            // records are initialised instead.
            alarmManager.cancel(pendingIntent);
            AppDataManager.getInstance(this.context).deleteWebUrlJobs().subscribe();
        }
    }

    public NotificationParserRouter.ParseResult parseNotification(AppInfo appInfo) {
        return parser.parse(appInfo);
    }

    public void saveNotification(
            final AppInfo appInfo, final String parsedUrl, final List<String> tickers) {
        // Records are saved only when the alarm path is active and a URL was parsed. Notifications
        // with an empty URL are dropped.
        if (jobSchedulingSupported && !TextUtils.isEmpty(parsedUrl)) {
            try {
                AppDataManager.getInstance(context)
                        .saveRecord(new UsageRecord(appInfo.getId().longValue(), appInfo.getPackageName(),
                                appInfo.getTitle(), appInfo.getText(), gson.toJson(tickers), parsedUrl,
                                Long.valueOf(System.currentTimeMillis()), appInfo.getRemark()))
                        .subscribe(new DefaultSubscriber<UsageRecord>(){});
            } catch (Exception e) {
                // Any exception from building or saving the record is logged and swallowed, so the
                // caller never sees it.
                Logger.error(e);
            }
        }
    }
}
