/*
 * Binds the eleven views shared by every feed row with source, comment, like and status controls,
 * on top of the container bound by the base binder. Every row binder except the base one extends
 * this one, directly or through another, so these fields are set before any row-specific view. Its
 * unbinder clears the same eleven fields after the base field, keeping bind and unbind symmetric.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class FeedsFlowAdapter$MoreActionViewHolder$$ViewBinder<T extends FeedsFlowAdapter.MoreActionViewHolder> extends FeedsFlowAdapter$BaseViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // super.bind runs first, so the container is already set before these lookups. createUnbinder
    // is resolved on the concrete binder, which makes the cast valid for subclass binders too.
    MoreActionViewHolderUnbinder<T> unbinder = (MoreActionViewHolderUnbinder<T>) super.bind(finder, target, source);
    // Each lookup throws if the id is missing. Every layout inflated for a MoreActionViewHolder
    // subclass therefore has to include all eleven ids, even those the holder's constructor then
    // hides.
    target.llMoreAction = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_more_action, "field 'llMoreAction'"), R.id.ll_more_action, "field 'llMoreAction'");
    target.sdvAvatar = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
    target.tvFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'"), R.id.tv_from, "field 'tvFrom'");
    target.ivFeedsStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_feeds_status, "field 'ivFeedsStatus'"), R.id.iv_feeds_status, "field 'ivFeedsStatus'");
    target.tvComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.cbLike = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_like, "field 'cbLike'"), R.id.cb_like, "field 'cbLike'");
    target.tvUnlike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unlike, "field 'tvUnlike'"), R.id.tv_unlike, "field 'tvUnlike'");
    target.tvCollectTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_collect_time, "field 'tvCollectTime'"), R.id.tv_collect_time, "field 'tvCollectTime'");
    target.ivDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'");
    target.space1 = (Space) finder.castView((View) finder.findRequiredView(source, R.id.space1, "field 'space1'"), R.id.space1, "field 'space1'");
    target.tvCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
    return unbinder;
  }

  @Override
  protected MoreActionViewHolderUnbinder<T> createUnbinder(T target) {
    return new MoreActionViewHolderUnbinder<T>(target);
  }

  /**
   * Adds this level's fields to the clearing chain, and subclass unbinders extend it the same way.
   */
  protected static class MoreActionViewHolderUnbinder<T extends FeedsFlowAdapter.MoreActionViewHolder> extends BaseViewHolderUnbinder<T> {
    protected MoreActionViewHolderUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindViews(T target) {
      // Parent fields are cleared first, in the same order in which bind set them.
      super.unbindViews(target);
      target.llMoreAction = null;
      target.sdvAvatar = null;
      target.tvFrom = null;
      target.ivFeedsStatus = null;
      target.tvComment = null;
      target.cbLike = null;
      target.tvUnlike = null;
      target.tvCollectTime = null;
      target.ivDelete = null;
      target.space1 = null;
      target.tvCategory = null;
    }
  }
}
