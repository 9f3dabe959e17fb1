/*
 * Shows interest labels in a RecyclerView grid and lets the user toggle each one. A label's hidden
 * flag serves as its selected state: bindLabel draws it with the selected background and check
 * icon, a tap flips it, and getSelectedLabels returns the labels that have it set. A running
 * selectedCount changes on each tap and is pushed to the BottomButtonListener. calculateLabelSize
 * must run before rows are bound, or icons get width and height 0.
 */
package com.quarelia.app.yizhi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.ListConfig;
import com.quarelia.app.yizhi.image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InterestLabelAdapter extends RecyclerView.Adapter<InterestLabelAdapter.ViewHolder>{

    private Context context;
    /**
     * Net count of select taps minus deselect taps since construction; setLabels does not
     * recompute it.
     */
    private int selectedCount;
    private List<ListConfig> labels;
    private LayoutInflater inflater;
    private BottomButtonListener listener;
    private int labelWidth, labelHeight;

    public InterestLabelAdapter(Context context, BottomButtonListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setLabels(List<ListConfig> labels) {
        // Keeps the caller's list itself, so toggling a label changes the caller's objects; no
        // notify is issued here.
        this.labels = labels;
    }

    public List<ListConfig> getSelectedLabels() {
        // A zero count skips the scan and returns an immutable empty list.
        return (selectedCount == 0) ? Collections.emptyList() : getSelectedLabelsInternal();
    }

    private List<ListConfig> getSelectedLabelsInternal() {
        List<ListConfig> result = new ArrayList<>();
        for(ListConfig config : labels) {
            if(config.isHidden())
                result.add(config);
        }

        return result;
    }

    public void calculateLabelSize(int parentWidth, int columns, int gap, int paddingLeft, int paddingRight) {
        // Example: parentWidth 1080, columns 3, gap 30 and paddings 30 and 30 give (1080 - 60 -
        // 60) / 3 = 320 for both sides; integer division drops any remainder.
        labelWidth = labelHeight = (parentWidth - (columns - 1) * gap - paddingLeft - paddingRight) / 3;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLabelViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindLabelViewHolder(holder, position);
    }

    public ViewHolder createLabelViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.layout_interest_label_item, parent, false);

        return new ViewHolder(v);
    }

    public void bindLabelViewHolder(ViewHolder holder, int position) {
        holder.bindLabel(getLabel(position), position);
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    public ListConfig getLabel(int index) {
        // Returns null only when no list has been set; an out-of-range index still throws.
        return labels == null ? null : labels.get(index);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_label_container)
        RelativeLayout mRLLabelContainer;
        @BindView(R.id.sdv_label_icon)
        SimpleDraweeView mSDVLabelIcon;
        @BindView(R.id.tv_label_name)
        TextView mTVLabelName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindLabel(final ListConfig label, final int position) {
            ViewGroup.LayoutParams layoutParams = mSDVLabelIcon.getLayoutParams();
            // Forces the icon square, at the size from calculateLabelSize.
            layoutParams.height = labelHeight;
            layoutParams.width = labelWidth;

            String iconUrl = label.getDefaultValue();
            // With an empty or null URL, no image is requested.
            if(!TextUtils.isEmpty(iconUrl))
                ImageLoader.setUriImage(iconUrl, mSDVLabelIcon);

            // Both branches set the background and the end drawable, so a recycled row never keeps
            // the other state's look.
            if(label.isHidden()) {
                mTVLabelName.setBackground(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.bg_interest_label_name_selected));
                mTVLabelName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_interest_label_select), null);
            }

            else {
                mTVLabelName.setBackground(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.bg_interest_label_name_normal));
                mTVLabelName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            mTVLabelName.setText(label.getQuery());

            mRLLabelContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is flipped first, then its row is refreshed, and selectedCount
                    // moves by the new state: +1 for selecting, -1 for deselecting.
                    label.setHidden(!label.isHidden());
                    notifyItemChanged(position);
                    if(label.isHidden())
                        selectedCount ++;
                    else
                        selectedCount --;

                    // The listener must not be null; it gets the updated count after every tap.
                    listener.refreshBottomButton(selectedCount);
                }
            });
        }
    }

    public interface BottomButtonListener {
        void refreshBottomButton(int selected);
    }
}
