/*
 * Gives BaseEntity's shared fields public accessors and adds per-item flags and channel fields, so
 * one object can serve as an article item or as a feed channel. Several accessor pairs have no
 * storage of their own and read or write an inherited field. Writing through either name changes
 * what both names return, so code that fills one view of the object must not assume the other view
 * keeps its own value.
 */
package com.quarelia.app.yizhi.entity;

import java.util.List;

public class ExtendedEntity extends BaseEntity {

    /**
     * These per-item flags have their own storage, apart from the inherited read flag that the
     * liked accessors share.
     */
    private boolean pinned;
    private boolean muted;
    private boolean downloaded;

    // feed (channel) fields, set by FeedsConverter
    private String icon;
    private int followerCount;
    private int articleCount;
    private long updateTime;
    private boolean followed;
    private boolean official;
    private boolean personal;
    private boolean markedRead;

    /**
     * Same field as getId and setId, so writing through either pair changes both.
     */
    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    /**
     * The title is also read and written as the channel name through getName and setName.
     */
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
     * The summary doubles as content and description. For example, setDescription("x") makes
     * getSummary() and getContent() both return "x".
     */
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * The author is what getSource returns.
     */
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

    /**
     * getTags returns this same list object and setTags replaces it, so editing the tags also
     * edits the image URLs.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * Shared with the like count: setLikeCount(3) makes this method return 3.
     */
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

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Shared with the liked flag: setLiked(true) makes isRead() true as well.
     */
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * The id is the row id. The like and comment counts, the liked flag, the content, the source
     * and the tags are the fields the presenters fill from them (image count, view count, read,
     * summary, author and image URLs).
     */
    public long getId() {
        return rowId;
    }

    public void setId(long id) {
        this.rowId = id;
    }

    public int getLikeCount() {
        return imageCount;
    }

    public void setLikeCount(int likeCount) {
        this.imageCount = likeCount;
    }

    /**
     * There is no setter for the comment count, so setViewCount is the only way to change what
     * this returns.
     */
    public int getCommentCount() {
        return viewCount;
    }

    public boolean isLiked() {
        return read;
    }

    public void setLiked(boolean liked) {
        this.read = liked;
    }

    /**
     * Has no setter of its own; setSummary or setDescription changes the value.
     */
    public String getContent() {
        return summary;
    }

    /**
     * Has no setter of its own; setAuthor changes the value.
     */
    public String getSource() {
        return author;
    }

    public List<String> getTags() {
        return imageUrls;
    }

    public void setTags(List<String> tags) {
        this.imageUrls = tags;
    }

    // FeedsConverter's channel names for the feed's title and summary: the same fields.
    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public String getDescription() {
        return summary;
    }

    public void setDescription(String description) {
        this.summary = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    /**
     * True for the user's own items (shown with the personal icon and opened as text).
     */
    public boolean isPersonal() {
        return personal;
    }

    public void setPersonal(boolean personal) {
        this.personal = personal;
    }

    /**
     * Kept apart from the inherited read flag, so isRead and isLiked do not see this value.
     */
    public boolean isMarkedRead() {
        return markedRead;
    }

    public void setMarkedRead(boolean markedRead) {
        this.markedRead = markedRead;
    }
}
