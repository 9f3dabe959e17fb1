/*
 * Adds the second thumbnail to the large-image binding for the two-image holder, and clears it on
 * unbind after the inherited fields. The three-image binder extends this one, so its layout needs
 * this id too.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class FeedsFlowAdapter$TwoImagesViewHolder$$ViewBinder<T extends FeedsFlowAdapter.TwoImagesViewHolder> extends FeedsFlowAdapter$LargeImageViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    TwoImagesViewHolderUnbinder<T> unbinder = (TwoImagesViewHolderUnbinder<T>) super.bind(finder, target, source);
    // As with every required lookup here, a missing or wrongly typed view fails at once rather
    // than leaving the field null.
    target.sdvThumbnail2 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_thumbnail2, "field 'sdvThumbnail2'"), R.id.sdv_thumbnail2, "field 'sdvThumbnail2'");
    return unbinder;
  }

  @Override
  protected TwoImagesViewHolderUnbinder<T> createUnbinder(T target) {
    return new TwoImagesViewHolderUnbinder<T>(target);
  }

  protected static class TwoImagesViewHolderUnbinder<T extends FeedsFlowAdapter.TwoImagesViewHolder> extends LargeImageViewHolderUnbinder<T> {
    protected TwoImagesViewHolderUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindViews(T target) {
      super.unbindViews(target);
      target.sdvThumbnail2 = null;
    }
  }
}
