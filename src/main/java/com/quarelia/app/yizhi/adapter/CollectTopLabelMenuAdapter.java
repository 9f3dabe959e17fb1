/*
 * Shows collected labels as selectable chips in a RecyclerView and reports selection and deletion
 * through a LabelActionListener. The adapter owns the label list, a shared list of selected labels
 * and an edit-mode flag, and each inner ViewHolder reads these directly when it binds or handles a
 * tap. Outside edit mode, tapping a row toggles its place in the selected list and restyles that
 * row at once. In edit mode rows take a neutral style and show a delete icon whose tap goes to the
 * listener. Switching mode rebinds every row so its style follows the current state.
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
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectTopLabelMenuAdapter extends RecyclerView.Adapter<CollectTopLabelMenuAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<NameTimestamp> labels;
    private LabelActionListener listener;

    /**
     * Shared by every row and passed as-is to onSelectionChanged, so the listener holds this live
     * list and sees later toggles; contains and remove rely on NameTimestamp's equals.
     */
    private List<NameTimestamp> selectedLabels;

    /**
     * Read both during bind and inside the row's click handler, so a tap is judged by the mode at
     * tap time, not at bind time.
     */
    private boolean editMode;

    public CollectTopLabelMenuAdapter(Context context, LabelActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        selectedLabels = new ArrayList<>();
        labels = new ArrayList<>();
    }

    /**
     * A null or empty argument leaves the current labels in place, so this cannot empty the list;
     * otherwise the elements are put into the adapter's own list, and later changes to the
     * caller's list do not reach it.
     */
    public void setLabels(List<NameTimestamp> labels) {
        if (DeviceUtils.isEmpty(labels)) {
            return;
        }
        this.labels.clear();
        this.labels.addAll(labels);
    }

    public void addLabel(NameTimestamp label) {
        if (null != label) {
            labels.add(label);
        }
    }

    public void removeLabel(NameTimestamp label) {
        if (null != label) {
            labels.remove(label);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * notifyDataSetChanged rebinds each visible row, which is how rows move between the edit style
     * and the selected or deselected style taken from selectedLabels.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * labels is created in the constructor and only cleared or refilled afterwards, so the result
     * comes straight from List.get.
     */
    public NameTimestamp getLabel(int position) {
        return labels == null ? null : labels.get(position);
    }

    @Override
    public CollectTopLabelMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_collect_label_menu_item, parent, false);
        return new CollectTopLabelMenuAdapter.ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(CollectTopLabelMenuAdapter.ViewHolder holder, int position) {
        holder.bind(getLabel(position));
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    public interface LabelActionListener {
        void onSelectionChanged(List<NameTimestamp> selectedLabels);

        void onLabelDelete(NameTimestamp label);
    }

    /**
     * Non-static so it can read the adapter's context, editMode and selectedLabels; holders are
     * created only through onCreateViewHolder.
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

        private String noneLabel;

        public ViewHolder(View itemView, LabelActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            // Resolved once per holder; bind compares each label's key with this string to decide
            // whether the delete icon shows.
            noneLabel = context.getString(R.string.label_menu_none_label);
        }

        /**
         * Each bind sets the style from the current state and replaces both click listeners, so a
         * recycled holder acts on the label it now shows, captured as final.
         */
        public void bind(final NameTimestamp label) {
            mLabel.setText(label.getKey());

            if (editMode) {
                setEditStyle(mLabel, mCount);
                // The "none" label cannot be deleted
                if (noneLabel.equals(label.getKey())) {
                    mDelete.setVisibility(View.INVISIBLE);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                }
            } else {
                // INVISIBLE keeps the icon's space, so the row keeps the same layout in both
                // modes.
                mDelete.setVisibility(View.INVISIBLE);
                if (selectedLabels.contains(label)) {
                    setSelectedStyle(mLabel, mCount);
                } else {
                    setDeselectedStyle(mLabel, mCount);
                }
            }

            // Row taps do nothing in edit mode. Otherwise the row restyles itself at once and the
            // listener gets the whole current selection: tapping A then B reports [A] and then [A,
            // B].
            mLabelContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editMode) {
                        toggleSelection(label);
                        if (null != listener) {
                            listener.onSelectionChanged(selectedLabels);
                        }
                    }
                }
            });

            // The tap only reports the label; this adapter does not remove it from labels itself.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onLabelDelete(label);
                    }
                }
            });
        }

        /**
         * The style is changed before the list, and only this row is updated; the adapter is not
         * notified.
         */
        private void toggleSelection(NameTimestamp label) {
            if (selectedLabels.contains(label)) {
                setDeselectedStyle(mLabel, mCount);
                selectedLabels.remove(label);
            } else {
                setSelectedStyle(mLabel, mCount);
                selectedLabels.add(label);
            }
        }

        private void setSelectedStyle(TextView label, TextView count) {
            mLabelContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_custom_label_selected));
            label.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_selected_color));
            label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            count.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_selected_color));
            count.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        private void setDeselectedStyle(TextView label, TextView count) {
            mLabelContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_custom_label_unselected));
            label.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_deselected_color));
            label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            count.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_deselected_color));
            count.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        /**
         * Uses the deselected colours and normal weight with its own background, so selected
         * labels look like the rest while editing. Their membership in selectedLabels is kept, and
         * the selected style returns once edit mode ends.
         */
        private void setEditStyle(TextView label, TextView count) {
            mLabelContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_label_edit_status));
            label.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_deselected_color));
            label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            count.setTextColor(ContextCompat.getColor(context, R.color.label_menu_label_deselected_color));
            count.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
