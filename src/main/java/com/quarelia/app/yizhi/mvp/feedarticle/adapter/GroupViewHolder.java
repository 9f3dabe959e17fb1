/*
 * Holds the parent-row holders that the feed adapter creates: one for article content, one for a
 * top-level comment with a like toggle, and three whose bindData leaves the inflated layout
 * unchanged. Each holder extends BaseGroupViewHolder, whose constructor has ButterKnife fill the
 * @BindView fields from the row view, so bindData can use them right away. The adapter calls
 * bindData with the group for the row. When its like area is tapped, the comment holder sends a
 * request to the server and then updates both the CommentGroup and its own views from the reply.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.image.ImageLoader;
import com.quarelia.app.yizhi.login.LoginHelper;
import com.quarelia.app.yizhi.mvp.feedarticle.ArticleContent;
import com.quarelia.app.yizhi.mvp.feedarticle.model.ArticleGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.model.ArticleGroupInfo;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentItem;
import com.quarelia.app.yizhi.mvp.feedarticle.widget.CollapsibleTextView;
import com.quarelia.app.yizhi.proto.FeedsCommentProtos;
import com.quarelia.app.yizhi.utils.DateUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.widget.RichEditor;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import rx.android.schedulers.AndroidSchedulers;

class GroupViewHolder {

    /**
     * Shows an article group: title, optional forward source, creation time, an optional video
     * player and read-only HTML content.
     */
    static class ArticleGroupViewHolder extends BaseGroupViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvForwardFrom)
        TextView tvForwardFrom;

        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;

        @BindView(R.id.gsyVideoPlayer)
        StandardGSYVideoPlayer gsyVideoPlayer;

        @BindView(R.id.reContent)
        RichEditor reContent;

        /**
         * Not bound by ButterKnife. A new cover view is created on each bind that finds a video
         * URL, and the field stays null in holders that never had one.
         */
        SimpleDraweeView thumbImage;

        /**
         * One builder per holder, reused across binds; each video bind sets its options again
         * before build applies them to the player.
         */
        private GSYVideoOptionBuilder videoOptionBuilder;

        ArticleGroupViewHolder(View itemView) {
            super(itemView);
            videoOptionBuilder = new GSYVideoOptionBuilder();
        }

        public void bindData(final Context context, final ArticleGroupInfo info) {
            tvTitle.setText(info.getTitle());
            // An empty or null forward source hides its label.
            if (TextUtils.isEmpty(info.getForwardFrom())) {
                tvForwardFrom.setVisibility(View.GONE);
            } else {
                tvForwardFrom.setText(info.getForwardFrom());
            }
            // The value is scaled by 1000L before formatting, so 1,700 reaches formatDateTime as
            // 1,700,000; the L suffix keeps the product in long.
            tvCreateTime.setText(DateUtils.formatDateTime(info.getCreateTime() * 1000L));

            // 视频播放部分
            String videoUrl = ArticleContent.extractVideoUrl(info.getContent());
            // The player is shown and configured only when the content yields a video URL;
            // otherwise it is hidden.
            if (!TextUtils.isEmpty(videoUrl)) {
                gsyVideoPlayer.setVisibility(View.VISIBLE);
                // 隐藏标题
                gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                // 隐藏返回按钮
                gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                // 全屏播放
                gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gsyVideoPlayer.startWindowFullscreen(context, true, true);
                    }
                });
                // 封面
                thumbImage = new SimpleDraweeView(context);

                // build applies the collected options to gsyVideoPlayer, including the URL and the
                // new cover view. The cover image is then loaded from getSource, but only when
                // that string is non-empty.
                videoOptionBuilder.setIsTouchWiget(false)
                        .setUrl(videoUrl)
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(true)
                        .setThumbImageView(thumbImage)
                        .setLockLand(true)
                        .setPlayTag("feeds_article_play_tag")
                        .setShowFullAnimation(true)
                        .setNeedShowWifiTip(true)
                        .build(gsyVideoPlayer);

                String source = info.getSource();
                if (!TextUtils.isEmpty(source)) {
                    ImageLoader.setUriImage(source, thumbImage);
                }
            } else {
                gsyVideoPlayer.setVisibility(View.GONE);
            }

            // html内容显示
            String htmlContent = ArticleContent.toHtml(info.getContent(), 2000);
            // The content goes through toHtml with 2000 as its second argument and is applied only
            // when the result is non-empty. The editor is made read-only before its font and HTML
            // are set, and refresh runs after setHtml.
            if (!TextUtils.isEmpty(htmlContent)) {
                reContent.setInputEnabled(false);
                // 拉大字体
                reContent.setEditorFontSize(45);
                // 设置颜色
                reContent.setEditorFontColor(context.getResources().getColor(R.color.article_content_color));
                reContent.setHtml(htmlContent);
                reContent.refresh();
            }
        }
    }

    /**
     * Shows a top-level comment and owns its like toggle. The views are filled from the
     * CommentGroup getters exactly as the code reads them.
     */
    static class CommentGroupViewHolder extends BaseGroupViewHolder {

        @BindView(R.id.imIcon)
        SimpleDraweeView imIcon;

        @BindView(R.id.tvUserame)
        TextView tvUserame;

        @BindView(R.id.tvTime)
        TextView tvTime;

        @BindView(R.id.llLike)
        LinearLayout llLike;

        @BindView(R.id.tvLikeCount)
        TextView tvLikeCount;

        @BindView(R.id.imIsLike)
        ImageView imIsLike;

        @BindView(R.id.tvContent)
        CollapsibleTextView collapsibleTextView;

        CommentGroupViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(final Context context, final CommentGroup commentGroup) {
            imIcon.setVisibility(View.VISIBLE);
            // DeviceUtils picks the icon resource from getLikeCount, while the count label below
            // shows getReplyCount, the value toggleLike changes.
            ImageLoader.setResourceImage(DeviceUtils.getPersonalDataIcon(context, commentGroup.getLikeCount()),
                    imIcon);

            tvUserame.setText(commentGroup.getAvatar());
            tvTime.setText(commentGroup.getVideoUrl());
            tvLikeCount.setText(String.valueOf(commentGroup.getReplyCount()));

            // The liked state picks both the thumb drawable and the count colour; onLikeResult
            // sets the same pairs after a toggle.
            if (commentGroup.isLiked()) {
                imIsLike.setImageResource(R.drawable.detailspage_click_good);
                tvLikeCount.setTextColor(ContextCompat.getColor(context, R.color.comment_name_color));
            } else {
                imIsLike.setImageResource(R.drawable.detailspage_default_good);
                tvLikeCount.setTextColor(ContextCompat.getColor(context, R.color.comment_time_color));
            }

            collapsibleTextView.setContentText(commentGroup.getContent(), TextView.BufferType.NORMAL, false);

            // like
            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request runs only when requireLogin returns true.
                    if (LoginHelper.requireLogin(context, "feeds_article")) {
                        toggleLike(context, commentGroup);
                    }
                }
            });
        }

        /**
         * Sends the opposite of the current like state to the server and handles the reply on the
         * main thread. The CommentGroup and the views change only after a successful
         * acknowledgement, so a failed or errored call leaves them as they were. Example: not
         * liked with count 4 sends LIKE; on success the group becomes liked and the label reads 5.
         */
        private void toggleLike(final Context context, final CommentGroup commentGroup) {
            FeedsCommentProtos.UploadFeedsCommentLikeParam.LikeType likeType = !commentGroup.isLiked() ?
                    FeedsCommentProtos.UploadFeedsCommentLikeParam.LikeType.LIKE
                    : FeedsCommentProtos.UploadFeedsCommentLikeParam.LikeType.UNLIKE;

            ApiClient.getInstance().uploadCommentLike(
                    UserManager.getInstance(context).getUserId(),
                    AppDataManager.getInstance(context).getYzid(),
                    AppDataManager.getInstance(context).getToken(),
                    commentGroup.getFeedsId(),
                    commentGroup.getCommentId(), likeType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            // Each emitted item is cast to FeedsCommentAck, so any other type
                            // would throw ClassCastException here.
                            onLikeResult((FeedsCommentProtos.FeedsCommentAck) o);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Log.d("FeedsArticleAdapter", "uploadFeedsCommentLike error:" + throwable.toString());
                            ToastHelper.getInstance(context)
                                    .showToast(context.getString(R.string.like_error));
                        }

                        public void onLikeResult(FeedsCommentProtos.FeedsCommentAck ack) {
                            if (ack.getSuccess()) {
                                // isLiked is read again when the reply arrives, so the branch
                                // flips whatever state the group holds then, and the count moves
                                // by one in the same direction.
                                if (!commentGroup.isLiked()) {
                                    commentGroup.setLiked(true);
                                    imIsLike.setImageResource(R.drawable.detailspage_click_good);
                                    tvLikeCount.setTextColor(ContextCompat.getColor(context, R.color.comment_name_color));
                                    commentGroup.setReplyCount(commentGroup.getReplyCount() + 1);
                                    ToastHelper.getInstance(context).showToast(context.getString(R.string.like_success));
                                } else {
                                    commentGroup.setLiked(false);
                                    imIsLike.setImageResource(R.drawable.detailspage_default_good);
                                    tvLikeCount.setTextColor(ContextCompat.getColor(context, R.color.comment_time_color));
                                    commentGroup.setReplyCount(commentGroup.getReplyCount() - 1);
                                    ToastHelper.getInstance(context)
                                            .showToast(context.getString(R.string.unlike_success));
                                }
                                // Both branches end here, so the label always shows the updated
                                // count.
                                tvLikeCount.setText(Integer.toString(commentGroup.getReplyCount()));

                                // 打点
                                NullSafeProperties properties = new NullSafeProperties();
                                // Recorded after the flip, so isLike reports the new state.
                                properties.put("isLike", commentGroup.isLiked());
                                TrackerImpl.getInstance(context).trackKVEvent("feeds_article_comment_like", properties);
                            } else {
                                // A reply with success false only shows a toast; the group and
                                // views are left unchanged.
                                ToastHelper.getInstance(context).showToast(context.getString(R.string.like_failed));
                            }
                        }
                    });
        }
    }

    /**
     * Holder for the show-more parent row. Its bindData sets nothing, so the row keeps the layout
     * as inflated.
     */
    static class GroupShowMoreViewHolder extends BaseGroupViewHolder {

        GroupShowMoreViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(Context context, ArticleGroup group) {
        }
    }

    /**
     * tvDivide is bound, but bindData leaves it as the layout defines it.
     */
    static class HotDiviteViewHolder extends BaseGroupViewHolder {

        @BindView(R.id.tv_divide)
        TextView tvDivide;

        HotDiviteViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(Context context, ArticleGroup group) {

        }
    }

    /**
     * Header row with no bound fields and an empty bindData.
     */
    static class CommentHeaderViewHolder extends BaseGroupViewHolder {

        CommentHeaderViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(Context context) {
        }
    }

    /**
     * Base for every parent holder. It binds the annotated fields of the concrete subclass as soon
     * as the row view is passed in.
     */
    static class BaseGroupViewHolder extends ParentViewHolder<ArticleGroup, CommentItem> {

        /**
         * Keeps the same row view that was passed to the superclass constructor.
         */
        View itemView;

        BaseGroupViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The fields are filled here, inside the base constructor, so they are ready before
            // any subclass constructor body or bindData call runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setExpanded(boolean expand) {
            // The requested value is ignored and false is passed to the base, so the holder's
            // expanded flag stays false whatever the adapter asks.
            super.setExpanded(false);
        }

    }
}
