/*
 * Mutable holder for the push fields sent in a bind, filled from prefs by buildPushInfo.
 * UserManager refreshes appId and deviceId in savePushInfo, but never writes version or cid
 * itself.
 */
package com.evrivik.tools.user.bean;

public class GetuiInfo {
    private String appId;
    private String version;
    private String cid;
    private String deviceId;

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
