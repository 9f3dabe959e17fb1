/*
 * Shows a floating reminder each time it is started, then re-arms itself through AlarmManager.
 * Intent extras are copied into fields so scheduleAlarm can rebuild the same intent later. A
 * snooze from the view re-arms 15 minutes ahead with the repeat flag 0. A repeating alarm with a
 * rule is re-armed at the next occurrence after its stored timestamp.
 */
package com.quarelia.app.yizhi.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.quarelia.app.yizhi.schedule.ScheduleFloatView;
import com.quarelia.app.yizhi.utils.DateUtils;

/**
 * description: 日程提醒Service
 */
public class ScheduleAlarmService extends Service {

  public static final String PARAMS_ID = "params_id";
  public static final String PARAMS_TIME_DESC = "params_time_desc";
  public static final String PARAMS_CONTENT = "params_content";
  public static final String PARAMS_RRULE = "params_rrule";
  public static final String PARAMS_TIMESTAMP = "params_timestamp";
  public static final String PARAMS_IS_REPEAT = "params_is_repeat";

  private String content;
  private String rrule;
  private String timeDesc;
  private long   timestamp;
  private int    alarmId;

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent == null) {
      return START_NOT_STICKY;
    }
    // The id defaults to 100 and is also the PendingIntent request code, so alarms with one id
    // replace each other.
    alarmId = intent.getIntExtra(PARAMS_ID, 100);
    content = intent.getStringExtra(PARAMS_CONTENT);
    timeDesc = intent.getStringExtra(PARAMS_TIME_DESC);
    rrule = intent.getStringExtra(PARAMS_RRULE);
    timestamp = intent.getLongExtra(PARAMS_TIMESTAMP, 0);
    int useAlarm = intent.getIntExtra(PARAMS_IS_REPEAT, 0);
    ScheduleFloatView floatView = new ScheduleFloatView(getApplicationContext(), new
        ScheduleFloatView.DelayListener() {
      // 900000 ms is 15 × 60 × 1000; flag 0 means the snoozed run schedules no further occurrence.
      @Override public void onDelay() {
        // 15分钟后再次提醒
        scheduleAlarm(System.currentTimeMillis() + 900000L, 0);
      }
    });
    floatView.setData(content, timeDesc);
    floatView.show();
    // Rescheduling needs both a non-empty rule and the repeat flag equal to 1.
    if (!TextUtils.isEmpty(rrule) && useAlarm == 1) {
      long time = DateUtils.nextOccurrence(timestamp, rrule);
      scheduleAlarm(time, 1);
    }

    return super.onStartCommand(intent, flags, startId);
  }

  @Override public IBinder onBind(Intent intent) {
    // Binding is refused, so the service only works when started.
    return null;
  }

  private void scheduleAlarm(long time, int useAlarm) {
    Intent intent = new Intent(getApplicationContext(), ScheduleAlarmService.class);
    intent.putExtra(PARAMS_ID, alarmId);
    intent.putExtra(PARAMS_CONTENT, content);
    intent.putExtra(PARAMS_TIME_DESC, timeDesc);
    intent.putExtra(PARAMS_RRULE, rrule);
    // The fire time becomes the next run's timestamp, so each occurrence is computed from the
    // previous one.
    intent.putExtra(PARAMS_TIMESTAMP, time);
    intent.putExtra(PARAMS_IS_REPEAT, useAlarm);

    PendingIntent pendingIntent = PendingIntent.getService(
        getApplicationContext(), alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmManager = ((AlarmManager) getApplicationContext().getSystemService(Context
        .ALARM_SERVICE));
    // RTC_WAKEUP uses wall-clock time and wakes the device.
    alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
  }
}
