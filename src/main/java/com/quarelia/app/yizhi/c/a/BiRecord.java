package com.quarelia.app.yizhi.c.a;

/**
 * One BI record as BiReporter stores it: the record type, an optional dedupe key (null or empty
 * means never deduplicated), the serialized payload, and which public key wraps its AES key
 * (1 = hot, anything else = warm).
 */
public abstract class BiRecord {

    public abstract int getType();

    public abstract String getHashedKey();

    public abstract byte[] serialize();

    public abstract int getKeyType();
}
