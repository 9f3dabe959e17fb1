package com.quarelia.app.yizhi.db.entity;

/**
 * Row of table BIRECORD (BIRecordDao): one encoded analytics record waiting for upload. Field to
 * column: rowId _id, version TYPE, thumbnail ENCRYPTED_AESKEY (the client id), payload CONTENT (the
 * encoded record), parentId TIMESTAMP, flags REAL_TIME_TYPE.
 */
public class BlobRecord {
    private Long rowId;
    private int version;
    private byte[] thumbnail;
    private byte[] payload;
    private Long parentId;
    private int flags;

    public BlobRecord() {
    }

    public BlobRecord(Long rowId, int version, byte[] thumbnail, byte[] payload, Long parentId, int flags) {
        this.rowId = rowId;
        this.version = version;
        this.thumbnail = thumbnail;
        this.payload = payload;
        this.parentId = parentId;
        this.flags = flags;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

}
