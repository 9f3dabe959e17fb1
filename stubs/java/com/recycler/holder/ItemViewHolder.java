// Stand-in for com.recycler.holder.ItemViewHolder (an unidentified, not served library): the base
// class of RecyclerView holders for one item view.
package com.recycler.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
