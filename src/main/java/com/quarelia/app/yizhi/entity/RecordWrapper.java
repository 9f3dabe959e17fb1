/*
 * Pairs a field-by-field copy of a ReportEvent with a flag saying whether the event came from a
 * cache. It also keeps the event's start and end times in fields of its own. Because the copy is a
 * new ReportEvent, setter calls on the caller's event do not reach this wrapper's record, and the
 * reverse holds too.
 */
package com.quarelia.app.yizhi.entity;

import com.quarelia.app.yizhi.db.entity.ReportEvent;

public class RecordWrapper{

    private ReportEvent record;

    private long timeStart;

    private long timeEnd;

    private boolean fromCache;

    public RecordWrapper(ReportEvent r, boolean fromCache) {
        record = new ReportEvent();
        record.setId(r.getId());
        record.setType(r.getType());
        record.setPackageName(r.getPackageName());
        record.setAppName(r.getAppName());
        record.setClassName(r.getClassName());
        record.setLabel(r.getLabel());
        record.setCategory(r.getCategory());
        record.setStartTime(r.getStartTime());
        record.setEndTime(r.getEndTime());
        record.setValue(r.getValue());
        record.setNote(r.getNote());
        record.setSuccess(r.isSuccess());

        // Captured at construction, so these fields keep the original times even if the copy's
        // times are later changed through getRecord().
        timeStart = r.getStartTime();
        timeEnd = r.getEndTime();
        this.fromCache = fromCache;
    }

    public ReportEvent getRecord() {
        return record;
    }

    public boolean isFromCache() {
        return fromCache;
    }

}
