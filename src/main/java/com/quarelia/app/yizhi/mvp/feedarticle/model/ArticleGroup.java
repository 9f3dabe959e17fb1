package com.quarelia.app.yizhi.mvp.feedarticle.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Base type for every group in the article list. It owns a mutable item list and the view type
 * that picks its layout.
 */
public class ArticleGroup implements com.a.a.a.b_2<CommentItem> {

    private List<CommentItem> items;
    private int viewType;
    private boolean hasMore;

    public ArticleGroup(int viewType) {
        items = new ArrayList<>();
        this.viewType = viewType;
    }

    /**
     * Package-private so only subclasses in this package pass a list. A null list becomes an empty
     * one, so a() never returns null.
     */
    ArticleGroup(List<CommentItem> items, int viewType) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.viewType = viewType;
    }

    public ArticleGroup(int viewType, boolean hasMore) {
        this(viewType);
        this.hasMore = hasMore;
    }

    @Override
    public List<CommentItem> a() {
        return items;
    }

    @Override
    public boolean b() {
        return true;
    }

    public int getViewType() {
        return viewType;
    }
}
