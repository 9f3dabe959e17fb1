/*
 * Binds the single tvDivide field of HotDiviteViewHolder to the view with id tv_divide and returns
 * an Unbinder that nulls it again.
 */
package com.quarelia.app.yizhi.mvp.feedarticle.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class GroupViewHolder$HotDiviteViewHolder$$ViewBinder<T extends GroupViewHolder.HotDiviteViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    HotDiviteViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The id is written with an underscore and the field without, so the failure text names the
    // field.
    view = finder.findRequiredView(source, R.id.tv_divide, "field 'tvDivide'");
    target.tvDivide = finder.castView(view, R.id.tv_divide, "field 'tvDivide'");
    return unbinder;
  }

  protected HotDiviteViewHolderUnbinder<T> createUnbinder(T target) {
    return new HotDiviteViewHolderUnbinder<>(target);
  }

  protected static class HotDiviteViewHolderUnbinder<T extends GroupViewHolder.HotDiviteViewHolder> implements Unbinder {
    private T target;

    protected HotDiviteViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.tvDivide = null;
    }
  }
}
