/*
 * Completes the image chain for the three-image holder: the large-image binder sets the first
 * thumbnail, the two-image binder the second, and this one adds the third. Its unbinder clears the
 * third after the inherited fields.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

public class FeedsFlowAdapter$ThreeImagesViewHolder$$ViewBinder<T extends FeedsFlowAdapter.ThreeImagesViewHolder> extends FeedsFlowAdapter$TwoImagesViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // super.bind walks the whole chain down to the base binder before the third thumbnail is
    // looked up.
    ThreeImagesViewHolderUnbinder<T> unbinder = (ThreeImagesViewHolderUnbinder<T>) super.bind(finder, target, source);
    target.sdvThumbnail3 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_thumbnail3, "field 'sdvThumbnail3'"), R.id.sdv_thumbnail3, "field 'sdvThumbnail3'");
    return unbinder;
  }

  @Override
  protected ThreeImagesViewHolderUnbinder<T> createUnbinder(T target) {
    return new ThreeImagesViewHolderUnbinder<T>(target);
  }

  protected static class ThreeImagesViewHolderUnbinder<T extends FeedsFlowAdapter.ThreeImagesViewHolder> extends TwoImagesViewHolderUnbinder<T> {
    protected ThreeImagesViewHolderUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindViews(T target) {
      super.unbindViews(target);
      target.sdvThumbnail3 = null;
    }
  }
}
