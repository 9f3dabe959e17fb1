package com.quarelia.app.yizhi.db.entity;

/**
 * Row of table CLIPBOARD_RECORD (ClipboardRecordDao), one per clipboard entry. Field to column,
 * with the other accessor names callers use for the same field: rowId _id (getId), title TEXT
 * (get/setContent), subtitle IMAGE_PATHS (setImagePaths), iconUrl HTML_CONTENT (get/setHtml),
 * color SCREENSHOT (setScreenshotPath), visible IS_PAIN_TEXT (setTextOnly), muted IS_BLOCKED,
 * expireTime TIMESTAMP (setUpdateTime), pinned IS_READED, archived IS_URL, lastUpdate FEEDS_ID,
 * note URL_TITLE (setSyncInfo), locked HAS_SHARED (setSynced: set once the URL sync is done),
 * shared HAS_FEEDS (setUploaded), token CUSTOM_LABEL (the labels as a JSON list). dirty is the
 * list's selection mark and is not stored.
 */
public class ItemState {
    private Long rowId;
    private String title;
    private String subtitle;
    private String iconUrl;
    private String color;
    private Boolean visible;
    private Boolean muted;
    private Long expireTime;
    private Boolean pinned;
    private Boolean archived;
    private Long lastUpdate;
    private String note;
    private Boolean locked;
    private Boolean shared;
    private String token;
    /** Selection mark of the clipboard list in edit mode; not stored. */
    private transient boolean dirty;

    public ItemState() {
    }

    public ItemState(Long rowId, String title, String subtitle, String iconUrl, String color, Boolean visible, Boolean muted, Long expireTime, Boolean pinned, Boolean archived, Long lastUpdate, String note, Boolean locked, Boolean shared, String token) {
        this.rowId = rowId;
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.color = color;
        this.visible = visible;
        this.muted = muted;
        this.expireTime = expireTime;
        this.pinned = pinned;
        this.archived = archived;
        this.lastUpdate = lastUpdate;
        this.note = note;
        this.locked = locked;
        this.shared = shared;
        this.token = token;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return title;
    }

    public void setContent(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImagePaths(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getHtml() {
        return iconUrl;
    }

    public void setHtml(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setScreenshotPath(String color) {
        this.color = color;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setTextOnly(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getMuted() {
        return muted;
    }

    public void setMuted(Boolean muted) {
        this.muted = muted;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setUpdateTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public Long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSyncInfo(String note) {
        this.note = note;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setSynced(Boolean locked) {
        this.locked = locked;
    }

    public Boolean getShared() {
        return shared;
    }

    public void setShared(Boolean shared) {
        this.shared = shared;
    }

    public void setUploaded(Boolean shared) {
        this.shared = shared;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * The row id as a primitive; -1 while the entry has not been stored yet, like the
     * KEY_CLIPBOARD_ID extra of a new entry.
     */
    public long getId() {
        return rowId != null ? rowId : -1;
    }

    /** A copy of every stored field, so the copy can be handed to another thread. */
    public ItemState copy() {
        ItemState copy = new ItemState(rowId, title, subtitle, iconUrl, color, visible, muted,
                expireTime, pinned, archived, lastUpdate, note, locked, shared, token);
        copy.dirty = dirty;
        return copy;
    }

}
