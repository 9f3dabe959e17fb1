/*
 * Adds the single content text view of the text-only holder to the shared action-bar bindings. Its
 * unbinder clears that field after the inherited ones.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class FeedsFlowAdapter$OnlyTextViewHolder$$ViewBinder<T extends FeedsFlowAdapter.OnlyTextViewHolder> extends FeedsFlowAdapter$MoreActionViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    OnlyTextViewHolderUnbinder<T> unbinder = (OnlyTextViewHolderUnbinder<T>) super.bind(finder, target, source);
    // A layout without tv_content makes this lookup fail at bind time instead of leaving the field
    // null.
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  @Override
  protected OnlyTextViewHolderUnbinder<T> createUnbinder(T target) {
    return new OnlyTextViewHolderUnbinder<T>(target);
  }

  protected static class OnlyTextViewHolderUnbinder<T extends FeedsFlowAdapter.OnlyTextViewHolder> extends MoreActionViewHolderUnbinder<T> {
    protected OnlyTextViewHolderUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindViews(T target) {
      super.unbindViews(target);
      target.tvContent = null;
    }
  }
}
