package com.quarelia.app.yizhi.event.model;

/**
 * 资讯的点赞、评论、分享、收藏、已读、不喜欢等变更
 */
public class FeedsEvent extends Event {

    private long feedsId;
    /**
     * One of feeds_event_type_like, _comment, _share, _collet, _readed, _unlike.
     */
    private String type;
    /**
     * The new like, comment or share count; 0 when the type has no count.
     */
    private int count;
    /**
     * Liked state for like events, collected state for collect events.
     */
    private boolean like;

    public FeedsEvent(long feedsId, String type, int count, boolean like) {
        this.feedsId = feedsId;
        this.type = type;
        this.count = count;
        this.like = like;
    }

    public long getFeedsId() {
        return feedsId;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public boolean isLike() {
        return like;
    }
}
