/*
 * Declares the schedule screen's calls: loading and deleting schedules, finding the last cached
 * record, watching refresh events and releasing subscriptions.
 */
package com.quarelia.app.yizhi.mvp.smartcard.presenter;

import com.quarelia.app.yizhi.db.entity.ReportEvent;
import com.quarelia.app.yizhi.entity.RecordWrapper;

import java.util.List;

public interface CardSchedulePresenter {

    void loadSchedules();
    void deleteSchedule(ReportEvent event);
    int findLastCachedIndex(List<RecordWrapper> records);
    void release();
    void observeEvents();
}
