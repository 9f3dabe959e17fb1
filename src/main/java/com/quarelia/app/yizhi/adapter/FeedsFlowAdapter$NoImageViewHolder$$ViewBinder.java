/*
 * Binds the title and summary text views of the no-image holder on top of the shared action-bar
 * views, and clears them again on unbind. The small-image binder extends this one, so its layout
 * must carry these two ids as well.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class FeedsFlowAdapter$NoImageViewHolder$$ViewBinder<T extends FeedsFlowAdapter.NoImageViewHolder> extends FeedsFlowAdapter$MoreActionViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The concrete unbinder comes from this class's createUnbinder override, reached through the
    // parent chain.
    NoImageViewHolderUnbinder<T> unbinder = (NoImageViewHolderUnbinder<T>) super.bind(finder, target, source);
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvSummary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'"), R.id.tv_summary, "field 'tvSummary'");
    return unbinder;
  }

  @Override
  protected NoImageViewHolderUnbinder<T> createUnbinder(T target) {
    return new NoImageViewHolderUnbinder<T>(target);
  }

  protected static class NoImageViewHolderUnbinder<T extends FeedsFlowAdapter.NoImageViewHolder> extends MoreActionViewHolderUnbinder<T> {
    protected NoImageViewHolderUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindViews(T target) {
      super.unbindViews(target);
      target.tvTitle = null;
      target.tvSummary = null;
    }
  }
}
