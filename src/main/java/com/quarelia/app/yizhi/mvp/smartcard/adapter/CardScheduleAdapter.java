/*
 * Lists schedule records in a RecyclerView. Each row shows fields of the record's ReportEvent,
 * hides the address and remark rows when their text is empty, and styles cached records raised
 * with green text and others flat and grey. Tapping delete opens a confirmation dialog. On OK, the
 * record is removed from the shared list, the listener gets the removed event and whether the list
 * is now empty, and all rows are redrawn.
 */
package com.quarelia.app.yizhi.mvp.smartcard.adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.ReportEvent;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.entity.RecordWrapper;

import java.util.List;

import rx.functions.Action1;

public class CardScheduleAdapter extends RecyclerView.Adapter<CardScheduleAdapter.BaseViewHolder> {
    private FragmentActivity activity;
    /**
     * Held by reference, so deletions also shrink the caller's list. Null shows as no rows.
     */
    private List<RecordWrapper> scheduleItems;
    /**
     * May be null; in that case confirming a delete leaves the list and rows unchanged.
     */
    private ScheduleDeleteListener listener;

    public CardScheduleAdapter(FragmentActivity activity, ScheduleDeleteListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws every row at once, so callers need no separate notify.
     */
    public void setScheduleItems(List<RecordWrapper> scheduleItems) {
        this.scheduleItems = scheduleItems;
        notifyDataSetChanged();
    }

    @Override
    public CardScheduleAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_smart_card_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(CardScheduleAdapter.BaseViewHolder holder, int position) {
        holder.bind(scheduleItems.get(position));
    }

    @Override
    public int getItemCount() {
        return scheduleItems == null ?  0 : scheduleItems.size();
    }

    /**
     * An inner, non-static class, so it can reach the adapter's activity, list and listener from
     * bind and the delete dialog.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_card_main_container)
        CardView cvCardMainContainer;
        @BindView(R.id.tv_calendar_month)
        TextView tvCalendarMonth;
        @BindView(R.id.tv_calendar_day)
        TextView tvCalendarDay;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.cv_calendar)
        CardView cvCalendar;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.ll_address)
        LinearLayout llAddress;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        @BindView(R.id.ll_remark)
        LinearLayout llRemark;
        @BindView(R.id.tv_remark)
        TextView tvRemark;

        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final RecordWrapper record) {
            // Assumes the wrapper holds a non-null event; a null event would fail on the first
            // getter.
            final ReportEvent reportEvent = record.getRecord();

            String title = reportEvent.getPackageName();
            String defaultTitle = activity.getString(R.string.defalut_title);
            // A null or empty package name falls back to the default title string.
            tvTitle.setText(!TextUtils.isEmpty(title) ? title : defaultTitle);

            tvCalendarMonth.setText(reportEvent.getClassName());
            tvCalendarDay.setText(reportEvent.getLabel());
            tvCategory.setText(reportEvent.getAppName());

            tvTime.setText(reportEvent.getCategory());

            // Visibility is set on every bind because holders are recycled. A row hidden for an
            // earlier record must be shown again for one that has an address.
            llAddress.setVisibility(TextUtils.isEmpty(reportEvent.getValue()) ? View.GONE : View.VISIBLE);
            tvAddress.setText(reportEvent.getValue());

            llRemark.setVisibility(TextUtils.isEmpty(reportEvent.getNote()) ? View.GONE : View.VISIBLE);
            tvRemark.setText(reportEvent.getNote());

            // A new listener replaces the previous one on each bind, so a recycled holder deletes
            // the record it currently shows, which the final parameter captures.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteConfirm(record);
                }
            });

            // Both branches set the same six properties, so a recycled holder never keeps the
            // previous record's style.
            if (record.isFromCache()) {
                cvCalendar.setCardElevation(10f);
                cvCardMainContainer.setCardElevation(4f);
                cvCardMainContainer.setCardBackgroundColor(Color.WHITE);
                tvCalendarMonth.setEnabled(true);
                // Colors are ARGB ints with a full 0xff alpha, so the text is opaque.
                tvTime.setTextColor(0xff43c33d);
                tvAddress.setTextColor(0xff43c33d);
            } else {
                cvCalendar.setCardElevation(0f);
                cvCardMainContainer.setCardElevation(0f);
                cvCardMainContainer.setCardBackgroundColor(0xfff3f3f3);
                tvCalendarMonth.setEnabled(false);
                tvTime.setTextColor(0xff575958);
                tvAddress.setTextColor(0xff575958);
            }
        }

        private void showDeleteConfirm(final RecordWrapper record) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(
                    activity.getString(R.string.confirm_dialog_title),
                    activity.getString(R.string.schedule_delete_confirm_text),
                    activity.getString(R.string.confirm_dialog_btn_ok),
                    activity.getString(R.string.confirm_dialog_btn_cancel));
            // Only the OK state acts; any other dialog state is ignored.
            dialog.observeResult().subscribe(new Action1<ConfirmDialog.DialogState>() {
                @Override
                public void call(ConfirmDialog.DialogState dialogState) {
                    if (ConfirmDialog.DialogState.DIALOG_OK == dialogState) {
                        if (listener != null) {
                            // remove(Object) uses RecordWrapper equality and drops the first
                            // match, so the same wrapper instance that was bound is the one
                            // removed.
                            scheduleItems.remove(record);
                            // isEmpty is checked after the removal, so deleting the only record
                            // reports true.
                            listener.onScheduleDeleted(record.getRecord(), scheduleItems.isEmpty());
                            // Redraws all rows because the removed position is not tracked.
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            // The dialog is added under its class's simple name as the fragment tag.
            dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    /**
     * Called after a confirmed delete, with the deleted event and whether no schedule items
     * remain.
     */
    public interface ScheduleDeleteListener {
        void onScheduleDeleted(ReportEvent event, boolean scheduleEmpty);
    }
}
