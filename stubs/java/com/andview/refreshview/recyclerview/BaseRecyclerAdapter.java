// Stand-in for XRefreshView's com.andview.refreshview.recyclerview.BaseRecyclerAdapter (the library is
// not served): a RecyclerView adapter whose subclasses give their items through the
// getAdapterItem*/onCreateViewHolder(.., isItem)/onBindViewHolder(.., isItem) hooks. Item rows are
// all rows: XRefreshView shows its footer below the list, not inside the adapter.
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Number of data items. */
    public abstract int getAdapterItemCount();

    /** Holder for a non-item view (header or footer) the list may host; may return null. */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    /** View type of the data item at position. */
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((VH) holder, position, true);
    }

    @Override
    public final int getItemViewType(int position) {
        return getAdapterItemViewType(position);
    }

    @Override
    public final int getItemCount() {
        return getAdapterItemCount();
    }
}
