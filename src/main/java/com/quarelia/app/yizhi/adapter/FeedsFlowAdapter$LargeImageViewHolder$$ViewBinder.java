/*
 * Binds the large-image holder's views. The inherited chain first fills the container and
 * action-bar fields, then this binder adds the title, both summary views and the first thumbnail.
 * The matching unbinder clears the parent's fields before its own, so one unbind call releases
 * every view the chain bound. The two-image binder builds on this one.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;

import uk.co.deanwild.flowtextview.FlowTextView;

public class FeedsFlowAdapter$LargeImageViewHolder$$ViewBinder<T extends FeedsFlowAdapter.LargeImageViewHolder> extends FeedsFlowAdapter$MoreActionViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because the base bind gets its unbinder from createUnbinder, which this class
    // overrides to return a LargeImageViewHolderUnbinder.
    LargeImageViewHolderUnbinder<T> unbinder = (LargeImageViewHolderUnbinder<T>) super.bind(finder, target, source);
    // findRequiredView fails if the layout lacks this id, so every layout bound through this
    // binder must contain all four views.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ftvSummary = (FlowTextView) finder.castView((View) finder.findRequiredView(source, R.id.ftv_summary, "field 'ftvSummary'"), R.id.ftv_summary, "field 'ftvSummary'");
    target.tvSummary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'"), R.id.tv_summary, "field 'tvSummary'");
    target.sdvThumbnail1 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_thumbnail1, "field 'sdvThumbnail1'"), R.id.sdv_thumbnail1, "field 'sdvThumbnail1'");
    return unbinder;
  }

  @Override
  protected LargeImageViewHolderUnbinder<T> createUnbinder(T target) {
    return new LargeImageViewHolderUnbinder<T>(target);
  }

  protected static class LargeImageViewHolderUnbinder<T extends FeedsFlowAdapter.LargeImageViewHolder> extends MoreActionViewHolderUnbinder<T> {
    protected LargeImageViewHolderUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindViews(T target) {
      super.unbindViews(target);
      target.tvTitle = null;
      target.ftvSummary = null;
      target.tvSummary = null;
      target.sdvThumbnail1 = null;
    }
  }
}
