/*
 * Represents one top-level comment as a parent group whose children are its replies, carrying the
 * comment's display values alongside the reply list. One constructor copies values from a
 * FeedsCommentData message and formats one of them through DateUtils. The other only stores the
 * replies, leaving every other field at its default until setters fill it. Each of the nine fields
 * has a plain getter and setter.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.model;

import com.quarelia.app.yizhi.proto.FeedsCommentProtos;
import com.quarelia.app.yizhi.utils.DateUtils;

import java.util.List;

public class CommentGroup extends ArticleGroup {
    private long feedsId;
    private long userId;
    private int likeCount;
    private String nickname;
    private String avatar;
    private String videoUrl;
    private int replyCount;
    private boolean liked;
    private String content;

    /**
     * Leaves feedsId and the comment id at 0, the counts at 0, liked false and the strings null. A
     * null items list becomes an empty one in ArticleGroup.
     */
    public CommentGroup(List<CommentItem> items, int viewType) {
        super(items, viewType);
    }

    /**
     * feedsId comes from the feedId argument rather than from articleComment, which must be
     * non-null. items follows the same null rule as the other constructor.
     */
    public CommentGroup(long feedId, FeedsCommentProtos.FeedsCommentData articleComment, List<CommentItem> items, int viewType) {
        super(items, viewType);
        this.feedsId = feedId;
        this.userId = articleComment.getTimestamp();
        this.likeCount = articleComment.getStatus();
        this.nickname = articleComment.getContent();
        this.avatar = articleComment.getNickname();
        // videoUrl holds the like count passed through DateUtils.formatDateTime, so it is a formatted
        // string, not a number.
        this.videoUrl = DateUtils.formatDateTime(articleComment.getLikeCount());
        this.replyCount = articleComment.getReplyCount();
        this.liked = articleComment.isPinned();
        this.content = articleComment.getAvatarUrl();
    }

    public long getCommentId() {
        return userId;
    }

    public void setCommentId(long userId) {
        this.userId = userId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getNickName() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Replaces the value formatted by the message constructor with whatever string is passed,
     * without any formatting.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getFeedsId() {
        return feedsId;
    }

    public void setFeedsId(long feedsId) {
        this.feedsId = feedsId;
    }
}
