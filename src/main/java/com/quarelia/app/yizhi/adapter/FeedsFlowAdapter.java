/*
 * Feeds a RecyclerView with feed entries and picks one of seven row layouts for each, based on its
 * content, image count, title, summary and position. getAdapterItemViewType picks the type,
 * createViewHolder inflates the matching layout and holder, and bindViewHolder passes the entity
 * at that position to the holder's bind, which each subclass extends by calling its parent first.
 * Holders report clicks through the DataCallback and ItemActionListener given to the constructor.
 * The update methods find an entry by id and refresh only its row, and the most recent removal can
 * be undone.
 */
package com.quarelia.app.yizhi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.image.ImageLoader;
import com.quarelia.app.yizhi.image.ImageResizeHelper;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.widget.NewbieGuidePopupWindow;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.flowtextview.FlowTextView;

public class FeedsFlowAdapter extends BaseRecyclerAdapter<FeedsFlowAdapter.BaseViewHolder> {
    /**
     * Row type codes: getAdapterItemViewType returns them and createViewHolder switches on them,
     * so the two must stay in step when a type is added.
     */
    private static final int TYPE_LARGE_IMAGE = 1;
    private static final int TYPE_SMALL_IMAGE = 2;
    private static final int TYPE_NO_IMAGE = 3;
    private static final int TYPE_ONLY_TEXT = 4;
    private static final int TYPE_TWO_IMAGES = 5;
    private static final int TYPE_THREE_IMAGES = 6;
    private static final int TYPE_VIDEO = 7;

    /**
     * Undo slot for the last removeItem call; -1 or null means there is nothing to restore.
     */
    private int removedPosition = -1;
    private ExtendedEntity removedItem;

    private final LayoutInflater inflater;
    /**
     * Backing list. After setItems, or after appendItems or insertItems on a null list, this is
     * the caller's own list.
     */
    private List<ExtendedEntity> items;
    private Context context;

    private DataCallback itemListener;
    private ItemActionListener actionListener;
    private ImageResizeHelper imageSizeProvider;
    /**
     * A single builder shared by every video holder; each bind sets again every option it uses
     * before building its player.
     */
    private GSYVideoOptionBuilder videoOptionBuilder;

    public FeedsFlowAdapter(Context context, DataCallback callback, ItemActionListener actionListener) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        itemListener = callback;
        this.actionListener = actionListener;
        this.context = context;
        imageSizeProvider = new ImageResizeHelper(context);
        videoOptionBuilder = new GSYVideoOptionBuilder();
    }

    /**
     * Keeps the given list itself rather than a copy and sends no change notification, so the
     * caller must refresh the view.
     */
    public void setItems(List<ExtendedEntity> items) {
        this.items = items;
    }

    /**
     * With no list yet, the given list is adopted as is; otherwise its entries are added at the
     * end. No notification is sent here.
     */
    public void appendItems(List<ExtendedEntity> items) {
        if (this.items == null) {
            this.items = items;
            return;
        }

        this.items.addAll(items);
    }

    /**
     * Works like appendItems but inserts at index; when a list already exists, index must lie
     * between 0 and its size.
     */
    public void insertItems(int index, List<ExtendedEntity> items) {
        if (this.items == null) {
            this.items = items;
            return;
        }

        this.items.addAll(index, items);
    }

    public void clearItems() {
        items.clear();
    }


    /**
     * Linear scan by id: the first matching entity gets both values and only its row is redrawn,
     * and if no id matches nothing changes. For example, a match at the third entry leaves
     * position at 2 and notifies row 2.
     */
    public void updateLikeState(long rowId, int likeCount, boolean like) {
        int position = 0;
        for (ExtendedEntity item : items) {
            if (item.getId() == rowId) {
                item.setImageCount(likeCount);
                item.setRead(like);
                notifyItemChanged(position);
                break;
            }
            position++;
        }
    }

    /**
     * Same search as updateLikeState, storing the new comment count on the first matching entity.
     */
    public void updateCommentCount(long rowId, int commentCount) {
        int position = 0;
        for (ExtendedEntity item : items) {
            if (item.getId() == rowId) {
                item.setViewCount(commentCount);
                notifyItemChanged(position);
                break;
            }
            position++;
        }
    }

    /**
     * Flags the first entity with this id as marked read, so MoreActionViewHolder shows the status
     * icon the next time that row is bound.
     */
    public void markItemRead(long rowId) {
        int position = 0;
        for (ExtendedEntity item : items) {
            if (item.getId() == rowId) {
                item.setMarkedRead(true);
                notifyItemChanged(position);
                break;
            }
            position++;
        }
    }

    /**
     * Removes the first entity with this id and keeps it, with its index, for restoreRemovedItem.
     * A later removal overwrites the slot, so only the most recent one can be undone.
     */
    public void removeItem(long rowId) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            ExtendedEntity item = items.get(i);
            if (item.getId() == rowId) {
                items.remove(i);
                notifyItemRemoved(i);
                removedPosition = i;
                removedItem = item;
                // Leaving the loop right after the removal matters, because count was taken before
                // the list shrank.
                break;
            }
        }
    }

    /**
     * Puts the last removed entity back at its old index and empties the slot, so a second call
     * does nothing. Example: removing the entry at index 3 and then restoring reinserts it at 3
     * and notifies row 3.
     */
    public void restoreRemovedItem() {
        if (removedPosition == -1 || removedItem == null) {
            return;
        }

        items.add(removedPosition, removedItem);
        notifyItemInserted(removedPosition);
        removedPosition = -1;
        removedItem = null;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // An empty list yields null here, which falls back to the no-image layout.
        ExtendedEntity item = getItem(position);
        if (item == null) {
            return TYPE_NO_IMAGE;
        }

        String summary = item.getContent();
        // Content starting with the vide: prefix takes precedence over every image rule;
        // VideoViewHolder strips that prefix to get the stream address.
        if (!TextUtils.isEmpty(summary) && summary.startsWith("vide:")) {
            return TYPE_VIDEO;
        }

        List<String> imageUrls = item.getImageUrls();
        if (DeviceUtils.isEmpty(imageUrls)) {
            // Without images, a missing title selects the text-only layout, which shows only the
            // summary.
            return TextUtils.isEmpty(item.getTitle()) ? TYPE_ONLY_TEXT : TYPE_NO_IMAGE;
        }

        if (imageUrls.size() == 1) {
            // One image gives the large layout only at even positions whose summary starts with a
            // character accepted by DeviceUtils.isCjk; the isEmpty check comes before charAt. For
            // example, a single-image entry with such a summary is large at position 4 and small
            // at position 5.
            if (position % 2 == 0 && !TextUtils.isEmpty(item.getSummary()) && DeviceUtils.isCjk(item.getSummary().charAt(0))) {
                return TYPE_LARGE_IMAGE;
            } else {
                return TYPE_SMALL_IMAGE;
            }
        } else if (imageUrls.size() == 2) {
            return TYPE_TWO_IMAGES;
        } else {
            // Three or more images all use the three-image layout, which shows only the first
            // three.
            return TYPE_THREE_IMAGES;
        }
    }

    @Override
    public BaseViewHolder getViewHolder(View view) {
        return createEmptyHolder(view);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return createViewHolder(parent, viewType, isItem);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, boolean isItem) {
        bindViewHolder(holder, position, isItem);
    }

    public BaseViewHolder createEmptyHolder(View view) {
        return null;
    }

    /**
     * Inflates the layout for viewType without attaching it to parent, because the RecyclerView
     * attaches rows itself, then wraps it in the matching holder along with both listeners.
     */
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_LARGE_IMAGE:
                viewHolder = new LargeImageViewHolder(inflater.inflate(R.layout.list_item_feeds_large_image, parent, false), itemListener, actionListener);
                break;
            case TYPE_SMALL_IMAGE:
                viewHolder = new SmallImageViewHolder(inflater.inflate(R.layout.list_item_feeds_small_image, parent, false), itemListener, actionListener);
                break;
            case TYPE_NO_IMAGE:
                viewHolder = new NoImageViewHolder(inflater.inflate(R.layout.list_item_feeds_no_image, parent, false), itemListener, actionListener);
                break;
            case TYPE_ONLY_TEXT:
                viewHolder = new OnlyTextViewHolder(inflater.inflate(R.layout.list_item_feeds_only_text, parent, false), itemListener, actionListener);
                break;
            case TYPE_TWO_IMAGES:
                viewHolder = new TwoImagesViewHolder(inflater.inflate(R.layout.list_item_feeds_two_images, parent, false), itemListener, actionListener);
                break;
            case TYPE_THREE_IMAGES:
                viewHolder = new ThreeImagesViewHolder(inflater.inflate(R.layout.list_item_feeds_three_images, parent, false), itemListener, actionListener);
                break;
            case TYPE_VIDEO:
                viewHolder = new VideoViewHolder(inflater.inflate(R.layout.list_item_feeds_video, parent, false), itemListener, actionListener);
                break;
        }
        return viewHolder;
    }

    public void bindViewHolder(BaseViewHolder holder, int position, boolean isItem) {
        // When getItem returns null, the holder keeps whatever it showed before.
        ExtendedEntity item = getItem(position);
        if (item != null) {
            holder.bind(position, item);
        }
    }

    private ExtendedEntity getItem(int position) {
        // items.get still requires position to be inside the list.
        return DeviceUtils.isEmpty(items) ? null : items.get(position);
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }


    /**
     * Root of the holder hierarchy: binds its views on construction and installs the row's click
     * and long-click handlers on every bind.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        FrameLayout llContainer;

        private DataCallback listener;

        BaseViewHolder(View itemView, DataCallback callback) {
            super(itemView);
            // ButterKnife picks the binder for the runtime class of this, so fields declared by
            // subclasses are already set when their constructors continue after super.
            ButterKnife.bind(this, itemView);
            this.listener = callback;
        }

        public void bind(final int position, final ExtendedEntity entity) {
            // listener is fixed for each holder, so a holder built without a callback never gets
            // row click handlers.
            if (listener != null) {
                llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Personal entries report their title and url through onTextSet, with an
                        // empty string as the third argument; all other entries report only their
                        // id through onNumberSet.
                        if (entity.isPersonal()) {
                            listener.onTextSet(entity.getTitle(), entity.getUrl(), "");
                        } else {
                            listener.onNumberSet(entity.getId());
                        }
                    }
                });

                llContainer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The long click counts as handled only if the subclass hook returns true.
                        return onItemLongClick(entity);
                    }
                });
            }
        }

        /**
         * The default hook does nothing and returns false, so Android treats the long press as not
         * handled.
         */
        protected boolean onItemLongClick(ExtendedEntity entity) {
            return false;
        }
    }

    /**
     * Text-only row, which puts the summary into a single content view.
     */
    class OnlyTextViewHolder extends MoreActionViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        OnlyTextViewHolder(View itemView, DataCallback callback, ItemActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(int position, ExtendedEntity entity) {
            super.bind(position, entity);
            tvContent.setText(entity.getSummary());
        }
    }

    /**
     * Title-and-summary row, and the base of the small-image row.
     */
    class NoImageViewHolder extends MoreActionViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_summary)
        TextView tvSummary;

        NoImageViewHolder(View itemView, DataCallback callback, ItemActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(int position, ExtendedEntity entity) {
            super.bind(position, entity);
            tvTitle.setText(entity.getTitle());
            tvSummary.setText(entity.getSummary());
        }

        /**
         * A long press expands the row in place, allowing up to 20 summary lines and 4 title
         * lines, and consumes the event.
         */
        @Override
        protected boolean onItemLongClick(ExtendedEntity entity) {
            tvSummary.setMaxLines(20);
            tvSummary.invalidate();

            tvTitle.setMaxLines(4);
            tvTitle.invalidate();

            return true;
        }
    }

    class SmallImageViewHolder extends NoImageViewHolder {
        @BindView(R.id.sdv_thumbnail)
        SimpleDraweeView sdvThumbnail;

        SmallImageViewHolder(View itemView, DataCallback callback, ItemActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(int position, ExtendedEntity entity) {
            super.bind(position, entity);
            // The first url exists because this holder is chosen only for entries with exactly one
            // image.
            ImageLoader.loadResizedImage(entity.getImageUrls().get(0), sdvThumbnail, imageSizeProvider.getSmallImageWidth(), imageSizeProvider.getSmallImageHeight());
        }
    }

    /**
     * Large single-image row and the base of the two- and three-image rows, which add images only
     * through bindImages.
     */
    class LargeImageViewHolder extends MoreActionViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ftv_summary)
        FlowTextView ftvSummary;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.sdv_thumbnail1)
        SimpleDraweeView sdvThumbnail1;

        LargeImageViewHolder(View itemView, DataCallback callback, ItemActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(int position, ExtendedEntity entity) {
            super.bind(position, entity);

            tvTitle.setText(entity.getTitle());
            // Both summary views start hidden, so a recycled holder never shows the previous
            // entry's text; the first character then decides which one appears.
            tvSummary.setVisibility(View.GONE);
            ftvSummary.setVisibility(View.GONE);

            String summary = entity.getSummary();
            if (!TextUtils.isEmpty(summary)) {
                // If DeviceUtils.containsCjk accepts the first character, the summary goes to the
                // FlowTextView; otherwise it goes to the plain TextView. An empty or null summary
                // leaves both hidden.
                if (DeviceUtils.containsCjk(summary.substring(0, 1))) {
                    ftvSummary.setText(summary);
                    ftvSummary.setVisibility(View.VISIBLE);
                } else {
                    tvSummary.setText(summary);
                    tvSummary.setVisibility(View.VISIBLE);
                }
            }
            bindImages(entity);
        }

        /**
         * Image step of bind. Subclasses call this first and then load the next url, so index 0
         * always fills the first thumbnail.
         */
        protected void bindImages(ExtendedEntity entity) {
            ImageLoader.loadResizedImage(entity.getImageUrls().get(0), sdvThumbnail1, imageSizeProvider.getLargeImageWidth(), imageSizeProvider.getLargeImageHeight());
        }

        @Override
        protected boolean onItemLongClick(ExtendedEntity entity) {
            tvSummary.setMaxLines(20);
            tvSummary.invalidate();

            tvTitle.setMaxLines(4);
            tvTitle.invalidate();

            return true;
        }
    }

    class TwoImagesViewHolder extends LargeImageViewHolder {
        @BindView(R.id.sdv_thumbnail2)
        SimpleDraweeView sdvThumbnail2;

        TwoImagesViewHolder(View itemView, DataCallback callback, ItemActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        protected void bindImages(ExtendedEntity entity) {
            // The second url exists because the two- and three-image types are chosen only for
            // entries with at least two images.
            super.bindImages(entity);
            ImageLoader.loadResizedImage(entity.getImageUrls().get(1), sdvThumbnail2, imageSizeProvider.getTwoRightImageWidth(), imageSizeProvider.getTwoRightImageHeight());
        }
    }

    class ThreeImagesViewHolder extends TwoImagesViewHolder {
        @BindView(R.id.sdv_thumbnail3)
        SimpleDraweeView sdvThumbnail3;

        ThreeImagesViewHolder(View itemView, DataCallback callback, ItemActionListener actionListener) {
            super(itemView, callback,actionListener);
        }

        @Override
        protected void bindImages(ExtendedEntity entity) {
            super.bindImages(entity);
            // Loads the third url; the three-image type is chosen only for three or more images,
            // so index 2 exists.
            ImageLoader.loadResizedImage(entity.getImageUrls().get(2), sdvThumbnail3, imageSizeProvider.getThreeImageWidth(), imageSizeProvider.getThreeImageHeight());
        }
    }

    /**
     * Adds the source line, avatar, counters, like box and read marker shared by all content rows,
     * and routes their taps to ItemActionListener.
     */
    class MoreActionViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_more_action)
        LinearLayout llMoreAction;
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.iv_feeds_status)
        ImageView ivFeedsStatus;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.cb_like)
        CheckBox cbLike;
        @BindView(R.id.tv_unlike)
        TextView tvUnlike;
        @BindView(R.id.tv_collect_time)
        TextView tvCollectTime;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.space1)
        Space space1;
        @BindView(R.id.tv_category)
        TextView tvCategory;

        private ItemActionListener actionListener;

        MoreActionViewHolder(View itemView, DataCallback callback, ItemActionListener actionListener) {
            super(itemView, callback);
            // These four views are hidden once per holder, because bind never changes them again;
            // invisible views keep their space, gone views do not.
            tvCollectTime.setVisibility(View.INVISIBLE);
            ivDelete.setVisibility(View.INVISIBLE);
            space1.setVisibility(View.GONE);
            tvCategory.setVisibility(View.GONE);
            this.actionListener = actionListener;
        }

        @Override
        public void bind(int position, final ExtendedEntity entity) {
            super.bind(position, entity);

            if (entity.isPersonal()) {
                // For personal entries the action bar is made invisible, so it keeps its layout
                // space.
                llMoreAction.setVisibility(View.INVISIBLE);
            } else {
                llMoreAction.setVisibility(View.VISIBLE);
            }

            // forward_from is a format string that receives the entity's source.
            tvFrom.setText(itemView.getContext().getString(R.string.forward_from, entity.getSource()));
            if (entity.isPersonal()) {
                // Personal entries show the icon chosen through AppDataManager, and all others
                // show the launcher icon.
                ImageLoader.setResourceImage(DeviceUtils.getPersonalDataIcon(FeedsFlowAdapter.this.context,
                        AppDataManager.getInstance(context).getPersonalIcon()),
                        sdvAvatar);
            } else {
                ImageLoader.setResourceImage(R.mipmap.ic_launcher, sdvAvatar);
            }
            tvComment.setText(String.valueOf(entity.getCommentCount()));
            cbLike.setText(String.valueOf(entity.getLikeCount()));
            // Only when the state differs, the checked-change listener is removed first, so
            // setting the box from data is not reported as a change.
            if (cbLike.isChecked() != entity.isLiked()) {
                cbLike.setOnCheckedChangeListener(null);
                cbLike.setChecked(entity.isLiked());
            }

            if (entity.isMarkedRead()) {
                ivFeedsStatus.setVisibility(View.VISIBLE);
                ivFeedsStatus.setImageResource(R.drawable.ic_feeds_readed);
                ivFeedsStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewbieGuidePopupWindow popupWindow = new NewbieGuidePopupWindow(context, R.drawable.ic_feeds_read_pop);
                        int[] outLocation = new int[2];
                        ivFeedsStatus.getLocationOnScreen(outLocation);
                        // Places the popup relative to the icon's screen position, shifted 36dp
                        // left and 42dp up. For example, with the icon at (500, 900) and dp2px
                        // giving 72 and 84, the popup opens at (428, 816).
                        popupWindow.showAtLocation(ivFeedsStatus, Gravity.NO_GRAVITY, outLocation[0] - DensityUtils.dp2px(context, 36.0F), outLocation[1] - DensityUtils.dp2px(context, 42.0F));
                    }
                });
            } else {
                ivFeedsStatus.setVisibility(View.INVISIBLE);
                // Clearing the listener keeps a recycled holder from showing the popup for an
                // entry that is not marked read.
                ivFeedsStatus.setOnClickListener(null);
            }

            if (actionListener == null) {
                cbLike.setOnCheckedChangeListener(null);
                tvComment.setOnClickListener(null);
                tvUnlike.setOnClickListener(null);

            } else {
                // An OnClickListener is used rather than a checked-change listener, so only user
                // taps report. The tap has already toggled the box, so its state is the wish
                // (checked = like); the box itself goes along so the listener can adjust it.
                cbLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onLikeClick(entity, cbLike.isChecked(), cbLike);
                    }
                });

                // The listeners are rebuilt on each bind because they capture the entity currently
                // shown.
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onCommentClick(entity.getId());
                    }
                });

                tvUnlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onUnlikeClick(entity.getId());
                    }
                });
            }
        }
    }

    /**
     * Video row: sets up the shared player builder for this entry, then shows the title and
     * summary the same way as the large-image row.
     */
    class VideoViewHolder extends MoreActionViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ftv_summary)
        FlowTextView ftvSummary;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.gsy_video_player)
        StandardGSYVideoPlayer gsyVideoPlayer;

        /**
         * Thumbnail the player shows before playback; it is created once per holder and reloaded
         * on each bind.
         */
        SimpleDraweeView thumbnailView = new SimpleDraweeView(context);


        public VideoViewHolder(View itemView, DataCallback callback, ItemActionListener actionListener) {
            super(itemView, callback, actionListener);
        }

        @Override
        public void bind(int position, final ExtendedEntity entity) {
            super.bind(position, entity);

            // The prefix check in getAdapterItemViewType guarantees this substring; for example,
            // content vide:X gives url X.
            String url = entity.getContent().substring("vide:".length());

            // Every option is set again here because the builder is shared. build applies them to
            // this holder's player, and the fixed play tag together with the row position identify
            // this player to the library.
            videoOptionBuilder
                    .setIsTouchWiget(false)
                    .setUrl(url)
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setThumbImageView(thumbnailView)
                    .setLockLand(true)
                    .setPlayTag("feeds_flow_play_tag")
                    .setShowFullAnimation(true)
                    .setNeedShowWifiTip(true)
                    .setPlayPosition(position)
                    .build(gsyVideoPlayer);

            // The player's own title and back button are hidden inside the row.
            gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gsyVideoPlayer.startWindowFullscreen(context, true, true);
                }
            });

            // With no image urls, the thumbnail is given an empty string as its address.
            ImageLoader.loadResizedImage(DeviceUtils.isNotEmpty(entity.getImageUrls()) ? entity.getImageUrls().get(0) : "", thumbnailView, imageSizeProvider.getLargeImageWidth(), imageSizeProvider.getLargeImageHeight());

            tvTitle.setText(entity.getTitle());
            // Same summary choice as in LargeImageViewHolder: both views are hidden first, then
            // one is shown based on the first character.
            tvSummary.setVisibility(View.GONE);
            ftvSummary.setVisibility(View.GONE);

            String summary = entity.getSummary();
            if (!TextUtils.isEmpty(summary)) {
                if (DeviceUtils.containsCjk(summary.substring(0, 1))) {
                    ftvSummary.setText(summary);
                    ftvSummary.setVisibility(View.VISIBLE);
                } else {
                    tvSummary.setText(summary);
                    tvSummary.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        protected boolean onItemLongClick(ExtendedEntity entity) {
            tvSummary.setMaxLines(20);
            tvSummary.invalidate();

            tvTitle.setMaxLines(4);
            tvTitle.invalidate();

            return true;
        }
    }

    /**
     * Receives taps from MoreActionViewHolder. The like box passes the entity, the box's new state
     * and the box itself, while comment and unlike pass only the entity id.
     */
    public interface ItemActionListener {
        void onLikeClick(ExtendedEntity entity, boolean like, CheckBox checkBox);

        void onCommentClick(long rowId);

        void onUnlikeClick(long rowId);
    }
}
