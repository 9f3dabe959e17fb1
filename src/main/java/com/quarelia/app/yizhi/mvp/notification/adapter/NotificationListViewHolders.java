/*
 * Holds the row holders for the notification timeline: a base holder with the dividers and content
 * view shared by both layouts, a standard holder that shows a record as an app icon with title and
 * summary, and a custom holder that shows an image loaded for the record's id. The adapter picks
 * the holder by view type, calls updateDividers, then calls the subclass bind with the weekday
 * names used for relative date labels. Views are bound by id into the annotated fields when a
 * holder is constructed.
 */
package com.quarelia.app.yizhi.mvp.notification.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.image.ImageLoader;
import com.quarelia.app.yizhi.utils.AppUriUtils;
import com.quarelia.app.yizhi.utils.DateUtils;
import com.recycler.holder.ItemViewHolder;

public class NotificationListViewHolders {

    static class BaseViewHolder extends ItemViewHolder {

        @BindView(R.id.top_divider)
        View topTimelineDivider;
        @BindView(R.id.bottom_divider)
        View bottomTimelineDivider;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.content_view)
        View mContentView;

        /**
         * The whole row view; the adapter attaches the click and long-click listeners to it.
         */
        View rootView;

        BaseViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Binding in the base constructor runs the binder for the runtime subclass, so
            // subclass fields are also filled before their constructors return.
            ButterKnife.bind(this, itemView);
        }

        View getContentView() {
            return mContentView;
        }

        View getRootView() {
            return rootView;
        }

        /**
         * Sets the timeline connectors by position: a single row keeps both connectors and hides
         * the divider; the first row hides the top connector but keeps its space; the last row
         * hides the bottom connector the same way and drops the divider; middle rows show all
         * three.
         */
        void updateDividers(boolean isFirstPosition, boolean isLastPosition) {
            if (isFirstPosition) {
                if (isLastPosition) {
                    // first position && last position, means item count is 1
                    topTimelineDivider.setVisibility(View.VISIBLE);
                    bottomTimelineDivider.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.GONE);
                } else {
                    // only first position
                    topTimelineDivider.setVisibility(View.INVISIBLE);
                    bottomTimelineDivider.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                }
            } else {
                if (isLastPosition) {
                    // only last position
                    topTimelineDivider.setVisibility(View.VISIBLE);
                    bottomTimelineDivider.setVisibility(View.INVISIBLE);
                    divider.setVisibility(View.GONE);
                } else {
                    // others
                    topTimelineDivider.setVisibility(View.VISIBLE);
                    bottomTimelineDivider.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public static class StandardViewHolder extends BaseViewHolder {
        @BindView(R.id.time_line_text)
        TextView timeTv;
        @BindView(R.id.sdv_notification_icon)
        SimpleDraweeView icon;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.iv_time_line_circle)
        ImageView timeLineCircle;
        @BindView(R.id.iv_fast_open)
        ImageView ivFastOpen;

        StandardViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(AppInfo notification, String[] weekdayNames) {
            timeTv.setText(DateUtils.formatRelativeDate(weekdayNames, notification.getTimestamp()));
            timeTv.setVisibility(View.VISIBLE);

            // The icon is loaded by package name, not by record id.
            ImageLoader.loadImage(notification.getPackageName(), icon);

            title.setText(notification.getTitle());
            content.setText(notification.getSummary());
            // Records that are not enabled get the entrance animation each time they are bound.
            if (!notification.isEnabled()) {
                animateEntrance();
            }

            // Both branches set visibility because holders are reused; an empty or null extra
            // hides the fast-open icon.
            if (!TextUtils.isEmpty(notification.getExtra())) {
                ivFastOpen.setVisibility(View.VISIBLE);
            } else {
                ivFastOpen.setVisibility(View.GONE);
            }
        }

        private void animateEntrance() {
            // Animates only when both text views exist and are visible; title and content grow and
            // fade in from nothing over 1000 ms.
            if (title != null && title.getVisibility() == View.VISIBLE && content != null && content.getVisibility() == View.VISIBLE) {
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
                ObjectAnimator.ofPropertyValuesHolder(title, alpha, scaleX, scaleY).setDuration(1000).start();
                ObjectAnimator.ofPropertyValuesHolder(content, alpha, scaleX, scaleY).setDuration(1000).start();
            }
        }

    }

    public static class CustomViewHolder extends BaseViewHolder {

        @BindView(R.id.time_line_text)
        TextView timeTv;
        @BindView(R.id.notification_record_content)
        SimpleDraweeView imageView;
        @BindView(R.id.category_icon)
        ImageView categoryIcon;

        public CustomViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(AppInfo notification, String[] weekdayNames) {
            // The image comes from a URI built from the record id, unlike the standard row, which
            // loads by package name.
            ImageLoader.loadUriImage(AppUriUtils.buildNotificationUri(notification.getId()), imageView);
            timeTv.setText(DateUtils.formatRelativeDate(weekdayNames, notification.getTimestamp()));
            timeTv.setVisibility(View.VISIBLE);
        }

    }

}
