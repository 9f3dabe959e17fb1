package com.quarelia.app.yizhi.entity;

/**
 * Device identity sent with every BI upload (BiReporter reads it once, ApiClient.uploadEvents
 * copies its non-null fields into the report): the IMEI as device id, the SIM serial (ICCID) as
 * channel id and the MAC address as session id. Any of them may be null.
 */
public class DeviceInfo {

    private final String deviceId;

    private final String channelId;

    private final String sessionId;

    public DeviceInfo(String imei, String iccId, String macAddress) {
        this.deviceId = imei;
        this.channelId = iccId;
        this.sessionId = macAddress;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
