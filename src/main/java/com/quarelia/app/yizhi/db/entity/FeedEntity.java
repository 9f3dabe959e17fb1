package com.quarelia.app.yizhi.db.entity;

import com.quarelia.app.yizhi.proto.FeedsProtos;

/**
 * Row of table CLIPBOARD_FEEDS_RECORD (ClipboardFeedsRecordDao): the feed found for a clipboard URL.
 * Field to column: rowId _id (the feed's item id, which the clipboard row keeps in FEEDS_ID),
 * feedId CLIPBOARD_ID, sourceId FEEDS_ID, title TITLE, author SUMMARY, coverUrl FORWARD_FROM,
 * contentJson COVER_IMAGES, likeCount LIKE_COUNT, commentCount COMMENT_COUNT, publishTime
 * CREATE_TIME, link URL.
 */
public class FeedEntity {
    private Long rowId;
    private Long feedId;
    private Long sourceId;
    private String title;
    private String author;
    private String coverUrl;
    private String contentJson;
    private Integer likeCount;
    private Integer commentCount;
    private Long publishTime;
    private String link;

    public FeedEntity() {
    }

    public FeedEntity(Long rowId, Long feedId, Long sourceId, String title, String author, String coverUrl, String contentJson, Integer likeCount, Integer commentCount, Long publishTime, String link) {
        this.rowId = rowId;
        this.feedId = feedId;
        this.sourceId = sourceId;
        this.title = title;
        this.author = author;
        this.coverUrl = coverUrl;
        this.contentJson = contentJson;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.publishTime = publishTime;
        this.link = link;
    }

    /**
     * The feed found for the clipboard row clipboardId. The row is keyed by the feed's item id,
     * which is what the clipboard row stores in FEEDS_ID and looks the feed up by.
     */
    public FeedEntity(Long clipboardId, FeedsProtos.FeedItem item) {
        this.rowId = item.getItemId();
        this.feedId = clipboardId;
        this.sourceId = item.getItemId();
        this.title = item.getTitle();
        this.author = item.getSummary();
        this.coverUrl = item.getSourceName();
        this.contentJson = item.getCoverUrl();
        this.likeCount = item.getLikeCount();
        this.commentCount = item.getCommentCount();
        this.publishTime = item.getPublishTimeMillis();
        this.link = item.getDetailUrl();
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
