/*
 * Holds the app's version name and channel; ConfigManager fills them in at startup and puts empty
 * strings in place of missing values.
 */
package com.evrivik.tools.config.model;

/**
 * Description: App 信息
 */
public class AppInfo {
    private String versionName;
    private String channel;

    public AppInfo(String versionName, String channel) {
        this.versionName = versionName;
        this.channel = channel;
    }


    public String getVersionName() {
        return versionName;
    }

    public String getChannel() {
        return channel;
    }
}
