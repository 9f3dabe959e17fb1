/*
 * Lists EntryGroups, each as a name above a nested five-column grid of its labels served by
 * FeedsLabelListAdapter. Every bind of a group row builds a fresh inner adapter and grid layout
 * for that group. Each row's spacing decoration is added only once, when its holder is created.
 */
package com.quarelia.app.yizhi.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.entity.EntryGroup;
import com.quarelia.app.yizhi.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedsLabelMenuAdapter extends RecyclerView.Adapter<FeedsLabelMenuAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<EntryGroup> groups;

    public FeedsLabelMenuAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groups = new ArrayList<>();
    }

    /**
     * Takes the caller's list reference; a null list gives zero rows.
     */
    public void setGroups(List<EntryGroup> groups) {
        this.groups = groups;
    }

    @Override
    public FeedsLabelMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_feeds_label_menu_list_item, parent, false);
        return new FeedsLabelMenuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedsLabelMenuAdapter.ViewHolder holder, int position) {
        holder.bind(getGroup(position));
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public EntryGroup getGroup(int position) {
        return groups == null ? null : groups.get(position);
    }

    private class GroupSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * Top gap in pixels, applied to every grid item below the first row.
         */
        int spacing;

        private GroupSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // No top spacing for the first row of the five-column grid
            final int itemPosition = parent.getChildLayoutPosition(view);
            // The 5 has to match the span count set in bind. For example, position 4 is still in
            // row one and gets 0, while position 5 starts row two and gets spacing.
            outRect.top = itemPosition < 5 ? 0 : spacing;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_label_group_name)
        TextView mGroupName;

        @BindView(R.id.rv_label_list)
        RecyclerView mRvLabelContainer;

        private ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Added here rather than in bind so that a recycled holder does not stack another
            // decoration on each bind; 7 dp is converted to pixels once per holder.
            mRvLabelContainer.addItemDecoration(new GroupSpacingDecoration(DensityUtils.dp2px(context, 7.0F)));
        }

        public void bind(EntryGroup group) {
            mGroupName.setText(group.getName());

            // A new inner adapter on every bind reads the group's items and pinned flag afresh, so
            // checkbox state comes from the ListConfig objects themselves.
            FeedsLabelListAdapter labelAdapter = new FeedsLabelListAdapter(context, group);
            mRvLabelContainer.setLayoutManager(new GridLayoutManager(context, 5));
            mRvLabelContainer.setAdapter(labelAdapter);
        }
    }
}
