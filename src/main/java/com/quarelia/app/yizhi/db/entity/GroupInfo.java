package com.quarelia.app.yizhi.db.entity;

/**
 * Row of table FEEDS_FLOW_RECORD (FeedsFlowRecordDao), one per feed shown in the feeds flow. Field to
 * column, with the other accessor names callers use for the same field: id _id, feedsId FEEDS_ID
 * (setParentId: the clipboard's feed id), title TITLE (get/setName), summary SUMMARY
 * (get/setDescription), forwardFrom FORWARD_FROM (setIconUrl: the name of the sharer;
 * get/setCategory: the source), url URL
 * (setColor: the copied URL),
 * coverImages COVER_IMAGES (get/setIcon; get/setTags: the pictures as a JSON list), likeCount
 * LIKE_COUNT (get/setFollowerCount), isLike
 * IS_LIKE, createTime CREATE_TIME (get/setUpdateTime, setUpdatedAt), commentCount COMMENT_COUNT
 * (get/setArticleCount), isReaded IS_READED (setEnabled), isCollected IS_COLLECTED
 * (is/setPinned), isFromClipboardUrl IS_FROM_CLIPBOARD_URL (setLocked, is/setMuted), content
 * CONTENT. The remaining fields have no column and are not stored.
 */
public class GroupInfo {
    private Long id;
    private Long feedsId;
    private String title;
    private String summary;
    private String forwardFrom;
    private String url;
    private String coverImages;
    private Integer likeCount;
    private Boolean isLike;
    private long createTime;
    private Integer commentCount;
    private boolean isReaded;
    private boolean isCollected;
    private boolean isFromClipboardUrl;
    private String content;
    /** Not stored. */
    private transient boolean official;
    /** Not stored. */
    private transient boolean followed;
    /** Position of the feed in the page it came with; not stored. */
    private transient Long groupId;
    /** Not stored. */
    private transient int position;
    /** Not stored. */
    private transient int count;

    public GroupInfo() {
    }

    public GroupInfo(Long id, Long feedsId, String title, String summary, String forwardFrom, String url, String coverImages, Integer likeCount, Boolean isLike, long createTime, Integer commentCount, boolean isReaded, boolean isCollected, boolean isFromClipboardUrl, String content) {
        this.id = id;
        this.feedsId = feedsId;
        this.title = title;
        this.summary = summary;
        this.forwardFrom = forwardFrom;
        this.url = url;
        this.coverImages = coverImages;
        this.likeCount = likeCount;
        this.isLike = isLike;
        this.createTime = createTime;
        this.commentCount = commentCount;
        this.isReaded = isReaded;
        this.isCollected = isCollected;
        this.isFromClipboardUrl = isFromClipboardUrl;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFeedsId() {
        return feedsId;
    }

    public void setFeedsId(Long feedsId) {
        this.feedsId = feedsId;
    }

    public void setParentId(Long feedsId) {
        this.feedsId = feedsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public void setName(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return summary;
    }

    public void setDescription(String summary) {
        this.summary = summary;
    }

    public String getForwardFrom() {
        return forwardFrom;
    }

    public void setForwardFrom(String forwardFrom) {
        this.forwardFrom = forwardFrom;
    }

    public void setIconUrl(String forwardFrom) {
        this.forwardFrom = forwardFrom;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverImages() {
        return coverImages;
    }

    public void setCoverImages(String coverImages) {
        this.coverImages = coverImages;
    }

    public String getIcon() {
        return coverImages;
    }

    public void setIcon(String coverImages) {
        this.coverImages = coverImages;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getFollowerCount() {
        return likeCount;
    }

    public void setFollowerCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(Boolean isLike) {
        this.isLike = isLike;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return createTime;
    }

    public void setUpdateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdatedAt(long createTime) {
        this.createTime = createTime;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getArticleCount() {
        return commentCount;
    }

    public void setArticleCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public boolean getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public void setEnabled(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public boolean getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean isPinned() {
        return isCollected;
    }

    public void setPinned(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean getIsFromClipboardUrl() {
        return isFromClipboardUrl;
    }

    public void setIsFromClipboardUrl(boolean isFromClipboardUrl) {
        this.isFromClipboardUrl = isFromClipboardUrl;
    }

    public void setLocked(boolean isFromClipboardUrl) {
        this.isFromClipboardUrl = isFromClipboardUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setColor(String url) {
        this.url = url;
    }

    public String getCategory() {
        return forwardFrom;
    }

    public void setCategory(String forwardFrom) {
        this.forwardFrom = forwardFrom;
    }

    public String getTags() {
        return coverImages;
    }

    public void setTags(String coverImages) {
        this.coverImages = coverImages;
    }

    public boolean getOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isMuted() {
        return isFromClipboardUrl;
    }

    public void setMuted(boolean muted) {
        this.isFromClipboardUrl = muted;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
