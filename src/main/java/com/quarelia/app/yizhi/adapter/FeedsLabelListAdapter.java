/*
 * Shows the labels of one EntryGroup as checkboxes, where a checked box marks its ListConfig as
 * hidden. Toggling a box calls setHidden on the ListConfig objects taken from the group. A pinned
 * group allows several boxes to be checked at once. Otherwise, checking one box unchecks every
 * other hidden label and refreshes those rows.
 */
package com.quarelia.app.yizhi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.ListConfig;
import com.quarelia.app.yizhi.entity.EntryGroup;

import java.util.List;

class FeedsLabelListAdapter extends RecyclerView.Adapter<FeedsLabelListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Holds whatever getItems returned; the setHidden calls below act on those ListConfig objects.
     */
    private List<ListConfig> labels;
    /**
     * True for a pinned group, where checking one label leaves the others as they are.
     */
    private boolean multiSelect;

    FeedsLabelListAdapter(Context context, EntryGroup entryGroup) {
        this.inflater = LayoutInflater.from(context);
        this.labels = entryGroup.getItems();
        this.multiSelect = entryGroup.isPinned();
    }

    @Override
    public FeedsLabelListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_feeds_label_list_item, parent, false);
        return new FeedsLabelListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedsLabelListAdapter.ViewHolder holder, int position) {
        holder.bind(getLabel(position));
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    public ListConfig getLabel(int position) {
        return labels == null ? null : labels.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_label)
        CheckBox mLabel;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * The checked state is taken from isHidden on every bind, so rows refreshed by
         * notifyItemChanged show the values changed in applyCheckedState.
         */
        public void bind(final ListConfig label) {

            mLabel.setText(label.getQuery());
            if (label.isHidden()) {
                mLabel.setChecked(true);
            } else {
                mLabel.setChecked(false);
            }

            mLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only react to user taps, not to programmatic changes
                    if (buttonView.isPressed()) {
                        applyCheckedState(isChecked, label);
                    }
                }
            });
        }

        /**
         * Example with single selection and A hidden: checking C first unhides A and notifies A's
         * row, which rebinds unchecked, and then marks C hidden. Because C is set after the loop,
         * the loop never clears the label just chosen. Unchecking only clears this label, since
         * its box already shows the change.
         */
        private void applyCheckedState(boolean isChecked, ListConfig label) {
            if (isChecked) {
                // Without multiple selection, clear every other checked label first
                if (!multiSelect) {
                    for (int i = 0; i < labels.size(); i++) {
                        ListConfig list = getLabel(i);
                        if (list.isHidden()) {
                            list.setHidden(false);
                            notifyItemChanged(i);
                        }
                    }
                }
                label.setHidden(true);
            } else {
                label.setHidden(false);
            }
        }
    }
}
