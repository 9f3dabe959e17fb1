/*
 * Mutable holder for the device identifiers sent in a bind, filled from prefs by buildDeviceInfo.
 * Each field is a String copied as stored, with no checks on format or emptiness.
 */
package com.evrivik.tools.user.bean;

public class DeviceInfo {
    private String imei;
    private String imsi;
    private String androidId;
    private String mac;
    /**
     * Filled from a pref that saveDeviceInfo takes from Build.MODEL, not from a DeviceUtils
     * helper.
     */
    private String model;
    private String systemVersion;
    /**
     * The only field whose pref UserManager fills from a callback rather than a direct read.
     */
    private String advertisingId;

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return this.imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getAndroidId() {
        return this.androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSystemVersion() {
        return this.systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getAdvertisingId() {
        return this.advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }
}
