/*
 * Connects a BaseViewHolder to its layout: bind finds the container view by id, casts it and
 * stores it in the holder, then returns an unbinder that later clears that field. Subclass binders
 * extend both this class and its unbinder, each adding its own views on top.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class FeedsFlowAdapter$BaseViewHolder$$ViewBinder<T extends FeedsFlowAdapter.BaseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable factory, so a subclass binder gets its own unbinder
    // type back from this call.
    BaseViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.llContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
    return unbinder;
  }

  protected BaseViewHolderUnbinder<T> createUnbinder(T target) {
    return new BaseViewHolderUnbinder<T>(target);
  }

  protected static class BaseViewHolderUnbinder<T extends FeedsFlowAdapter.BaseViewHolder> implements Unbinder {
    private T target;

    protected BaseViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.llContainer = null;
    }
  }
}
