/*
 * Shows the clipboard's labels as a toggleable top menu that also has an edit mode. Outside edit
 * mode, tapping a row flips it in selectedLabels, restyles it at once and reports the whole
 * selection to the LabelActionListener. In edit mode taps are ignored, and a delete icon appears
 * on every row except the none label. editMode and selectedLabels are shared by all rows and read
 * during each bind, so a rebind reapplies the right style.
 */
package com.quarelia.app.yizhi.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;

import java.util.ArrayList;
import java.util.List;

public class ClipboardTopLabelMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * setLabels keeps the caller's list itself, so addLabel and removeLabel change that list too,
     * and both need setLabels to have run first.
     */
    private List<KeyTimestamp> labels;
    private boolean editMode;
    private LabelActionListener listener;
    /**
     * Outlives row recycling, so the selection is not lost when a row scrolls off screen.
     */
    private List<KeyTimestamp> selectedLabels;

    public ClipboardTopLabelMenuAdapter(Context context, LabelActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        selectedLabels = new ArrayList<>();
    }

    public void setLabels(List<KeyTimestamp> labels) {
        this.labels = labels;
    }

    public void addLabel(KeyTimestamp label) {
        labels.add(label);
    }

    public void removeLabel(KeyTimestamp label) {
        if (label == null) {
            return;
        }
        labels.remove(label);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Rebinds every row, since each row's style and delete icon depend on this flag.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_collect_label_menu_item, parent, false);
        return new ViewHolder(view, listener);
    }

    public KeyTimestamp getLabel(int position) {
        return labels == null ? null : labels.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bind(getLabel(position));
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    /**
     * view holder
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_label)
        TextView mLabel;
        @BindView(R.id.tv_count)
        TextView mCount;
        @BindView(R.id.iv_label_delete)
        ImageView mDelete;
        @BindView(R.id.rl_label_container)
        RelativeLayout mLabelContainer;

        private LabelActionListener listener;
        /**
         * Read from resources once per holder; the row whose key equals it never shows a delete
         * icon.
         */
        private String noneLabelName;

        public ViewHolder(View itemView, LabelActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            noneLabelName = context.getString(R.string.label_menu_none_label);
        }

        public void bind(final KeyTimestamp label) {
            mLabel.setText(label.getKey());
            if (editMode) {
                applyEditStyle(mLabel, mCount);
                if (noneLabelName.equals(label.getKey())) {
                    mDelete.setVisibility(View.INVISIBLE);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                }
            } else {
                mDelete.setVisibility(View.INVISIBLE);
                // Selection is checked by list membership, so it relies on KeyTimestamp equality:
                // a label equal to one already selected shows as selected.
                if (selectedLabels.contains(label)) {
                    applySelectedStyle(mLabel, mCount);
                } else {
                    applyDeselectedStyle(mLabel, mCount);
                }
            }
            // Replaced on every bind so the click acts on the label now in this row, not the label
            // from its previous binding.
            mLabelContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editMode) {
                        toggleSelection(label);
                        if (listener != null) {
                            // The listener gets the live selection list, not a copy, so later
                            // toggles change what it holds.
                            listener.onSelectionChanged(selectedLabels);
                        }
                    }
                }
            });
            // This listener does not check editMode. Outside edit mode the icon is INVISIBLE, and
            // invisible views receive no clicks.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLabelDeleteRequested(label);
                    }
                }
            });
        }

        /**
         * Restyles this row directly instead of notifying the adapter, so the other rows are not
         * rebound.
         */
        private void toggleSelection(KeyTimestamp label) {
            if (selectedLabels.contains(label)) {
                applyDeselectedStyle(mLabel, mCount);
                selectedLabels.remove(label);
            } else {
                applySelectedStyle(mLabel, mCount);
                selectedLabels.add(label);
            }
        }

        private void applySelectedStyle(TextView tvLabel, TextView tvCount) {
            mLabelContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_custom_label_selected));
            tvLabel.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_selected_color));
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvCount.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_selected_color));
            tvCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        /**
         * The parameters shadow the holder fields of the same name, and every call passes those
         * same fields.
         */
        private void applyDeselectedStyle(TextView mLabel, TextView mCount) {
            mLabelContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_custom_label_unselected));
            mLabel.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_deselected_color));
            mLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mCount.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_deselected_color));
            mCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        /**
         * Uses the same text colours and weight as the deselected style; only the background
         * differs, so edit mode hides the selection.
         */
        private void applyEditStyle(TextView mLabel, TextView mCount) {
            mLabelContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_label_edit_status));
            mLabel.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_deselected_color));
            mLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mCount.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_deselected_color));
            mCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Callbacks from row taps: a delete request for one label, and the full current selection
     * after each toggle.
     */
    public interface LabelActionListener {
        void onLabelDeleteRequested(KeyTimestamp label);

        void onSelectionChanged(List<KeyTimestamp> labels);
    }
}
