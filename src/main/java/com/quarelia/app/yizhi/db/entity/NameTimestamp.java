package com.quarelia.app.yizhi.db.entity;

/**
 * Row of table COLLECT_LABEL_RECORD (CollectLabelRecordDao): a label of collected feeds. key is
 * LABEL (the primary key, also read as getId), timestamp is CLOUD_ID. Two instances are equal when
 * their keys are.
 */
public class NameTimestamp {
    private String key;
    private Long timestamp;

    public NameTimestamp() {
    }

    public NameTimestamp(String key, Long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getId() {
        return key;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameTimestamp)) {
            return false;
        }
        NameTimestamp other = (NameTimestamp) obj;
        return key != null ? key.equals(other.key) : other.key == null;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

}
