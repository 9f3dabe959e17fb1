/*
 * Maps a stored feed record onto BaseEntity's shared fields, plus its own cache id, favourite
 * flag, times, label list, source, content, type and status. The same data can be reached under
 * the record's names and under the entity's names, because several accessor pairs point at one
 * field. A value written through one name reads back through the other. The setters that take
 * boxed values turn a missing value into 0 or false, so the primitive fields never hold a null.
 */
package com.quarelia.app.yizhi.entity;

import com.quarelia.app.yizhi.db.entity.NameTimestamp;

import java.util.List;

public class FeedEntity extends BaseEntity {

    /**
     * Starts at -1 rather than 0 until setCacheId or setId assigns a value. Both setters write
     * this one field.
     */
    private long cacheId = -1;

    /** Liked (the record's favourite). */
    private boolean favorite;
    private long syncTime;
    private long expireTime;
    /**
     * One list object, reached through getTags, getNameTimestamps and getLabels. setTags and
     * setNameTimestamps both replace it, so a list passed to one of them is what the others
     * return.
     */
    private List<NameTimestamp> tags;
    /**
     * Unlike in ExtendedEntity, source and content have their own fields here and are not aliases
     * of author and summary.
     */
    private String source;
    private String content;
    private int type;
    private int status;
    private long createTime;

    public long getCacheId() {
        return cacheId;
    }

    public void setCacheId(long cacheId) {
        this.cacheId = cacheId;
    }

    /**
     * Also exposed as the feed id, so setFeedId(7L) makes this method return 7.
     */
    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Also read and written as the description: setDescription("a") makes getSummary() return "a".
     */
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Also exposed as the update time: setUpdateTime(1000L) makes this method return 1000.
     */
    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public List<NameTimestamp> getTags() {
        return tags;
    }

    public void setTags(List<NameTimestamp> tags) {
        this.tags = tags;
    }

    /**
     * isStarred returns this same flag, so setRead(true) makes the item count as starred.
     */
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    /**
     * A favourite made from a copied URL (the record's read flag, which the clipboard path sets):
     * it opens as that URL, and only the device keeps it.
     */
    public boolean isStarred() {
        return read;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The stored row's id is the cache id and its feed id is the row id. The description is the
     * summary, the update time the publish time, and the label lists
     * (name timestamps, labels) the tags. A row made from the clipboard may lack the feed id,
     * favorite and create time; they read as 0 and false.
     */
    public long getId() {
        return cacheId;
    }

    public void setId(long id) {
        this.cacheId = id;
    }

    public long getFeedId() {
        return rowId;
    }

    /**
     * The parameter is boxed, and null is stored as 0. For example, setFeedId(null) makes both
     * getFeedId() and getRowId() return 0.
     */
    public void setFeedId(Long feedId) {
        this.rowId = feedId == null ? 0 : feedId;
    }

    public String getDescription() {
        return summary;
    }

    public void setDescription(String description) {
        this.summary = description;
    }

    public long getUpdateTime() {
        return publishTime;
    }

    public void setUpdateTime(long updateTime) {
        this.publishTime = updateTime;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Both null and FALSE store false; only a TRUE value stores true.
     */
    public void setFavorite(Boolean favorite) {
        this.favorite = favorite != null && favorite;
    }

    public List<NameTimestamp> getNameTimestamps() {
        return tags;
    }

    public void setNameTimestamps(List<NameTimestamp> nameTimestamps) {
        this.tags = nameTimestamps;
    }

    public List<NameTimestamp> getLabels() {
        return tags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * A null create time is stored as 0, so getCreateTime always returns a plain long.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime == null ? 0 : createTime;
    }

}
