package com.quarelia.app.yizhi.data.model;

/**
 * One received SMS as SmsService hands it to AppDataManager.saveSms: the sender's display name
 * (or contact key), the originating address, the message body and the receive time in ms.
 */
public class SmsRecord {

    private final String displayName;

    private final String address;

    private final String body;

    private final long timestamp;

    public SmsRecord(String displayName, String address, String body, long timestamp) {
        this.displayName = displayName;
        this.address = address;
        this.body = body;
        this.timestamp = timestamp;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
