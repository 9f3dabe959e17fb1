/*
 * Connects a collection right-side label menu row to its holder. bind finds the required checkbox
 * by id, casts it into cbLabel and returns an unbinder holding the same target. unbind nulls
 * cbLabel and then its target, so a second call throws.
 */
package com.quarelia.app.yizhi.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class CollectRightLabelMenuAdapter$ViewHolder$$ViewBinder<T extends CollectRightLabelMenuAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name labels the error raised if the row layout lacks this id.
    target.cbLabel = finder.castView(finder.findRequiredView(source, R.id.cb_label, "field 'cbLabel'"), R.id.cb_label, "field 'cbLabel'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends CollectRightLabelMenuAdapter.ViewHolder> implements Unbinder {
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
