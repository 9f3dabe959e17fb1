/*
 * Feeds a RecyclerView with a two-level expandable list: parent rows are the ArticleGroup entries
 * held in items, and each group's child rows are its CommentItem list. Callers load pages through
 * addItems, setItem and addMoreItems, and grow one group's comments through addComment and
 * appendComments; each of these changes items and then notifies the base adapter. Parent view
 * types 101, 102, 104 and 105 each get their own layout and holder in createGroupViewHolder, and
 * every other type gets the show-more holder. Child type 201 gets the comment holder, and 202 or
 * any unknown type gets the show-more holder. Binding switches on the same codes and sends clicks
 * to the OnCommentActionListener.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.mvp.feedarticle.FeedArticleHelper;
import com.quarelia.app.yizhi.mvp.feedarticle.model.ArticleGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.model.ArticleGroupInfo;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentItem;

import java.util.ArrayList;
import java.util.List;

public class FeedsArticleAdapter extends ExpandableRecyclerAdapter {

    /**
     * Built once from the constructor's context and used for every row inflation.
     */
    private LayoutInflater inflater;

    /**
     * Parent rows in display order. It is handed to the base adapter through setParentList, and
     * every position argument in this class indexes into it.
     */
    private List<ArticleGroup> items;

    /**
     * Passed to the holders for resources, image loading and toasts.
     */
    private Context context;

    /**
     * Receives row clicks. It stays null until setListener is called, and the click handlers
     * dereference it without a check.
     */
    private OnCommentActionListener listener;

    public FeedsArticleAdapter(Context context) {
        // Java requires the super call first, before items exists, so an empty list is passed here
        // and then swapped for items with setParentList.
        super(new ArrayList<ArticleGroup>());
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = new ArrayList<>();
        setParentList(items, false);
    }

    /**
     * Appends the given groups and refreshes the whole list.
     *
     * @param items groups to append
     */
    public void addItems(List<ArticleGroup> items) {
        this.items.addAll(items);
        // setParentList is called again after addAll so the base adapter reads the grown list
        // before notifyDataSetChanged redraws every row.
        setParentList(this.items, false);
        notifyDataSetChanged();
    }


    /**
     * Puts a new comment at the top of a group's children. When the list is empty, the comment is
     * followed by a trailing type-202 show-more item, so two rows are reported at index 0.
     * Otherwise only the comment is inserted at index 0 and the existing trailer stays last.
     * Example: children [a, more] become [new, a, more], with one insertion reported at 0.
     */
    public void addComment(int groupPosition, CommentItem comment) {
        List<CommentItem> childItems = items.get(groupPosition).getChildList();
        if (childItems == null) {
            childItems = new ArrayList<>();
        }

        if (childItems.isEmpty()) {
            childItems.add(comment);
            childItems.add(new CommentItem(202, false));
            notifyChildRangeInserted(groupPosition, 0, 2);
        } else {
            childItems.add(0, comment);
            notifyChildRangeInserted(groupPosition, 0, 1);
        }
    }

    /**
     * Adds a loaded page of comments to a group while keeping a show-more item last, with hasMore
     * stored in the new trailer. The child list must be non-empty and end with that trailer,
     * because the first step removes the last entry; on an empty list remove(-1) throws. Trace:
     * [c1, c2, more] plus three comments drops more, beginPos is 2, the list becomes [c1, c2, x,
     * y, z, more'] and four rows are reported from 2.
     */
    public void appendComments(int groupPosition, List<CommentItem> comments, boolean hasMore) {
        List<CommentItem> childItems = items.get(groupPosition).getChildList();
        childItems.remove(childItems.size() - 1);
        // The removal is reported at the new size, which is the index the old trailer held.
        notifyChildRemoved(groupPosition, childItems.size());
        int beginPos = childItems.size();
        childItems.addAll(comments);
        childItems.add(new CommentItem(202, hasMore));
        notifyChildRangeInserted(groupPosition, beginPos, comments.size() + 1);
    }

    /**
     * 覆盖原来的当页
     */
    public void setItem(int page, ArticleGroup item) {
        // A type-103 entry at page is replaced by item. Any other entry stays, and item is
        // inserted before it, shifting it and every later group down by one. page must be a valid
        // index because items.get runs first.
        ArticleGroup target = items.get(page);
        if (target != null && target.getViewType() == 103) {
            items.remove(page);
        }
        items.add(page, item);
        // Has the base adapter rebuild its rows from items after the replacement or insertion.
        notifyParentDataSetChanged(true);
    }

    /**
     * 增加更多的页
     */
    public void addMoreItems(int position, List<ArticleGroup> items, boolean hasMore) {
        // Appends the groups at the end of items, then has the base adapter rebuild from the whole
        // parent list.
        this.items.addAll(items);
        notifyParentDataSetChanged(true);
    }

    /**
     * Returns -1 when items is empty.
     */
    public int getLastIndex() {
        return items.size() - 1;
    }

    /**
     * Returns the comment id of the last group, or -1 when that group is not a CommentGroup. items
     * must be non-empty, because getLastIndex is then -1 and items.get(-1) throws.
     */
    public long getLastCommentId() {
        ArticleGroup group = items.get(getLastIndex());
        if (group instanceof CommentGroup) {
            return ((CommentGroup) group).getCommentId();
        }
        return -1;
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    private ArticleGroup getItem(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getParentViewType(int groupPosition) {
        // Parent view types come straight from each group's getViewType, the same codes the create
        // and bind switches test.
        return getItem(groupPosition).getViewType();
    }

    @Override
    public boolean isParentViewType(int viewType) {
        // A type counts as a parent type when FeedArticleHelper accepts it or the base adapter
        // already does; the base adapter relies on this to tell parent rows from child rows.
        return FeedArticleHelper.FeedTypeCheck.isSupportedType(viewType)
                || super.isParentViewType(viewType);
    }

    private CommentItem getChild(int groupPosition, int childPosition) {
        ArticleGroup group = getItem(groupPosition);
        // Returns null only when the group itself is null; the child list is indexed directly.
        return group != null ? group.getChildList().get(childPosition) : null;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // For a present child the child view type is read from getViewType(); the base class
        // decides only when there is no child.
        CommentItem child = getChild(groupPosition, childPosition);
        return child != null ?
                child.getViewType() : super.getChildViewType(groupPosition, childPosition);
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType) {
        return createChildViewHolder(parent, childViewType);
    }

    /**
     * Inflates the layout for a parent view type and wraps it in the matching holder. The default
     * label comes before cases 104 and 105, but Java switch order does not change matching: 101,
     * 102, 104 and 105 get their own layouts, and every other type, 103 included, gets the
     * show-more layout.
     */
    public GroupViewHolder.BaseGroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        GroupViewHolder.BaseGroupViewHolder holder = null;
        switch (viewType) {
            case 101:
                view = inflater.inflate(R.layout.item_group_article_view, parent, false);
                holder = new GroupViewHolder.ArticleGroupViewHolder(view);
                break;
            case 102:
                view = inflater.inflate(R.layout.item_group_comment_view, parent, false);
                holder = new GroupViewHolder.CommentGroupViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_group_showmore_view, parent, false);
                holder = new GroupViewHolder.GroupShowMoreViewHolder(view);
                break;
            case 104:
                view = inflater.inflate(R.layout.item_group_hotdivide_view, parent, false);
                holder = new GroupViewHolder.HotDiviteViewHolder(view);
                break;
            case 105:
                view = inflater.inflate(R.layout.item_comment_header_view, parent, false);
                holder = new GroupViewHolder.CommentHeaderViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * Type 201 gets the comment layout. 202 and any unrecognised type share the show-more layout.
     */
    public CommentRecordsViewHolder.BaseViewHolder createChildViewHolder(ViewGroup parent, int childViewType) {
        View view = null;
        CommentRecordsViewHolder.BaseViewHolder holder = null;
        switch (childViewType) {
            case 201:
                view = inflater.inflate(R.layout.item_child_comment_view, parent, false);
                holder = new CommentRecordsViewHolder.CommentViewHolder(view);
                break;
            case 202:
            default:
                view = inflater.inflate(R.layout.item_child_showmore_view, parent, false);
                holder = new CommentRecordsViewHolder.ShowMoreViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder holder, final int groupPosition, Parent group) {
        // The casts hold because onCreateParentViewHolder always returns a holder from
        // createGroupViewHolder, and the parents in items are ArticleGroup.
        bindGroupViewHolder((GroupViewHolder.BaseGroupViewHolder) holder,
                groupPosition, (ArticleGroup) group);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, final int groupPosition, final int childPosition, Object child) {
        bindChildViewHolder((CommentRecordsViewHolder.BaseViewHolder) holder,
                groupPosition, childPosition, (CommentItem) child);
    }

    public void bindGroupViewHolder(GroupViewHolder.BaseGroupViewHolder holder,
                                    final int groupPosition,
                                    final ArticleGroup group) {
        // The switch re-reads the view type from items, so each cast matches the holder
        // createGroupViewHolder built for that type. 103 reached creation through default but has
        // its own case here.
        switch (getParentViewType(groupPosition)) {
            case 101:
                ((GroupViewHolder.ArticleGroupViewHolder) holder).bindData(context, (ArticleGroupInfo) group);
                break;
            case 102:
                ((GroupViewHolder.CommentGroupViewHolder) holder).bindData(context, (CommentGroup) group);

                ((GroupViewHolder.CommentGroupViewHolder) holder).collapsibleTextView.setOnClickListener
                        (new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // groupPosition is captured at bind time, so the listener receives
                                // the position the row had when it was last bound.
                                listener.onGroupClick(groupPosition, (CommentGroup) group);
                            }
                        });
                break;
            case 103:
                ((GroupViewHolder.GroupShowMoreViewHolder) holder).bindData(context, group);
                break;
            case 104:
                ((GroupViewHolder.HotDiviteViewHolder) holder).bindData(context, group);
                break;
            case 105:
                ((GroupViewHolder.CommentHeaderViewHolder) holder).bindData(context);
                break;
        }
    }

    /**
     * 绑定评论列表的item view的数据
     */
    public void bindChildViewHolder(CommentRecordsViewHolder.BaseViewHolder holder,
                                    final int groupPosition, final int childPosition,
                                    final CommentItem childItem) {
        // Unknown child types bind nothing. 202 here matches the trailer items that addComment and
        // appendComments create.
        switch (getChildViewType(groupPosition, childPosition)) {
            case 201:
                ((CommentRecordsViewHolder.CommentViewHolder) holder).bind(childItem);
                ((CommentRecordsViewHolder.CommentViewHolder) holder).tvContent.setOnClickListener
                        (new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onChildClick(groupPosition, childPosition, childItem);
                            }
                        });
                break;
            case 202:
                ((CommentRecordsViewHolder.ShowMoreViewHolder) holder).bind(context, childItem);
                ((CommentRecordsViewHolder.ShowMoreViewHolder) holder).tvShowMore
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The group is fetched from items at click time and cast to
                                // CommentGroup, so a show-more child must sit under a comment
                                // group.
                                CommentGroup commentGroup = (CommentGroup) items.get(groupPosition);
                                listener.onChildShowMoreClick(groupPosition, childPosition, childItem, commentGroup);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the host to handle taps on a comment group's text, on a child comment's text
     * and on a child show-more row. It must be set through setListener before any row can be
     * tapped.
     */
    public interface OnCommentActionListener {
        void onGroupClick(int groupPosition, CommentGroup commentGroup);

        void onChildClick(int groupPosition, int childPosition, CommentItem childItem);

        void onChildShowMoreClick(int groupPosition, int childPosition, CommentItem childItem, CommentGroup commentGroup);
    }
}
