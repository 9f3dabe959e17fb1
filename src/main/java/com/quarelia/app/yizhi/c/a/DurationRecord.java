/*
 * A page-duration record of type 2 that is wrapped with the warm key. It serializes four string
 * items in a fixed order: page name, referrer, session id and duration.
 */
package com.quarelia.app.yizhi.c.a;

import com.quarelia.app.yizhi.proto.BIProtos;
import com.quarelia.app.yizhi.utils.ProtoUtils;

public class DurationRecord extends BiRecord {
    private String pageName;
    private String refer;
    private String sessionId;
    private long durationMs;

    public DurationRecord(String pageName, String refer, String sessionId, long durationMs) {
        this.pageName = pageName;
        this.refer = refer;
        this.sessionId = sessionId;
        this.durationMs = durationMs;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getHashedKey() {
        // With no key, the reporter skips its duplicate check and saves every duration record.
        return null;
    }

    @Override
    public byte[] serialize() {
        BIProtos.BIRawBatch.BIRawBatchBuilder biRawBatch = BIProtos.BIRawBatch.newBuilder();
        biRawBatch.addItems(ProtoUtils.toEntity(pageName));
        biRawBatch.addItems(ProtoUtils.toEntity(refer));
        biRawBatch.addItems(ProtoUtils.toEntity(sessionId));
        // The duration is sent as decimal text, so 1500 becomes "1500".
        biRawBatch.addItems(ProtoUtils.toEntity(String.valueOf(durationMs)));
        return biRawBatch.build().toByteArray();
    }

    @Override
    public int getKeyType() {
        // encrypted with the warm public key
        return 0;
    }
}
