/*
 * Loads calendar-backed schedule records into a ScheduleView and deletes a schedule from both the
 * calendar source and AppDataManager. It reloads when a ScheduleRefreshEvent arrives on the
 * RxEventBus. Every Rx chain started here goes into one list, so release can cancel them together.
 * The view is updated only while isViewActive returns true, and all callbacks are observed on the
 * Android main thread.
 */
package com.quarelia.app.yizhi.mvp.smartcard.presenter;

import android.app.Activity;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ReportEvent;
import com.quarelia.app.yizhi.entity.RecordWrapper;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.ScheduleRefreshEvent;
import com.quarelia.app.yizhi.mvp.smartcard.repository.CalendarEventSource;
import com.quarelia.app.yizhi.mvp.smartcard.repository.CalendarEventSourceImpl;
import com.quarelia.app.yizhi.mvp.smartcard.view.ScheduleView;
import com.quarelia.app.yizhi.schedule.CalendarReminderManager;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CardSchedulePresenterImpl implements CardSchedulePresenter {

    private ScheduleView view;
    private Activity activity;
    private CalendarEventSource calendarEventSource;
    /**
     * Grows by one entry on each loadSchedules, deleteSchedule or observeEvents call. Entries are
     * never removed, not even by release.
     */
    private List<Subscription> subscriptions;

    public CardSchedulePresenterImpl(Activity activity, ScheduleView view) {
        this.activity = activity;
        this.view = view;
        this.calendarEventSource = new CalendarEventSourceImpl(activity);
        this.subscriptions = new ArrayList<>();
    }

    @Override
    public void loadSchedules() {
        // Each call creates a fresh subscriber with its own record list, so records from an
        // earlier load are never mixed in. The list is shown once, on completion. If the stream
        // fails, onCompleted does not run and nothing is shown.
        addSubscription(calendarEventSource.loadCalendarEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<RecordWrapper>() {

                    private List<RecordWrapper> records = new ArrayList<>();
                    @Override
                    public void onNext(RecordWrapper obj) {
                        addRecord(obj);
                    }

                    @Override
                    public void onCompleted() {
                        if (view.isViewActive()) {
                            view.showSchedules(records);
                        }
                    }

                    public void addRecord(RecordWrapper record) {
                        records.add(record);
                    }
                }));
    }

    @Override
    public void deleteSchedule(final ReportEvent event) {
        // The calendar event is deleted first, keyed by the event's type value. map then ignores
        // that result and deletes the stored schedule with the same key, so the Integer that
        // reaches onNext is AppDataManager's return value.
        addSubscription(calendarEventSource.deleteCalendarEvent(event.getType().intValue())
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer integer) {
                        return AppDataManager.getInstance(activity).deleteSchedule(event.getType().intValue());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer obj) {
                        onDeleted(obj);
                    }

                    // A failure in either step is only logged: no toast is shown and the reminder
                    // stays scheduled.
                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                    }

                    // The count is not checked, so the toast and the reminder cancel happen even
                    // when it is 0.
                    public void onDeleted(Integer count) {
                        ToastHelper.getInstance(activity).showToast(activity.getString(R.string.toast_schedule_delete));
                        CalendarReminderManager.getInstance(activity).cancelReminder(event);
                    }
                }));
    }

    /**
     * Walks backward and returns the highest index whose record isFromCache. It also returns 0 for
     * an empty list and for a list with no cached record. For example, [cached, cached, fresh]
     * gives 1 and [fresh, fresh] gives 0.
     */
    @Override
    public int findLastCachedIndex(List<RecordWrapper> records) {
        if (!DeviceUtils.isListEmpty(records)) {
            for (int i = records.size() - 1; i >= 0; --i) {
                if (records.get(i).isFromCache()) {
                    return i;
                }
            }
            return 0;
        }

        return 0;
    }

    @Override
    public void release() {
        unsubscribeAll();
    }

    @Override
    public void observeEvents() {
        addSubscription(RxEventBus.getInstance().observe(ScheduleRefreshEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<ScheduleRefreshEvent>() {
                       @Override
                       public void onNext(ScheduleRefreshEvent obj) {
                           onRefreshEvent(obj);
                       }

                    // Each refresh starts a new load subscription. Calling observeEvents twice
                    // makes every event load twice.
                    public void onRefreshEvent(ScheduleRefreshEvent event) {
                        if (view.isViewActive()) {
                            loadSchedules();
                        }
                    }
                }));
    }

    private void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    private void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
