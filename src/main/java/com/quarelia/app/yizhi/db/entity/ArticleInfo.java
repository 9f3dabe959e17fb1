package com.quarelia.app.yizhi.db.entity;

/**
 * Row of table COLLECT_RECORD (CollectRecordDao), one per collected article. Field to column, with
 * the other accessor names callers use for the same field: rowId _id (get/setId), feedId FEEDS_ID,
 * title TITLE, author SUMMARY (get/setDescription), summary FORWARD_FROM (get/setSource), coverUrl
 * URL (get/setUrl), link COVER_IMAGES (get/setImageUrls, a JSON list), likeCount LIKE_COUNT,
 * starred IS_LIKE (get/setFavorite), commentCount COMMENT_COUNT, publishTime CREATE_TIME
 * (get/setCreateTime), updateTime COLLECT_TIME, tags CUSTOM_LABEL (get/setNameTimestamps, the label
 * keys as a JSON list), read IS_FROM_CLIPBOARD_URL, category UPLOAD_FLAGS, content CONTENT. type and
 * status have no column and are not stored.
 */
public class ArticleInfo {
    private Long rowId;
    private Long feedId;
    private String title;
    private String author;
    private String summary;
    private String coverUrl;
    private String link;
    private Integer likeCount;
    private Boolean starred;
    private Integer commentCount;
    private Long publishTime;
    private Long updateTime;
    private String tags;
    private boolean read;
    private String category;
    private String content;
    /** Card type of the collected feed; not stored. */
    private transient int type;
    /** Sync status of the collected feed; not stored. */
    private transient int status;

    public ArticleInfo() {
    }

    public ArticleInfo(Long rowId, Long feedId, String title, String author, String summary, String coverUrl, String link, Integer likeCount, Boolean starred, Integer commentCount, Long publishTime, Long updateTime, String tags, boolean read, String category, String content) {
        this.rowId = rowId;
        this.feedId = feedId;
        this.title = title;
        this.author = author;
        this.summary = summary;
        this.coverUrl = coverUrl;
        this.link = link;
        this.likeCount = likeCount;
        this.starred = starred;
        this.commentCount = commentCount;
        this.publishTime = publishTime;
        this.updateTime = updateTime;
        this.tags = tags;
        this.read = read;
        this.category = category;
        this.content = content;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public Long getId() {
        return rowId;
    }

    public void setId(Long rowId) {
        this.rowId = rowId;
    }

    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return author;
    }

    public void setDescription(String author) {
        this.author = author;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSource() {
        return summary;
    }

    public void setSource(String summary) {
        this.summary = summary;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getUrl() {
        return coverUrl;
    }

    public void setUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImageUrls() {
        return link;
    }

    public void setImageUrls(String link) {
        this.link = link;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Boolean getStarred() {
        return starred;
    }

    public void setStarred(Boolean starred) {
        this.starred = starred;
    }

    public Boolean getFavorite() {
        return starred;
    }

    public void setFavorite(Boolean starred) {
        this.starred = starred;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public Long getCreateTime() {
        return publishTime;
    }

    public void setCreateTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getNameTimestamps() {
        return tags;
    }

    public void setNameTimestamps(String tags) {
        this.tags = tags;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean getRead() {
        return read;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

}
