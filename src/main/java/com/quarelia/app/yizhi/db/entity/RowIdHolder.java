package com.quarelia.app.yizhi.db.entity;

/**
 * Row of table FEEDS_READ_RECORD (FeedsReadRecordDao): the id of a feed the user has read. rowId is
 * the _id column.
 */
public class RowIdHolder {
    private Long rowId;

    public RowIdHolder() {
    }

    public RowIdHolder(Long rowId) {
        this.rowId = rowId;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

}
