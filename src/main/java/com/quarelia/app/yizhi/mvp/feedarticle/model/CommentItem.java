package com.quarelia.app.yizhi.mvp.feedarticle.model;

/**
 * One row under a comment group: either a reply or a show-more or no-more footer, told apart by
 * which constructor made it.
 */
public class CommentItem {

    private long commentId;
    private long userId;
    private String avatar;
    private String userName;
    private String replyUserName;
    private String content;
    private int likeCount;
    private boolean loadMore;

    /**
     * Footer constructor. It leaves the ids and text fields null or 0, so only isLoadMore and
     * getLikeCount are meaningful.
     */
    public CommentItem(int likeCount, boolean loadMore) {
        this.likeCount = likeCount;
        this.loadMore = loadMore;
    }

    /**
     * Reply constructor. loadMore stays false, so a footer holder built from this item shows "no
     * more".
     */
    public CommentItem(long commentId, long userId, String avatar, String userName, String replyUserName, String content, int likeCount) {
        this.commentId = commentId;
        this.userId = userId;
        this.avatar = avatar;
        this.userName = userName;
        this.replyUserName = replyUserName;
        this.content = content;
        this.likeCount = likeCount;
    }

    public String getContent() {
        return content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public String getUserName() {
        return userName;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public long getUserId() {
        return userId;
    }

    public long getCommentId() {
        return commentId;
    }
}
