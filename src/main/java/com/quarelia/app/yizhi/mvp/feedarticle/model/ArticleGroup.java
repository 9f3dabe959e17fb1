package com.quarelia.app.yizhi.mvp.feedarticle.model;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * Base type for every group in the article list. It owns a mutable item list and the view type
 * that picks its layout.
 */
public class ArticleGroup implements Parent<CommentItem> {

    private List<CommentItem> items;
    private int viewType;
    private boolean hasMore;

    public ArticleGroup(int viewType) {
        items = new ArrayList<>();
        this.viewType = viewType;
    }

    /**
     * Package-private so only subclasses in this package pass a list. A null list becomes an empty
     * one, so getChildList() never returns null.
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
    public List<CommentItem> getChildList() {
        return items;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }

    public int getViewType() {
        return viewType;
    }
}
