/*
 * Backs a checkbox list for choosing a clipboard item's labels, at most five at a time. setLabels
 * splits off the first label as a default that is never shown as a row. setItem preloads the
 * selection from the item's stored tags, and each row's checkbox edits the shared selectedLabels
 * list directly. getSelectedLabels then turns an empty choice into the default label, and drops
 * the default once real labels sit beside it. setLabels has to run before setItem, because setItem
 * reads defaultLabel's key.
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
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ClipboardRightSideLabelMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<KeyTimestamp> labels;
    private List<KeyTimestamp> selectedLabels;
    private ItemState item;
    private KeyTimestamp defaultLabel;

    public ClipboardRightSideLabelMenuAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        labels = new ArrayList<>();
        selectedLabels = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored and keeps the old list. Otherwise the first entry becomes
     * defaultLabel and is removed from the shown rows: for [None, Work, Home], the rows show Work
     * and Home.
     */
    public void setLabels(List<KeyTimestamp> labels) {
        if (!DeviceUtils.isEmpty(labels)) {
            this.labels.clear();
            this.labels.addAll(labels);
            defaultLabel = this.labels.get(0);
            this.labels.remove(0);
        }
    }

    /**
     * The new label is always shown, but it is only selected while fewer than five are selected; a
     * sixth gets a toast instead.
     */
    public void addLabel(KeyTimestamp label) {
        labels.add(label);
        if (selectedLabels.size() < 5) {
            selectedLabels.add(label);
        } else {
            ToastHelper.getInstance(context).showToast(R.string.set_too_many_labels_tip);
        }
    }

    public void removeLabel(KeyTimestamp label) {
        if (label == null) {
            return;
        }
        labels.remove(label);
    }

    /**
     * Tags come from the item's token as a JSON string list and are mapped to labels by key. The
     * Observable has no scheduler, so the subscription runs on this thread and selectedLabels is
     * filled before the method returns.
     */
    public void setItem(ItemState item) {
        selectedLabels.clear();
        this.item = item;
        List<String> tags = DeviceUtils.jsonToStringList(item.getToken());
        // A tag list holding only the default key means no real label, so it is emptied and no row
        // starts checked.
        if (tags.size() == 1 && tags.contains(defaultLabel.getKey())) {
            tags.remove(defaultLabel.getKey());
        }
        Observable.from(tags)
                .map(new Func1<String, KeyTimestamp>() {
                    @Override
                    public KeyTimestamp call(String s) {
                        return AppDataManager.getInstance(context).findLabel(s);
                    }
                })
                .toList()
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onLabelsLoaded((List<KeyTimestamp>) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    public void onLabelsLoaded(List<KeyTimestamp> labels) {
                        selectedLabels.addAll(labels);
                    }
                });
    }

    /**
     * Returns the live list, not a copy, and changes it in place: [] becomes [default], and
     * [default, A] becomes [A].
     */
    public List<KeyTimestamp> getSelectedLabels() {
        if (selectedLabels.isEmpty()) {
            selectedLabels.add(defaultLabel);
        } else if (selectedLabels.contains(defaultLabel) && selectedLabels.size() > 1) {
            selectedLabels.remove(defaultLabel);
        }
        return selectedLabels;
    }

    public ItemState getItem() {
        return item;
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
        // position indexes labels, which no longer holds the default, so the default never gets a
        // row.
        holder.bind(labels.get(position));
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_label)
        CheckBox cbLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final KeyTimestamp label) {
            cbLabel.setText(label.getKey());
            // The listener from the row's previous binding may still be attached when this runs.
            // The isPressed check below keeps such programmatic changes from editing
            // selectedLabels.
            cbLabel.setChecked(selectedLabels.contains(label));
            cbLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isPressed()) {
                        if (isChecked) {
                            // Uses the same cap of five as addLabel: a sixth tick is undone and a
                            // toast is shown.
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
