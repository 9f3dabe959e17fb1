/*
 * Plain mutable holder for the app fields sent in a bind. It does no validation, so buildAppInfo
 * copies prefs values into it as they are.
 */
package com.evrivik.tools.user.bean;

public class AppInfo {
    private String packageName;
    private String versionName;
    /**
     * Defaults to 0 when unset, the same value saveAppInfo treats as a blank read.
     */
    private int versionCode;
    private String channel;

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
