/*
 * Loads schedule entries from the app's store and keeps only those starting today or tomorrow, and
 * it deletes events from the system calendar provider. Recurring entries are first moved forward
 * to their first occurrence from the start of today. Each kept entry is then wrapped with a flag
 * that compares its end with the current time.
 */
package com.quarelia.app.yizhi.mvp.smartcard.repository;

import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ReportEvent;
import com.quarelia.app.yizhi.entity.RecordWrapper;
import com.quarelia.app.yizhi.event.RxAsyncHelper;
import com.quarelia.app.yizhi.utils.DateUtils;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CalendarEventSourceImpl implements CalendarEventSource {

    private Context context;
    /**
     * The calendar provider's events table, built once from CalendarContract.CONTENT_URI.
     */
    private Uri eventsUri;

    public CalendarEventSourceImpl(Context context) {
        this.context = context.getApplicationContext();
        this.eventsUri = Uri.withAppendedPath(CalendarContract.CONTENT_URI, "events");
    }

    @Override
    public Observable<RecordWrapper> loadCalendarEvents() {
        // The window bounds and the flag all come from one clock read, so every entry in a load is
        // judged against the same instant.
        final long currentTime = System.currentTimeMillis();
        final long alignedCurrentTime = alignToDayStart(currentTime);
        // two days after the start of today
        final long alignedNextDayTime = alignedCurrentTime + 172800000L;

        return AppDataManager.getInstance(context)
                .getSchedules()
                .flatMap(new Func1<List<ReportEvent>, Observable<ReportEvent>>() {
                    @Override
                    public Observable<ReportEvent> call(List<ReportEvent> events) {
                        return Observable.from(events);
                    }
                })
                .map(new Func1<ReportEvent, ReportEvent>() {
                    @Override
                    public ReportEvent call(ReportEvent event) {
                        // A non-empty tag marks a recurring entry. DateUtils.nextOccurrence steps
                        // its start by that period until it is at or after the start of today, and
                        // the original length is kept. For example, a one-hour entry at 9:00 three
                        // days ago, stepping a day at a time, becomes 9:00 to 10:00 today. Entries
                        // with no tag keep their stored times.
                        String periodType = event.getTag();
                        if (!TextUtils.isEmpty(periodType)) {
                            long nextStartTime = event.getStartTime();
                            long duration = event.getEndTime() - nextStartTime;
                            while (nextStartTime < alignedCurrentTime) {
                                nextStartTime = DateUtils.nextOccurrence(nextStartTime, periodType);
                            }
                            event.setStartTime(nextStartTime);
                            event.setEndTime(nextStartTime + duration);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(nextStartTime);
                            // The month name of the new start is written into className and its
                            // day of month into label.
                            event.setClassName(DateUtils.getMonthName(calendar));
                            event.setLabel(Integer.toString(calendar.get(Calendar.DATE)));
                        }
                        return event;
                    }
                })
                .filter(new Func1<ReportEvent, Boolean>() {
                    @Override
                    public Boolean call(ReportEvent event) {
                        // A missing start time counts as 0, so the entry falls outside the window
                        // and is dropped.
                        long eventTime = event.getStartTime() == null ? 0L : event.getStartTime();
                        return eventTime >= alignedCurrentTime
                                && eventTime < alignedNextDayTime;
                    }
                })
                .map(new Func1<ReportEvent, RecordWrapper>() {
                    @Override
                    public RecordWrapper call(ReportEvent event) {
                        // The flag is true while the entry's end is still after the current time.
                        boolean isPassed = event.getEndTime() > currentTime;
                        return new RecordWrapper(event, isPassed);
                    }
                });
    }

    @Override
    public Observable<Integer> deleteCalendarEvent(final int eventId) {
        return ((Observable<Integer>) RxAsyncHelper.toAsync(new Func0() {
            @Override
            public Object call() {
                return deleteEvent();
            }

            public Integer deleteEvent() {
                return context.getContentResolver()
                        .delete(eventsUri, "_id='" + eventId + "'", null);
            }
        }).call())
                .subscribeOn(Schedulers.io());
    }

    // Start of the local day containing the given time, in UTC milliseconds
    private long alignToDayStart(long origin) {
        long firstDeviceTimeZoneOffset = TimeZone.getDefault().getRawOffset();
        // Example: with a raw offset of +8 hours and origin at midnight UTC, remaining is 28800000
        // % 86400000 = 28800000. The result is therefore 8 hours earlier, which is local midnight.
        long remaining = (origin + firstDeviceTimeZoneOffset) % 86400000L;
        return origin - remaining;
    }
}
