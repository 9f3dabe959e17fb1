/*
 * Holds one record's package, app and class names, icon URL, version name, install time and hash
 * in plain fields, filled by the full constructor or by setters.
 */
package com.quarelia.app.yizhi.db.entity;

public class UsageRecord {
    public UsageRecord(long id, String packageName, String appName, String className, String iconUrl, String versionName, Long installTime, String hash) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.className = className;
        this.iconUrl = iconUrl;
        this.versionName = versionName;
        this.installTime = installTime;
        this.hash = hash;
    }

    public UsageRecord() {
    }

    /**
     * Primitive long, so a record built with the no-argument constructor has id 0, not null.
     */
    private long id;
    private String packageName;
    private String appName;
    private String className;
    private String iconUrl;
    private String versionName;
    /**
     * Boxed, unlike id, so it stays null until set.
     */
    private Long installTime;
    private String hash;

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(Long installTime) {
        this.installTime = installTime;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /** The hash is the notification key (NOTIFICATION_WEB_URL_JOB.EQ_ID). */
    public String getNotificationKey() {
        // Returns the same field as getHash, so setHash also changes the notification key; it is
        // null when no hash has been set.
        return hash;
    }
}
