/*
 * Fills a RecyclerView with collected feed rows, choosing one of seven row layouts per item.
 * getAdapterItemViewType picks the layout from the summary prefix, the number of image URLs, the
 * title and the position. onCreateViewHolder then inflates the matching layout and holder.
 * onBindViewHolder passes the item down a holder chain in which each level calls super and then
 * fills its own views. loadFeeds replaces the shared feeds list as a whole, and the remove and
 * update methods edit it in place and notify the adapter; clear does not notify. Row taps and
 * action-area taps go out through DataCallback and FeedActionListener.
 */
package com.quarelia.app.yizhi.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.image.ImageLoader;
import com.quarelia.app.yizhi.image.ImageResizeHelper;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

import uk.co.deanwild.flowtextview.FlowTextView;

public class FeedsCollectAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Row type codes. Each code is returned by getAdapterItemViewType and mapped to a layout and
     * holder class in onCreateViewHolder.
     */
    private static final int TYPE_LARGE = 1;
    private static final int TYPE_NO = 3;
    private static final int TYPE_ONLY_TEXT = 4;
    private static final int TYPE_SMALL = 2;
    private static final int TYPE_TRIPLE = 6;
    private static final int TYPE_TWO = 5;
    private static final int TYPE_VIDEO = 7;
    /**
     * Used for resource strings, for the cover view created in each video holder, and for opening
     * the player full screen.
     */
    private final FragmentActivity activity;
    private FeedActionListener actionListener;
    /**
     * The backing list. loadFeeds swaps in a new list object, so a reference taken earlier no
     * longer reflects the adapter after a load.
     */
    private List<FeedEntity> feeds;
    /**
     * The unit suffixes are read once in the constructor and appended to the number chosen by
     * formatTime; for example, 3 followed by the hour unit.
     */
    private String hourUnit;
    private ImageResizeHelper imageSizeHelper;
    private DataCallback itemListener;
    private final LayoutInflater inflater;
    private String minuteUnit;
    private String dayUnit;
    private String monthUnit;
    private String yearUnit;
    /**
     * One builder is shared by every video holder. Each VideoViewHolder.bind sets the same options
     * again with the current row's URL and position before building into its own player.
     */
    private GSYVideoOptionBuilder videoOptionBuilder;

    /**
     * The list starts empty, so no rows show until loadFeeds delivers data.
     */
    public FeedsCollectAdapter(FragmentActivity activity, DataCallback itemListener, FeedActionListener actionListener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.feeds = new ArrayList<>();
        this.itemListener = itemListener;
        this.actionListener = actionListener;
        this.minuteUnit = activity.getResources().getString(R.string.dur_minute_unit);
        this.hourUnit = activity.getResources().getString(R.string.dur_hour_unit);
        this.dayUnit = activity.getResources().getString(R.string.dur_day_unit);
        this.monthUnit = activity.getResources().getString(R.string.dur_month_unit);
        this.yearUnit = activity.getResources().getString(R.string.dur_year_unit);
        this.imageSizeHelper = new ImageResizeHelper(activity);
        this.videoOptionBuilder = new GSYVideoOptionBuilder();
    }

    /**
     * Root of the holder chain. It binds the container with ButterKnife and, when a DataCallback
     * is given, makes the whole row clickable.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        private DataCallback listener;
        @BindView(R.id.ll_container) FrameLayout llContainer;

        BaseViewHolder(View itemView, DataCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = callback;
        }

        /**
         * The callback is chosen at tap time from the feed captured here. A starred feed reports
         * its title, category and source through onTextSet; any other feed reports its row id
         * through onNumberSet.
         */
        public void bind(final int position, final FeedEntity feed) {
            if (this.listener != null) {
                llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (feed.isStarred()) {
                            BaseViewHolder.this.listener.onTextSet(feed.getTitle(), feed.getCategory(), feed.getSource());
                        } else {
                            BaseViewHolder.this.listener.onNumberSet(feed.getRowId());
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds the action area shared by every content row, along with helpers that format the collect
     * time and take a deleted row out of the list.
     */
    class MoreActionViewHolder extends BaseViewHolder {
        @BindView(R.id.cb_like) CheckBox cbLike;
        @BindView(R.id.iv_delete) ImageView ivDelete;
        @BindView(R.id.iv_feeds_status) ImageView ivFeedsStatus;
        @BindView(R.id.sdv_avatar) SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_category) TextView tvCategory;
        @BindView(R.id.tv_collect_time) TextView tvCollectTime;
        @BindView(R.id.tv_comment) TextView tvComment;
        @BindView(R.id.tv_from) TextView tvFrom;
        @BindView(R.id.tv_unlike) TextView tvUnlike;
        private FeedActionListener actionListener;

        MoreActionViewHolder(View itemView, DataCallback callback, FeedActionListener actionListener) {
            super(itemView, callback);
            this.actionListener = actionListener;
        }


        @Override
        public void bind(final int position, final FeedEntity feed) {
            super.bind(position, feed);
            tvFrom.setText(itemView.getContext().getString(R.string.forward_from, feed.getSource()));
            // A starred feed shows the personal icon held by AppDataManager, which DeviceUtils
            // maps to a resource. Other feeds show the launcher icon.
            if (feed.isStarred()) {
                ImageLoader.setResourceImage(DeviceUtils.getPersonalDataIcon(activity, AppDataManager.getInstance(activity).getPersonalIcon()), sdvAvatar);
            } else {
                ImageLoader.setResourceImage(R.mipmap.ic_launcher, sdvAvatar);
            }
            // The comment label shows getViewCount and the checkbox text shows getImageCount.
            // updateItemCount and updateItemState change these values and re-bind the row.
            tvComment.setText(String.valueOf(feed.getViewCount()));
            cbLike.setText(String.valueOf(feed.getImageCount()));
            tvCollectTime.setText(formatTime(feed.getUpdateTime()));

            // The change listener is dropped before setChecked, so restoring the feed's state on a
            // recycled row notifies no listener. When the state already matches, the checkbox is
            // not touched.
            if (cbLike.isChecked() != feed.isRead()) {
                cbLike.setOnCheckedChangeListener(null);
                cbLike.setChecked(feed.isRead());
            }

            // Joins the tag keys with slashes: keys news and tech give news/tech, a single key
            // gives just that key, and an empty tag list gives an empty label.
            StringBuilder sb = new StringBuilder();
            List<NameTimestamp> tags = feed.getTags();
            for (int i = 0; i < tags.size(); i++) {
                sb.append(tags.get(i).getKey());
                if (i != tags.size() - 1) {
                    sb.append("/");
                }
            }
            tvCategory.setText(sb.toString());

            ivFeedsStatus.setVisibility(View.INVISIBLE);

            // Handlers are set again on every bind because holders are recycled and each closure
            // captures the feed of the current row.
            if (actionListener != null) {
                cbLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap has already toggled the checkbox (CompoundButton.performClick
                        // toggles before onClick), so its state is the new one. The count is
                        // moved by one in step with it.
                        boolean isChecked = cbLike.isChecked();
                        feed.setImageCount(feed.getImageCount() + (isChecked ? 1 : -1));
                        cbLike.setText(String.valueOf(feed.getImageCount()));
                        cbLike.setChecked(isChecked);
                        feed.setRead(isChecked);
                        // Reports the row id with the new checked state and the count already
                        // updated above.
                        actionListener.onLikeChanged(feed.getRowId(), isChecked, feed.getImageCount());
                    }
                });
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onCommentClick(feed.getRowId());
                    }
                });
                tvUnlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onUnlikeClick(feed.getRowId());
                    }
                });
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is told first. Then removeFromList takes the row out of the
                        // local list and notifies its removal.
                        actionListener.onDeleteClick(feed);
                        removeFromList(feed);
                    }
                });
                tvCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the holder's layout position rather than the position given to
                        // bind, so the value follows the list after earlier removals.
                        actionListener.onCategoryClick(getLayoutPosition());
                    }
                });
            } else {
                // With no action listener, the tvComment, tvUnlike, ivDelete and tvCategory
                // handlers left from a previous row are cleared.
                cbLike.setOnCheckedChangeListener(null);
                tvComment.setOnClickListener(null);
                tvUnlike.setOnClickListener(null);
                ivDelete.setOnClickListener(null);
                tvCategory.setOnClickListener(null);
            }
            // These three views stay invisible for every row, whichever branch ran above.
            cbLike.setVisibility(View.INVISIBLE);
            tvComment.setVisibility(View.INVISIBLE);
            tvUnlike.setVisibility(View.INVISIBLE);
        }

        /**
         * Removes the first entry equal to the given feed and notifies its index. A null feed, an
         * empty list or no match changes nothing. Returning right after the removal keeps the loop
         * from reading past the shortened list.
         */
        private void removeFromList(FeedEntity feed) {
            if (!DeviceUtils.isEmpty(feeds) && feed != null) {
                int size = feeds.size();
                for (int i = 0; i < size; i++) {
                    FeedEntity item = feeds.get(i);
                    if (item.equals(feed)) {
                        feeds.remove(i);
                        notifyItemRemoved(i);
                        return;
                    }
                }
            }
        }

        /**
         * Picks the first of year, month, day, hour and minute whose calendar field difference is
         * above zero. It compares the fields one by one rather than the total span. With now at
         * 14:05, a time of 12:50 the same day gives an hour difference of 2, so the result is 2
         * plus the hour unit. A time of 13:50 gives 1 plus the hour unit even though only 15
         * minutes have passed.
         */
        private String formatTime(long time) {
            String result;
            // Any time at or after the current moment shows as 0 minutes.
            if (time >= System.currentTimeMillis()) {
                return "0" + minuteUnit;
            }

            Calendar current = Calendar.getInstance();
            Calendar anotherCal = Calendar.getInstance();
            anotherCal.setTimeInMillis(time);

            int yearDiff = current.get(Calendar.YEAR) - anotherCal.get(Calendar.YEAR);
            int monthDiff = current.get(Calendar.MONTH) - anotherCal.get(Calendar.MONTH);
            int dayDiff = current.get(Calendar.DAY_OF_MONTH) - anotherCal.get(Calendar.DAY_OF_MONTH);
            int hourDiff = current.get(Calendar.HOUR_OF_DAY) - anotherCal.get(Calendar.HOUR_OF_DAY);
            int minuteDiff = current.get(Calendar.MINUTE) - anotherCal.get(Calendar.MINUTE);

            if (yearDiff > 0) {
                result = yearDiff + yearUnit;
            } else if (monthDiff > 0) {
                result = monthDiff + monthUnit;
            } else if (dayDiff > 0) {
                result = dayDiff + dayUnit;
            } else if (hourDiff > 0) {
                result = hourDiff + hourUnit;
            } else {
                result = minuteDiff + minuteUnit;
            }
            return result;
        }
    }

    /**
     * Row for a feed with neither images nor a title. Its text view shows getUrl.
     */
    class OnlyTextViewHolder extends MoreActionViewHolder {
        @BindView(R.id.tv_content) TextView tvContent;

        OnlyTextViewHolder(View itemView, DataCallback callback, FeedActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(int position, FeedEntity feed) {
            super.bind(position, feed);
            this.tvContent.setText(feed.getUrl());
        }
    }

    /**
     * Row with a title but no images. The summary line shows getUrl, the same value the image rows
     * use as their summary.
     */
    class NoImageViewHolder extends MoreActionViewHolder {
        @BindView(R.id.tv_summary) TextView tvSummary;
        @BindView(R.id.tv_title) TextView tvTitle;

        NoImageViewHolder(View itemView, DataCallback callback, FeedActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(int position, FeedEntity feed) {
            super.bind(position, feed);
            tvTitle.setText(feed.getTitle());
            tvSummary.setText(feed.getUrl());
        }
    }

    /**
     * Adds one thumbnail loaded from the first image URL. getAdapterItemViewType gives this type
     * only to items with exactly one image, so get(0) has an element.
     */
    class SmallImageViewHolder extends NoImageViewHolder {
        @BindView(R.id.sdv_thumbnail) SimpleDraweeView sdvThumbnail;

        SmallImageViewHolder(View itemView, DataCallback callback, FeedActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(int position, FeedEntity feed) {
            super.bind(position, feed);
            ImageLoader.loadResizedImage(feed.getImageUrls().get(0), sdvThumbnail,
                    imageSizeHelper.getLargeImageWidth(), imageSizeHelper.getLargeImageHeight());
        }
    }

    /**
     * Row with one image and a summary shown in either a FlowTextView or a plain TextView.
     * Two-image and three-image rows extend it.
     */
    class LargeImageViewHolder extends MoreActionViewHolder {
        @BindView(R.id.ftv_summary) FlowTextView ftvSummary;
        @BindView(R.id.sdv_thumbnail1) SimpleDraweeView sdvThumbnail1;
        @BindView(R.id.tv_summary) TextView tvSummary;
        @BindView(R.id.tv_title) TextView tvTitle;

        LargeImageViewHolder(View itemView, DataCallback callback, FeedActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(int position, FeedEntity feed) {
            super.bind(position, feed);
            tvTitle.setText(feed.getTitle());
            // Both summary views are hidden first, so a recycled holder never keeps showing the
            // view its previous row used. At most one is shown again below.
            tvSummary.setVisibility(View.GONE);
            ftvSummary.setVisibility(View.GONE);
            ImageLoader.loadResizedImage(feed.getImageUrls().get(0), sdvThumbnail1,
                    imageSizeHelper.getLargeImageWidth(), imageSizeHelper.getLargeImageHeight());
            String summary = feed.getUrl();
            // The first character picks the view: a CJK character sends the text to the
            // FlowTextView, and anything else goes to the TextView. A null or empty summary leaves
            // both hidden.
            if (!TextUtils.isEmpty(summary)) {
                String firstWord = summary.substring(0, 1);
                if (DeviceUtils.containsCjk(firstWord)) {
                    ftvSummary.setText(summary);
                    ftvSummary.setVisibility(View.VISIBLE);
                } else {
                    tvSummary.setText(summary);
                    tvSummary.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Loads the second image into its own view after the large-image level has loaded the first.
     * This type is given only to items with exactly two images.
     */
    class TwoImagesViewHolder extends LargeImageViewHolder {
        @BindView(R.id.sdv_thumbnail2) SimpleDraweeView sdvThumbnail2;

        TwoImagesViewHolder(View itemView, DataCallback callback, FeedActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(int position, FeedEntity feed) {
            super.bind(position, feed);
            ImageLoader.loadResizedImage(feed.getImageUrls().get(1), sdvThumbnail2,
                    imageSizeHelper.getLargeImageWidth(), imageSizeHelper.getLargeImageHeight());
        }
    }

    /**
     * Loads the third image. The type is given to items with three or more image URLs, so index 2
     * exists; any further URLs are not shown.
     */
    class ThreeImagesViewHolder extends TwoImagesViewHolder {
        @BindView(R.id.sdv_thumbnail3) SimpleDraweeView sdvThumbnail3;

        ThreeImagesViewHolder(View itemView, DataCallback callback, FeedActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(int position, FeedEntity feed) {
            super.bind(position, feed);
            ImageLoader.loadResizedImage(feed.getImageUrls().get(2), sdvThumbnail3,
                    imageSizeHelper.getLargeImageWidth(), imageSizeHelper.getLargeImageHeight());
        }
    }

    /**
     * Video row. The player gets its URL from the summary and its cover from a SimpleDraweeView
     * that belongs to the holder rather than the layout.
     */
    class VideoViewHolder extends MoreActionViewHolder {
        @BindView(R.id.ftv_summary) FlowTextView ftvSummary;
        @BindView(R.id.gsy_video_player) StandardGSYVideoPlayer gsyVideoPlayer;
        @BindView(R.id.tv_summary) TextView tvSummary;
        @BindView(R.id.tv_title) TextView tvTitle;
        /**
         * Created with the activity rather than inflated, once per holder, and passed to the
         * player as its thumbnail view on each bind.
         */
        SimpleDraweeView thumbnail = new SimpleDraweeView(activity);

        public VideoViewHolder(View itemView, DataCallback callback, FeedActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(final int position, FeedEntity feed) {
            super.bind(position, feed);
            // Strips the prefix that getAdapterItemViewType checked; for example, summary vide:abc
            // gives abc. Only items whose summary starts with vide: get this holder type.
            String url = feed.getSummary().substring("vide:".length());
            // Reconfigures the shared builder for this row, including its URL and adapter
            // position, and builds it into this holder's player.
            videoOptionBuilder
                    .setIsTouchWiget(false)
                    .setUrl(url)
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(true)
                    .setThumbImageView(thumbnail)
                    .setLockLand(true)
                    .setPlayTag("feeds_collect_play_tag")
                    .setShowFullAnimation(true)
                    .setNeedShowWifiTip(true)
                    .setPlayPosition(position)
                    .build(gsyVideoPlayer);

            gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

            //设置全屏按键功能
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gsyVideoPlayer.startWindowFullscreen(activity, true, true);
                }
            });

            // Uses the first image URL as the cover when the list has one.
            String firstImgUrl = DeviceUtils.isNotEmpty(feed.getImageUrls()) ?
                    feed.getImageUrls().get(0) : "";
            ImageLoader.loadResizedImage(firstImgUrl, thumbnail,
                    imageSizeHelper.getLargeImageWidth(), imageSizeHelper.getLargeImageHeight());
            tvTitle.setText(feed.getTitle());
            // Same summary choice as the large-image row: both views are hidden, then the
            // FlowTextView is shown for a CJK first character, or the TextView otherwise.
            tvSummary.setVisibility(View.GONE);
            ftvSummary.setVisibility(View.GONE);
            String summary = feed.getUrl();
            if (!TextUtils.isEmpty(summary)) {
                String firstWord = summary.substring(0, 1);
                if (DeviceUtils.containsCjk(firstWord)) {
                    ftvSummary.setText(summary);
                    ftvSummary.setVisibility(View.VISIBLE);
                } else {
                    tvSummary.setText(summary);
                    tvSummary.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Merges the new feeds with the current list off the caller's path. The merged list keeps one
     * entry per category, with the first occurrence winning and new feeds concatenated first, and
     * is sorted newest collect time first. An empty or null input leaves the list untouched.
     */
    public void loadFeeds(List<FeedEntity> feeds) {
        if (!DeviceUtils.isEmpty(feeds)) {
            Observable.concat(Observable.from(feeds), Observable.from(this.feeds))
                    .toList()
                    .map(new rx.functions.Func1<List<FeedEntity>, List<FeedEntity>>() {
                        @Override
                        public List<FeedEntity> call(List<FeedEntity> feeds) {
                            // 去除 category 相同的重复条目
                            for (int i = 0; i < feeds.size(); i++) {
                                FeedEntity overall = feeds.get(i);
                                for (int j = i + 1; j < feeds.size(); ) {
                                    FeedEntity feed = feeds.get(j);
                                    boolean removed = false;
                                    if (overall.getCategory().equals(feed.getCategory())) {
                                        feeds.remove(feed);
                                        removed = true;
                                    }
                                    if (!removed) {
                                        j++;
                                    }
                                }
                            }
                            return feeds;
                        }
                    })
                    .map(new rx.functions.Func1<List<FeedEntity>, List<FeedEntity>>() {
                        @Override
                        public List<FeedEntity> call(List<FeedEntity> feeds) {
                            // For update times 5, 9 and 7 the comparator gives 9, 7, 5. Equal
                            // times compare as 0, and Collections.sort is stable, so those keep
                            // their merged order.
                            Collections.sort(feeds, new Comparator<FeedEntity>() {
                                @Override
                                public int compare(FeedEntity f1, FeedEntity f2) {
                                    return compareByExpireTime(f1, f2);
                                }

                                public int compareByExpireTime(FeedEntity f1, FeedEntity f2) {
                                    // Sorts in descending order of collect time (the update time that
                                    // the row shows), newest first.
                                    return f1.getUpdateTime() > f2.getUpdateTime() ? -1 : f1.getUpdateTime() == f2.getUpdateTime() ? 0 : 1;
                                }
                            });
                            return feeds;
                        }
                    })
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<List<FeedEntity>>() {

                        @Override
                        public void onNext(List<FeedEntity> feeds) {
                            // toList emits the single merged list once. The view is refreshed in
                            // onCompleted, which follows this call.
                            updateFeeds(feeds);
                        }

                        public void updateFeeds(List<FeedEntity> feeds) {
                            FeedsCollectAdapter.this.feeds = feeds;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the old list stays in place and the view is refreshed
                            // with it.
                            Logger.error(e);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onCompleted() {
                            notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Removes the given tag from each feed that carries it. A tag list left empty gets a single
     * none-label tag with timestamp 0, so the row keeps a label. Each changed row is notified.
     */
    public void removeCategory(NameTimestamp category) {
        int size = feeds.size();
        for (int i = 0; i < size; i++) {
            FeedEntity feed = feeds.get(i);
            List<NameTimestamp> tags = feed.getTags();
            int tagSize = tags.size();
            for (int j = 0; j < tagSize; j++) {
                NameTimestamp tag = tags.get(j);
                if (tag.equals(category)) {
                    // The break after removal matters because tagSize was read before it, and
                    // going on would index past the shortened list. Only the first matching tag in
                    // each feed is removed.
                    tags.remove(j);
                    if (DeviceUtils.isEmpty(tags)) {
                        tags.add(new NameTimestamp(activity.getString(R.string.label_menu_none_label), 0L));
                    }
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Empties the list in place; no notify is sent here.
     */
    public void clear() {
        if (!DeviceUtils.isEmpty(feeds)) {
            feeds.clear();
        }
    }

    /**
     * Finds the first feed with this row id, stores the new image count and read flag, and
     * re-binds only that row. An unknown id changes nothing.
     */
    public void updateItemState(long rowId, int imageCount, boolean isRead) {
        int positionStart = 0;
        for (FeedEntity feed : feeds) {
            if (feed.getRowId() == rowId) {
                feed.setImageCount(imageCount);
                feed.setRead(isRead);
                notifyItemChanged(positionStart);
                return;
            }
            positionStart++;
        }
    }

    /**
     * Same search as updateItemState, here for the view count shown in the comment label.
     */
    public void updateItemCount(long rowId, int viewCount) {
        int positionStart = 0;
        for (FeedEntity feed : feeds) {
            if (feed.getRowId() == rowId) {
                feed.setViewCount(viewCount);
                notifyItemChanged(positionStart);
                return;
            }
            positionStart++;
        }
    }

    /**
     * A vide: summary wins over any image count. With no images, an empty title gives the
     * text-only type. With one image at position 4 and a summary URL starting with a CJK
     * character, the item gets TYPE_LARGE; the same item at position 5 gets TYPE_SMALL, since odd
     * positions always use the small layout.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        FeedEntity item = getItem(position);
        String summary = item.getSummary();
        if (!TextUtils.isEmpty(summary) && summary.startsWith("vide:")) {
            return TYPE_VIDEO;
        }
        List<String> imageUrls = item.getImageUrls();
        if (DeviceUtils.isEmpty(imageUrls)) {
            return TextUtils.isEmpty(item.getTitle()) ? TYPE_ONLY_TEXT : TYPE_NO;
        }
        if (imageUrls.size() == 1) {
            if (position % 2 != 0 || TextUtils.isEmpty(item.getUrl()) || !DeviceUtils.isCjk(item.getUrl().charAt(0))) {
                return TYPE_SMALL;
            }
            return TYPE_LARGE;
        } else if (imageUrls.size() == 2) {
            return TYPE_TWO;
        } else {
            return TYPE_TRIPLE;
        }
    }

    /**
     * Returns null, so this adapter supplies no holder for a footer view.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View footerView) {
        return null;
    }

    /**
     * Each case inflates its layout without attaching it to the parent, since RecyclerView
     * attaches the view itself. An unknown type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        MoreActionViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case TYPE_ONLY_TEXT /*4*/:
                itemView = inflater.inflate(R.layout.list_item_feeds_only_text, parent, false);
                holder = new OnlyTextViewHolder(itemView, itemListener, actionListener);
                break;
            case TYPE_NO /*3*/:
                itemView = inflater.inflate(R.layout.list_item_feeds_no_image, parent, false);
                holder = new NoImageViewHolder(itemView, itemListener, actionListener);
                break;
            case TYPE_SMALL /*2*/:
                itemView = inflater.inflate(R.layout.list_item_feeds_small_image, parent, false);
                holder = new SmallImageViewHolder(itemView, itemListener, actionListener);
                break;
            case TYPE_LARGE /*1*/:
                itemView = inflater.inflate(R.layout.list_item_feeds_large_image, parent, false);
                holder = new LargeImageViewHolder(itemView, itemListener, actionListener);
                break;
            case TYPE_TWO /*5*/:
                itemView = inflater.inflate(R.layout.list_item_feeds_two_images, parent, false);
                holder = new TwoImagesViewHolder(itemView, itemListener, actionListener);
                break;
            case TYPE_TRIPLE /*6*/:
                itemView = inflater.inflate(R.layout.list_item_feeds_three_images, parent, false);
                holder = new ThreeImagesViewHolder(itemView, itemListener, actionListener);
                break;
            case TYPE_VIDEO /*7*/:
                itemView = inflater.inflate(R.layout.list_item_feeds_video, parent, false);
                holder = new VideoViewHolder(itemView, itemListener, actionListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int realPos, boolean isItem) {
        FeedEntity feed = getItem(realPos);
        // getItem returns null only for an empty list, and that case is skipped. Every holder
        // created above extends BaseViewHolder, so the cast holds and bind runs the most derived
        // override.
        if (feed != null) {
            ((BaseViewHolder) holder).bind(realPos, feed);
        }
    }

    /**
     * A position outside a non-empty list throws from List.get.
     */
    public FeedEntity getItem(int position) {
        return DeviceUtils.isEmpty(feeds) ? null : feeds.get(position);
    }

    @Override
    public int getAdapterItemCount() {
        return feeds == null ? 0 : feeds.size();
    }

    /**
     * Callbacks for the action area. onCategoryClick gets the holder's layout position, and
     * onCommentClick and onUnlikeClick get the row id. onDeleteClick gets the feed before it
     * leaves the list, and onLikeChanged gets the row id, the new checked state and the updated
     * count.
     */
    public interface FeedActionListener {
        void onCategoryClick(int i);

        void onCommentClick(long j);

        void onDeleteClick(FeedEntity feedEntity);

        void onLikeChanged(long j, boolean z, int i);

        void onUnlikeClick(long j);
    }
}
