/*
 * Binds the video holder's title, its two alternative summary views and the video player on top of
 * the shared action-bar views. It repeats the large-image binder's text fields but extends the
 * action-bar binder directly, so it binds no thumbnail view. The unbinder clears these four fields
 * after the inherited ones.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import uk.co.deanwild.flowtextview.FlowTextView;

public class FeedsFlowAdapter$VideoViewHolder$$ViewBinder<T extends FeedsFlowAdapter.VideoViewHolder> extends FeedsFlowAdapter$MoreActionViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    VideoViewHolderUnbinder<T> unbinder = (VideoViewHolderUnbinder<T>) super.bind(finder, target, source);
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ftvSummary = (FlowTextView) finder.castView((View) finder.findRequiredView(source, R.id.ftv_summary, "field 'ftvSummary'"), R.id.ftv_summary, "field 'ftvSummary'");
    target.tvSummary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'"), R.id.tv_summary, "field 'tvSummary'");
    // castView checks the view against the field type, so the layout's view with this id must be a
    // StandardGSYVideoPlayer.
    target.gsyVideoPlayer = (StandardGSYVideoPlayer) finder.castView((View) finder.findRequiredView(source, R.id.gsy_video_player, "field 'gsyVideoPlayer'"), R.id.gsy_video_player, "field 'gsyVideoPlayer'");
    return unbinder;
  }

  @Override
  protected VideoViewHolderUnbinder<T> createUnbinder(T target) {
    return new VideoViewHolderUnbinder<T>(target);
  }

  protected static class VideoViewHolderUnbinder<T extends FeedsFlowAdapter.VideoViewHolder> extends MoreActionViewHolderUnbinder<T> {
    protected VideoViewHolderUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindViews(T target) {
      // Inherited fields are cleared first, then the four fields this level bound.
      super.unbindViews(target);
      target.tvTitle = null;
      target.ftvSummary = null;
      target.tvSummary = null;
      target.gsyVideoPlayer = null;
    }
  }
}
