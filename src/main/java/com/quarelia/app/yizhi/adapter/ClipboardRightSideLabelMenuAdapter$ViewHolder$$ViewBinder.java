/*
 * Connects a right-side label menu row to its holder. bind finds the required checkbox by id,
 * casts it into cbLabel and returns an unbinder that holds the same target. unbind nulls cbLabel
 * and then its own target, so a second unbind call throws instead of acting twice.
 */
package com.quarelia.app.yizhi.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class ClipboardRightSideLabelMenuAdapter$ViewHolder$$ViewBinder<T extends ClipboardRightSideLabelMenuAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name is the description used in the error raised when the id is absent from
    // the row layout.
    target.cbLabel = finder.castView(finder.findRequiredView(source, R.id.cb_label, "field 'cbLabel'"), R.id.cb_label, "field 'cbLabel'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ClipboardRightSideLabelMenuAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.cbLabel = null;
    }
  }
}
