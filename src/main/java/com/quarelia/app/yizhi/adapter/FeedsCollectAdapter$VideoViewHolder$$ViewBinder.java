/*
 * Binds the title, the two summary views and the video player of a video row, after the
 * action-area binder has filled the shared fields. It repeats the title and summary lookups of the
 * large-image binder instead of extending it. A video layout therefore needs those ids as well as
 * the player.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import uk.co.deanwild.flowtextview.FlowTextView;

public class FeedsCollectAdapter$VideoViewHolder$$ViewBinder<T extends FeedsCollectAdapter.VideoViewHolder> extends FeedsCollectAdapter$MoreActionViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The downcast depends on super.bind creating the unbinder through the override below.
        VideoViewHolderUnbinder<T> inner$ViewBinder = (VideoViewHolderUnbinder<T>) super.bind(finder, target, source);
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ftvSummary = (FlowTextView) finder.castView((View) finder.findRequiredView(source, R.id.ftv_summary, "field 'ftvSummary'"), R.id.ftv_summary, "field 'ftvSummary'");
        target.tvSummary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'"), R.id.tv_summary, "field 'tvSummary'");
        // The player is a required view like the others, so a layout without gsy_video_player
        // cannot be bound.
        target.gsyVideoPlayer = (StandardGSYVideoPlayer) finder.castView((View) finder.findRequiredView(source, R.id.gsy_video_player, "field 'gsyVideoPlayer'"), R.id.gsy_video_player, "field 'gsyVideoPlayer'");
        return inner$ViewBinder;
    }

    @Override
    protected VideoViewHolderUnbinder<T> createUnbinder(T t) {
        return new VideoViewHolderUnbinder<>(t);
    }

    protected static class VideoViewHolderUnbinder<T extends FeedsCollectAdapter.VideoViewHolder> extends MoreActionViewHolderUnbinder<T> {
        protected VideoViewHolderUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Inherited fields are cleared first, then the title, the summaries and the player
            // reference.
            super.unbind(target);
            target.tvTitle = null;
            target.ftvSummary = null;
            target.tvSummary = null;
            target.gsyVideoPlayer = null;
        }
    }
}
