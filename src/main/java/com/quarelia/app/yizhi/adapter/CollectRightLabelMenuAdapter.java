/*
 * Backs the checkbox list for choosing a collected feed's labels, capped at five selections.
 * setLabels splits off the first label as a hidden default, setCollect seeds selectedLabels from
 * the feed's tags, and each row's checkbox edits that shared list. getSelectedLabels turns an
 * empty choice into the default and drops the default when real labels sit beside it. defaultLabel
 * is only set by setLabels, so setLabels should run first for these default rules to apply.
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
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class CollectRightLabelMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<NameTimestamp> labels;
    private List<NameTimestamp> selectedLabels;
    private FeedEntity collect;
    private NameTimestamp defaultLabel;

    public CollectRightLabelMenuAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        labels = new ArrayList<>();
        selectedLabels = new ArrayList<>();
        this.context = context;
    }

    /**
     * Null or empty input keeps the old rows. Otherwise the first entry becomes defaultLabel and
     * is left out of the rows.
     */
    public void setLabels(List<NameTimestamp> labels) {
        if (!DeviceUtils.isEmpty(labels)) {
            this.labels.clear();
            this.labels.addAll(labels);
            defaultLabel = this.labels.get(0);
            this.labels.remove(0);
        }
    }

    /**
     * Null is ignored. A new label is always listed, but it is only auto-selected while fewer than
     * five are selected.
     */
    public void addLabel(NameTimestamp label) {
        if (label == null) {
            return;
        }
        labels.add(label);
        if (selectedLabels.size() < 5) {
            selectedLabels.add(label);
        } else {
            ToastHelper.getInstance(context).showToast(R.string.set_too_many_labels_tip);
        }
    }

    public void removeLabel(NameTimestamp label) {
        if (label == null) {
            return;
        }
        labels.remove(label);
    }

    /**
     * Searches only the shown rows, which exclude the default split off by setLabels.
     */
    public boolean contains(NameTimestamp label) {
        if (label == null) {
            return false;
        }
        return labels.contains(label);
    }

    /**
     * Copies the feed's tags into the selection; a feed tagged with the default alone starts with
     * nothing checked.
     */
    public void setCollect(FeedEntity collect) {
        selectedLabels.clear();
        this.collect = collect;
        selectedLabels.addAll(collect.getTags());
        if (selectedLabels.size() == 1 && selectedLabels.contains(defaultLabel)) {
            selectedLabels.remove(defaultLabel);
        }
    }

    /**
     * Edits and returns the live list: [] becomes [default], and [default, A] becomes [A].
     */
    public List<NameTimestamp> getSelectedLabels() {
        if (selectedLabels.isEmpty()) {
            selectedLabels.add(defaultLabel);
        } else if (selectedLabels.contains(defaultLabel) && selectedLabels.size() > 1) {
            selectedLabels.remove(defaultLabel);
        }
        return selectedLabels;
    }

    public FeedEntity getCollect() {
        return collect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_right_side_label_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // Positions index labels, which exclude the default, so the default never gets a row.
        holder.bind(labels.get(position));
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    /**
     * view holder
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_label)
        CheckBox cbLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final NameTimestamp label) {
            cbLabel.setText(label.getKey());
            // Detaching the old listener first stops the setChecked below from firing a handler
            // left over from this row's previous label.
            cbLabel.setOnCheckedChangeListener(null);
            cbLabel.setChecked(selectedLabels.contains(label));
            cbLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed tells a user tap apart from programmatic setChecked calls, which
                    // must not edit selectedLabels.
                    if (buttonView.isPressed()) {
                        if (isChecked) {
                            // At the cap of five, the tick is undone and a toast is shown instead
                            // of adding the label.
                            if (selectedLabels.size() >= 5) {
                                buttonView.setChecked(false);
                                ToastHelper.getInstance(context).showToast(R.string.set_too_many_labels_tip);
                            } else {
                                selectedLabels.add(label);
                            }
                        } else {
                            selectedLabels.remove(label);
                        }
                    }
                }
            });
        }
    }
}
