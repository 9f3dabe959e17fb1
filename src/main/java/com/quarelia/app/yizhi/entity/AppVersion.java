package com.quarelia.app.yizhi.entity;

import android.text.TextUtils;

/**
 * The installed version and the newest version the server knows of. Stored as JSON by
 * AppDataManager.setRecentVersionInfo; two instances are equal when both versions are equal.
 */
public class AppVersion {

    private String currentVersion;

    private String latestVersion;

    public AppVersion(String currentVersion, String latestVersion) {
        this.currentVersion = currentVersion;
        this.latestVersion = latestVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AppVersion)) {
            return false;
        }
        AppVersion other = (AppVersion) obj;
        return TextUtils.equals(currentVersion, other.currentVersion)
                && TextUtils.equals(latestVersion, other.latestVersion);
    }

    @Override
    public int hashCode() {
        return (currentVersion + "|" + latestVersion).hashCode();
    }
}
