package com.quarelia.app.yizhi.db.entity;

/**
 * Row of table CLIPBOARD_LABEL_RECORD (ClipboardLabelRecordDao): a label of clipboard entries. key
 * is LABEL (the primary key), timestamp is CLOUD_ID. Two instances are equal when their keys are.
 */
public class KeyTimestamp {
    private String key;
    private Long timestamp;

    public KeyTimestamp() {
    }

    public KeyTimestamp(String key, Long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof KeyTimestamp && (key != null ? key.equals(((KeyTimestamp) obj).key) : ((KeyTimestamp) obj).key == null);
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

}
