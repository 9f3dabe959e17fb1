/*
 * Receives loaded schedule records and reports whether it can still be updated.
 */
package com.quarelia.app.yizhi.mvp.smartcard.view;

import com.quarelia.app.yizhi.entity.RecordWrapper;

import java.util.List;

public interface ScheduleView {

    void showSchedules(List<RecordWrapper> records);
    boolean isViewActive();
}
