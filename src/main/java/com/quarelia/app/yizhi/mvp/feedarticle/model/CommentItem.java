/*
 * Describes one child row under a comment group. It is either a reply with author, reply target
 * and text, or a footer carrying only a view type and a load-more flag. All fields are fixed at
 * construction.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.model;

public class CommentItem {

    private long commentId;
    private long userId;
    private String avatar;
    private String userName;
    private String replyUserName;
    private String content;
    private int viewType;
    private boolean loadMore;

    /**
     * Footer constructor. It leaves the ids and text fields null or 0, so only isLoadMore and
     * getViewType are meaningful.
     */
    public CommentItem(int viewType, boolean loadMore) {
        this.viewType = viewType;
        this.loadMore = loadMore;
    }

    /**
     * Reply constructor. loadMore stays false, so if this item were bound by the footer holder it
     * would show the no-more label.
     */
    public CommentItem(long commentId, long userId, String avatar, String userName, String replyUserName, String content, int viewType) {
        this.commentId = commentId;
        this.userId = userId;
        this.avatar = avatar;
        this.userName = userName;
        this.replyUserName = replyUserName;
        this.content = content;
        this.viewType = viewType;
    }

    public String getContent() {
        return content;
    }

    public int getViewType() {
        return viewType;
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
