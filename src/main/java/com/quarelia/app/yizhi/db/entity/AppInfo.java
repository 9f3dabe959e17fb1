/*
 * Holds one app or notification record in plain mutable fields with a getter and setter for each.
 * Equality and hashing look only at packageName, className and category, so records that differ in
 * id, timestamp or text still count as the same entry in a set or as a map key. The notification
 * accessors at the bottom read the same fields as getCategory, getClassName and getSummary rather
 * than fields of their own, so setting either side changes both. compareByTimestamp orders newer
 * records first.
 */
package com.quarelia.app.yizhi.db.entity;

public class AppInfo {
    private Long id;
    private String packageName;
    private String appName;
    private String className;
    private int category;
    /**
     * Sort key for compareByTimestamp.
     */
    private long timestamp;
    private int priority;
    private int sortOrder;
    private boolean enabled;
    private String title;
    private String summary;
    private String description;
    private boolean notified;
    private byte[] iconData;
    private String iconPath;
    private byte[] content;
    private String extra;
    private boolean hidden;
    private String remark;
    private boolean modified;
    /** Key of the posted notification, stored in NOTIFICATION_RECORD.EQ_ID (added in schema 3). */
    private String notificationKey;

    public AppInfo() {
    }

    public AppInfo(Long id) {
        this.id = id;
    }

    /**
     * Sets every field except modified and notificationKey, which keep their defaults of false and
     * null, so a caller that needs a key must call setNotificationKey afterwards. The byte arrays
     * are stored as the given references.
     */
    public AppInfo(Long id, String packageName, String appName, String className,
                   int category, long timestamp, int priority, int sortOrder, boolean enabled,
                   String title, String summary, String description, boolean notified, byte[]
                           iconData, String iconPath, byte[] content, String extra, boolean hidden, String remark) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.className = className;
        this.category = category;
        this.timestamp = timestamp;
        this.priority = priority;
        this.sortOrder = sortOrder;
        this.enabled = enabled;
        this.title = title;
        this.summary = summary;
        this.description = description;
        this.notified = notified;
        this.iconData = iconData;
        this.iconPath = iconPath;
        this.content = content;
        this.extra = extra;
        this.hidden = hidden;
        this.remark = remark;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * Compares category, packageName and className only, ignoring id and every other field.
     * packageName must be non-null on this object because equals is called on it directly, while a
     * null className matches only another null className.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppInfo item = (AppInfo) obj;
        return this.category == item.category
                && packageName.equals(item.packageName)
                && (className != null ? className.equals(item.className)
                : item.className == null);
    }

    /**
     * Mixes the same three fields as equals, so equal records hash alike. Example: packageName
     * hash 1, className null, category 2 gives 1, then 31*1+0 = 31, then 31*31+2 = 963. Like
     * equals, it needs a non-null packageName.
     */
    @Override
    public int hashCode() {
        int result = packageName.hashCode();
        result = 31 * result + (className != null ? className.hashCode() : 0);
        result = 31 * result + category;
        return result;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public byte[] getIconData() {
        return iconData;
    }

    public void setIconData(byte[] iconData) {
        this.iconData = iconData;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Returns -1 when this record is newer, so sorting with it puts the latest timestamp first:
     * 200 against 100 gives -1, 100 against 200 gives 1, and equal timestamps give 0. Comparing
     * instead of subtracting keeps large long values from overflowing the int result.
     */
    public int compareByTimestamp(AppInfo o) {
        return this.getTimestamp() > o.getTimestamp() ? -1 : this.getTimestamp() < o
                .getTimestamp() ? 1 : 0;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNotificationKey() {
        return notificationKey;
    }

    public void setNotificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }

    /** The id the notification was posted with, kept in category. */
    public int getNotificationId() {
        // Reads the same field as getCategory, so setCategory also changes this id, and the id
        // takes part in equals and hashCode.
        return category;
    }

    /** The tag the notification was posted with, kept in className. */
    public String getNotificationTag() {
        // Same field as getClassName, so changing the tag also changes equals and hashCode; it may
        // be null.
        return className;
    }

    /** The notification's text, kept in summary. */
    public String getText() {
        // Same field as getSummary, which is not part of equals or hashCode.
        return summary;
    }
}
