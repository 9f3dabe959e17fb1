/*
 * Holds the header data for an article's detail list as a parent group with no child comments. All
 * values are copied from a UserInfo once in the constructor. Afterwards, only the like, share,
 * collect and comment counts and the liked and collected flags can change, through setters, and
 * toString prints the stored values.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.model;

import com.quarelia.app.yizhi.db.entity.UserInfo;

/**
 * Built through ArticleGroup's viewType-only constructor, so its child list starts empty and the
 * group reports itself as initially expanded.
 */
public class ArticleGroupInfo extends ArticleGroup {

    private long feedsId;
    private String title;
    private String summary;
    private String forwardFrom;
    private String source;
    private int likeCount;
    private boolean liked;
    private int shareCount;
    private int collectCount;
    private boolean collected;
    private int commentCount;
    private long createTime;
    private String content;
    private String url;

    /**
     * userInfo must be non-null, since every field is read from it here. Later reassignments
     * inside that UserInfo do not reach this object, because the values are copied rather than
     * read on demand.
     */
    public ArticleGroupInfo(UserInfo userInfo, int viewType) {
        super(viewType);

        this.feedsId = userInfo.getUserId();
        this.title = userInfo.getNickName();
        this.summary = userInfo.getSignature();
        this.forwardFrom = userInfo.getAvatar();
        this.source = userInfo.getBio();
        this.likeCount = userInfo.getGender();
        this.liked = userInfo.isVip();
        this.shareCount = userInfo.getLevel();
        this.collectCount = userInfo.getAge();
        this.collected = userInfo.isVerified();
        this.commentCount = userInfo.getScore();
        this.createTime = userInfo.getLastLogin();
        this.content = userInfo.getCity();
        this.url = userInfo.getCountry();
    }

    public long getFeedsId() {
        return feedsId;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getForwardFrom() {
        return forwardFrom;
    }

    public String getSource() {
        return source;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * The count setters and setLiked/setCollected replace stored values without checks, so
     * negative counts, or a count that disagrees with its flag, are accepted.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The string is rebuilt on each call from current field values, so it reflects counts and
     * flags changed by setters after construction.
     */
    @Override
    public String toString() {
        return "ArticleGroupInfo{" +
                "feedsId=" + feedsId +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", forwardFrom='" + forwardFrom + '\'' +
                ", likeCount=" + likeCount +
                ", isLiked=" + liked +
                ", shareCount=" + shareCount +
                ", collectCount=" + collectCount +
                ", isCollected=" + collected +
                ", commentCount=" + commentCount +
                ", createTime=" + createTime +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
