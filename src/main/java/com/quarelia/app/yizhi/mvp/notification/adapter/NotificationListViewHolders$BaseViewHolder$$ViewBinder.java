/*
 * Fills a BaseViewHolder's four divider and content view fields by looking up their ids in the row
 * view, and returns an unbinder that sets them back to null.
 */
package com.quarelia.app.yizhi.mvp.notification.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class NotificationListViewHolders$BaseViewHolder$$ViewBinder<T extends NotificationListViewHolders.BaseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is overridden by the subclass binders, so this returns their unbinder type
    // and their casts of super.bind succeed.
    BaseViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the layout lacks the id, so every row layout used with these
    // holders must contain all four.
    target.topTimelineDivider = finder.findRequiredView(source, R.id.top_divider, "field 'topTimelineDivider'");
    target.bottomTimelineDivider = finder.findRequiredView(source, R.id.bottom_divider, "field 'bottomTimelineDivider'");
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.mContentView = finder.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    return unbinder;
  }

  protected BaseViewHolderUnbinder<T> createUnbinder(T target) {
    return new BaseViewHolderUnbinder<>(target);
  }

  protected static class BaseViewHolderUnbinder<T extends NotificationListViewHolders.BaseViewHolder> implements Unbinder {
    private T target;

    protected BaseViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the target is dropped after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    protected void clearFields(T target) {
      target.topTimelineDivider = null;
      target.bottomTimelineDivider = null;
      target.divider = null;
      target.mContentView = null;
    }
  }
}
