/*
 * Extends the no-image binding with one thumbnail view for the small-image holder. A bound holder
 * then has the action-bar views, title, summary and this image. Unbinding clears parent levels
 * first, as in bind.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class FeedsFlowAdapter$SmallImageViewHolder$$ViewBinder<T extends FeedsFlowAdapter.SmallImageViewHolder> extends FeedsFlowAdapter$NoImageViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SmallImageViewHolderUnbinder<T> unbinder = (SmallImageViewHolderUnbinder<T>) super.bind(finder, target, source);
    // Bound last, after the title and summary set by the no-image binder.
    target.sdvThumbnail = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_thumbnail, "field 'sdvThumbnail'"), R.id.sdv_thumbnail, "field 'sdvThumbnail'");
    return unbinder;
  }

  @Override
  protected SmallImageViewHolderUnbinder<T> createUnbinder(T target) {
    return new SmallImageViewHolderUnbinder<T>(target);
  }

  protected static class SmallImageViewHolderUnbinder<T extends FeedsFlowAdapter.SmallImageViewHolder> extends NoImageViewHolderUnbinder<T> {
    protected SmallImageViewHolderUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindViews(T target) {
      super.unbindViews(target);
      target.sdvThumbnail = null;
    }
  }
}
