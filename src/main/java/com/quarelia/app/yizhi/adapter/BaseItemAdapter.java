/*
 * Backs a ListView with a list of typed items, each of which reports its own view type and an
 * optional click action. Subclasses supply createViewHolder; getView asks for a holder only when
 * no recycled view exists, stores it as the view's tag, and rebinds it on every call with the
 * shared context and skin listener. Items can only be appended, through addItem.
 */
package com.quarelia.app.yizhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter extends BaseAdapter {
    private List<BaseItem> items;
    private LayoutInflater inflater;
    private int viewTypeCount;
    private Context context;
    /**
     * Handed to each holder's bindView alongside context.
     */
    private solid.ren.skinlibrary.IDynamicNewView skinListener;

    BaseItemAdapter(Context context, LayoutInflater inflater, int viewTypeCount, solid.ren.skinlibrary.IDynamicNewView skinListener) {
        this.inflater = inflater;
        this.viewTypeCount = viewTypeCount;
        items = new ArrayList<>();
        this.context = context;
        this.skinListener = skinListener;
    }

    /**
     * Leaves context and skinListener null, so holders built through this path receive null for
     * both in bindView.
     */
    BaseItemAdapter(LayoutInflater inflater, int viewTypeCount) {
        this.inflater = inflater;
        this.viewTypeCount = viewTypeCount;
        items = new ArrayList<>();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Runs the item's listener if it has one; like every position-based method here, it throws
     * IndexOutOfBoundsException for a position outside 0..getCount()-1.
     */
    public void performItemAction(int position) {
        getItemAt(position).performAction();
    }

    void addItem(BaseItem item) {
        items.add(item);
    }

    protected View inflate2(int resource, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public BaseItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions; since items are only appended, an item's id does not change.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // ListView recycles views only within a type, so each item's getViewType must lie in
        // 0..viewTypeCount-1; with three types, that means 0, 1 and 2.
        return getItemAt(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView != null) {
            // A recycled view was built by a holder for the same view type, so its tag can be cast
            // back and reused without inflating again.
            holder = (ItemViewHolder) convertView.getTag();
        } else {
            holder = createViewHolder(getItemViewType(position));
            convertView = holder.createView(parent);
            convertView.setTag(holder);
        }

        // Binding runs for new and recycled views alike, so bindView must reset every field it
        // sets.
        holder.bindView(context, getItemAt(position), skinListener);

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Items without an action listener are reported disabled, so the list neither highlights
        // nor clicks them.
        return getItemAt(position).isActionable();
    }

    protected interface ItemViewHolder {
        View createView(ViewGroup parent);
        void bindView(Context context, BaseItem item, solid.ren.skinlibrary.IDynamicNewView skinChangeListener);
    }

    /**
     * Called once per freshly created row with the type from getItemViewType; the result must not
     * be null, because getView calls createView on it directly.
     */
    protected abstract ItemViewHolder createViewHolder(int viewType);

    public abstract static class BaseItem {
        ItemActionListener actionListener;

        BaseItem(ItemActionListener listener) {
            this.actionListener = listener;
        }

        public boolean isActionable() {
            return actionListener != null;
        }

        void performAction() {
            if (actionListener != null) {
                actionListener.onAction();
            }
        }

        public abstract int getViewType();
    }

    public interface ItemActionListener {
        void onAction();
    }
}
