/*
 * A session record of type 3 with no dedup key, wrapped with the warm key. It serializes its name
 * and count as two string items.
 */
package com.quarelia.app.yizhi.c.a;

import com.quarelia.app.yizhi.proto.BIProtos;
import com.quarelia.app.yizhi.utils.ProtoUtils;

public class SessionRecord extends BiRecord {
    private String name;
    private int count;

    public SessionRecord(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getHashedKey() {
        // With no key, every session record is saved without a duplicate check.
        return null;
    }

    @Override
    public byte[] serialize() {
        BIProtos.BIRawBatch.BIRawBatchBuilder biRawBatch = BIProtos.BIRawBatch.newBuilder();
        biRawBatch.addItems(ProtoUtils.toEntity(name));
        // The count is sent as decimal text, so 3 becomes "3".
        biRawBatch.addItems(ProtoUtils.toEntity(String.valueOf(count)));
        return biRawBatch.build().toByteArray();
    }

    @Override
    public int getKeyType() {
        // encrypted with the warm public key
        return 0;
    }
}
