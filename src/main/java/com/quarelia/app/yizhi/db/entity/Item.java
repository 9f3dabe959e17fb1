package com.quarelia.app.yizhi.db.entity;

/**
 * Row of table APP_RECORD (AppRecordDao), one per installed package. Field to column: key
 * PACKAGE_NAME, summary APP_NAME, read IS_MODIFIED, timestamp TIMESTAMP, starred IS_SYSTEM (true
 * for apps that are not system apps), hidden HAS_LAUNCHER_ACTIVITY, pinned HAS_NOTIFIED, priority
 * NOTICE_SETTING, position DEFAULT_NOTICE_SETTING. link is the sort key of the app lists and is not
 * stored.
 */
public class Item {
    private String key;
    private String summary;
    private boolean read;
    private long timestamp;
    private boolean starred;
    private boolean hidden;
    private boolean pinned;
    private int priority;
    private int position;
    /** Sort key of the app lists (the initial of the app name); not stored. */
    private transient String link;

    public Item() {
    }

    public Item(String key, String summary, boolean read, long timestamp, boolean starred, boolean hidden, boolean pinned, int priority, int position) {
        this.key = key;
        this.summary = summary;
        this.read = read;
        this.timestamp = timestamp;
        this.starred = starred;
        this.hidden = hidden;
        this.pinned = pinned;
        this.priority = priority;
        this.position = position;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        return "Item{key=" + key + ", summary=" + summary + ", priority=" + priority
                + ", position=" + position + ", timestamp=" + timestamp + "}";
    }

}
