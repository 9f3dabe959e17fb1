/*
 * Keeps scheduled reminders in step with the device calendar. syncReminders reads every calendar
 * event through queryCalendarEvents and loadEvents, and compares each with the copy stored by
 * AppDataManager under the same type. It schedules and saves new or changed ones, then removes
 * stored entries that no calendar event matched on this pass. The success flag on stored entries
 * marks "seen in this sync" and is cleared again in the second pass. Triggers go through
 * JobScheduler on Lollipop and later and through AlarmManager before it, keyed by the same type so
 * cancelReminder can find them.
 */
package com.quarelia.app.yizhi.schedule;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.PersistableBundle;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ReportEvent;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.ScheduleRefreshEvent;
import com.quarelia.app.yizhi.service.ScheduleAlarmService;
import com.quarelia.app.yizhi.service.ScheduleJobService;
import com.quarelia.app.yizhi.utils.DateUtils;
import com.quarelia.app.yizhi.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CalendarReminderManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile CalendarReminderManager instance;

    private Context context;

    private SimpleDateFormat dateFormat;

    private SimpleDateFormat timeFormat;

    /**
     * Only the first caller's context is used; once the instance exists, later context arguments
     * are ignored.
     */
    public static CalendarReminderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CalendarReminderManager.class) {
                if (instance == null) {
                    instance = new CalendarReminderManager(context);
                }
            }
        }

        return instance;
    }

    private CalendarReminderManager(Context context) {
        // Keeping the application context stops the singleton from holding a shorter-lived
        // Activity or Service context.
        this.context = context.getApplicationContext();
        // The trailing space separates the date from the time text that formatTimeRange appends
        // after it.
        String format = "MM" + this.context.getString(R.string.month_unit) + "dd" + this.context.getString(R.string.day_unit) + " ";
        dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    /**
     * 同步事件提醒
     */
    public void syncReminders() {
        // Without both permissions nothing is read, cancelled or deleted, so stored reminders stay
        // as they are.
        if (!hasCalendarPermission()) {
            return;
        }

        // First pass: each calendar event is looked up by type among the stored entries. A stored
        // entry that equals the event is only marked seen and dropped. A differing one has its old
        // trigger cancelled, and the event goes on to be rescheduled.
        loadEvents().filter(new Func1<ReportEvent, Boolean>() {
            @Override
            public Boolean call(ReportEvent reminder) {
                AppDataManager dataManager = AppDataManager.getInstance(context);
                ReportEvent exist = dataManager.getReportEvent(reminder.getType());
                if (exist != null) {
                    if (exist.equals(reminder)) {
                        exist.setSuccess(true);
                        dataManager.saveReportEvent(exist);
                        return false;
                    } else {
                        cancelReminder(exist);
                    }
                }

                // 添加新的触发器
                reminder.setSuccess(true);
                return true;
            }
        })
                .map(new Func1<ReportEvent, Object>() {
                    @Override
                    public Object call(ReportEvent reminder) {
                        scheduleReminder(reminder);

                        // 保存到数据库
                        AppDataManager.getInstance(context).saveReportEvent(reminder);
                        return null;
                    }
                })
                .lastOrDefault((Object) null)
                .flatMap(new Func1<Object, Observable<ReportEvent>>() {
                    @Override
                    public Observable<ReportEvent> call(Object o) {
                        List<ReportEvent> pendingReminders = AppDataManager.getInstance(context).getReportEvents();
                        return Observable.from(pendingReminders);
                    }
                })
                .filter(new Func1<ReportEvent, Boolean>() {
                    @Override
                    public Boolean call(ReportEvent reminder) {
                        if (reminder.isSuccess()) {
                            reminder.setSuccess(false);
                            AppDataManager.getInstance(context).saveReportEvent(reminder);
                            return false;
                        }

                        return true;
                    }
                })
                .subscribe(new Subscriber<ReportEvent>() {
                    @Override
                    public void onCompleted() {
                        // Posted only when the whole pass completes; on error the exception is
                        // just logged and no refresh is sent.
                        RxEventBus.getInstance().post(new ScheduleRefreshEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logException(e);
                    }

                    @Override
                    public void onNext(ReportEvent reminder) {
                        handleReminder(reminder);
                    }

                    private void handleReminder(ReportEvent reminder) {
                        // Removes both the pending trigger and the stored record, so an event gone
                        // from the calendar leaves nothing behind.
                        if (reminder != null) {
                            //删除失效闹钟or真实删除日历之后的闹钟
                            cancelReminder(reminder);
                            //从数据源中删除
                            AppDataManager.getInstance(context).deleteSchedule(reminder.getType());
                        }
                    }
                });
    }

    /**
     * 是否有日历读写权限
     */
    public boolean hasCalendarPermission() {
        int readCalendar = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);
        int writeCalendar = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
        return readCalendar == PackageManager.PERMISSION_GRANTED && writeCalendar == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 读取Calendar事件
     */
    private Observable<ReportEvent> loadEvents() {
        // The same Cursor is reused for every row, so each row is read inside this flatMap before
        // the cursor advances; subscribeOn puts the query itself on the io scheduler.
        return queryCalendarEvents()
                .flatMap(new Func1<Cursor, Observable<ReportEvent>>() {

                    @Override
                    public Observable<ReportEvent> call(Cursor cursor) {
                        String category = context.getString(R.string.card_scene_chinese_name_schedule);
                        int type = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                        String title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                        long startTime = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART));
                        // Despite its name this holds the DTEND end timestamp; it is replaced
                        // below when the row has a DURATION string.
                        long duration = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND));
                        String rrule = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RRULE));
                        String eventLocation = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION));
                        String description = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
                        String daration = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DURATION));
                        int allDay = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY));

                        // For rows with a DURATION the end becomes start plus the parsed length,
                        // e.g. a 09:00 start with "P3600S" ends at 10:00.
                        if (!TextUtils.isEmpty(daration)) {
                            duration = startTime + parseDuration(daration);
                        }

                        String content = formatTimeRange(startTime, duration, rrule, allDay == 1);
                        Calendar startCal = Calendar.getInstance();
                        startCal.setTimeInMillis(startTime);

                        ReportEvent reminder = new ReportEvent(
                                (long) type, type, title,
                                category,
                                DateUtils.getMonthName(startCal),
                                Integer.toString(startCal.get(Calendar.DAY_OF_MONTH)),
                                content,
                                startTime, duration, rrule,
                                eventLocation, description,
                                false
                        );
                        return Observable.just(reminder);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 查询所有事件
     */
    private Observable<Cursor> queryCalendarEvents() {
        // Emits the same Cursor once per row, positioned on that row, and closes it in finally
        // once iteration ends or fails.
        return Observable.create(new Observable.OnSubscribe<Cursor>() {
            @Override
            public void call(Subscriber<? super Cursor> subscriber) {
                // Only READ_CALENDAR is checked here; without it the stream completes empty
                // instead of erroring.
                boolean permission = android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                        == PackageManager.PERMISSION_GRANTED;
                if (permission) {
                    Cursor cursor = null;
                    try {
                        cursor = context.getContentResolver().query(
                                CalendarContract.Events.CONTENT_URI,
                                null, null, null,
                                CalendarContract.Events.DTSTART + " ASC"
                        );
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                subscriber.onNext(cursor);
                            }
                        }
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * 设置事件提醒触发器
     */
    private void scheduleReminder(ReportEvent reminder) {
        // Milliseconds until the event starts; events that have already started get no trigger.
        long triggerTime = reminder.getStartTime() - System.currentTimeMillis();
        if (triggerTime >= 0) {
            // Aims 30 minutes before the start, but fires after one minute if the event is closer
            // than that. E.g. a start in 2 h gives 90 min, and a start in 10 min gives 1 min.
            long trigger = triggerTime - 1000 * 60 * 30;
            if (trigger < 0) {
                trigger = 1000 * 60;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                ComponentName jobService = new ComponentName(context.getPackageName(), ScheduleJobService.class.getName());
                // The job id is the reminder's type, so scheduling the same type again replaces
                // the earlier job and cancelReminder can find it.
                JobInfo.Builder builder = new JobInfo.Builder(reminder.getType(), jobService);

                //设置在触发之前30分钟提醒
                builder.setMinimumLatency(trigger);
                //最晚延迟1秒钟
                builder.setOverrideDeadline(trigger + 1000);

                // Extras use the same keys as the Intent built in createPendingIntent, except
                // params_id.
                PersistableBundle bundle = new PersistableBundle();
                bundle.putString("params_content", reminder.getPackageName());
                bundle.putString("params_time_desc", reminder.getCategory().split(" ")[1]);
                bundle.putString("params_rrule", reminder.getTag());
                bundle.putLong("params_timestamp", reminder.getStartTime());
                builder.setExtras(bundle);

                // A rejected job is only logged; the caller still saves the reminder.
                try {
                    jobScheduler.schedule(builder.build());
                } catch (Exception e) {
                    Logger.logException(e);
                }
            } else {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Before Lollipop, a one-shot wall-clock alarm that wakes the device at now plus
                // the same offset.
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + trigger, createPendingIntent(reminder));
            }
        }
    }

    /**
     * 取消闹钟
     */
    public void cancelReminder(ReportEvent reminder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(reminder.getType());
        } else {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // AlarmManager matches on the PendingIntent's request code and Intent target, not its
            // extras, so rebuilding it from the reminder finds the earlier alarm.
            alarmManager.cancel(createPendingIntent(reminder));
        }
    }

    /**
     * 创建PendingIntent
     */
    private PendingIntent createPendingIntent(ReportEvent reminder) {
        Intent intent = new Intent(context, ScheduleAlarmService.class);
        intent.putExtra("params_id", reminder.getType());
        intent.putExtra("params_content", reminder.getPackageName());
        intent.putExtra("params_time_desc", reminder.getCategory().split(" ")[1]);
        intent.putExtra("params_rrule", reminder.getTag());
        intent.putExtra("params_timestamp", reminder.getStartTime());
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per type and overwrites its extras with the
        // latest values.
        return PendingIntent.getService(context, reminder.getType(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 获取事件显示时间
     */
    private String formatTimeRange(long start, long end, String rrule, boolean allDay) {
        // Builds the date part, or a rule description for recurring events, followed by all-day
        // text or the start time. The end time is appended only when start and end share month and
        // day of month, e.g. "<date> 09:00-10:30".
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(start);
        endCalendar.setTimeInMillis(end);

        int startMonth = startCalendar.get(Calendar.MONTH);
        int endMonth = endCalendar.get(Calendar.MONTH);
        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(rrule)) {
            sb.append(formatDate(start));
        } else {
            sb.append(DateUtils.describeRule(context, DateUtils.parseRule(rrule), startCalendar));
        }

        if (allDay) {
            sb.append(context.getString(R.string.all_day));
        } else {
            sb.append(formatTime(start));
            if (startMonth == endMonth && startDay == endDay) {
                sb.append("-").append(formatTime(end));
            }
        }
        return sb.toString();
    }

    private String formatDate(long timestamp) {
        return dateFormat.format(new Date(timestamp));
    }

    private String formatTime(long timestamp) {
        return timeFormat.format(new Date(timestamp));
    }

    /**
     * Converts to milliseconds by keeping only the digits and reading the last character as the
     * unit: 'D' counts days, anything else counts as seconds. E.g. "P1D" gives 1 × 86,400 × 1000 =
     * 86,400,000, and "P3600S" gives 3,600,000.
     */
    private long parseDuration(String daration) {
        if (TextUtils.isEmpty(daration)) {
            return 0;
        }

        Pattern r = Pattern.compile("[^0-9]");
        Matcher matcher = r.matcher(daration);
        long time = Long.parseLong(matcher.replaceAll("").trim());

        int unit = daration.charAt(daration.length() - 1);
        switch (unit) {
            case 'D':
                time *= 24 * 60 * 60;
                break;
        }

        return time * 1000;
    }
}
