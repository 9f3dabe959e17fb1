/*
 * Connects a top label menu row to its holder. bind finds four required views by id (label text,
 * count text, delete icon and container), casts each into its field and returns an unbinder for
 * the same target. unbind nulls all four fields and then the target, so calling it twice throws.
 */
package com.quarelia.app.yizhi.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class ClipboardTopLabelMenuAdapter$ViewHolder$$ViewBinder<T extends ClipboardTopLabelMenuAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails with its quoted field name if the layout lacks that id, so all four ids
    // must exist in the row layout.
    target.mLabel = finder.castView(finder.findRequiredView(source, R.id.tv_label, "field 'mLabel'"), R.id.tv_label, "field 'mLabel'");
    target.mCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'mCount'"), R.id.tv_count, "field 'mCount'");
    target.mDelete = finder.castView(finder.findRequiredView(source, R.id.iv_label_delete, "field 'mDelete'"), R.id.iv_label_delete, "field 'mDelete'");
    target.mLabelContainer = finder.castView(finder.findRequiredView(source, R.id.rl_label_container, "field 'mLabelContainer'"), R.id.rl_label_container, "field 'mLabelContainer'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ClipboardTopLabelMenuAdapter.ViewHolder> implements Unbinder {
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
      target.mLabel = null;
      target.mCount = null;
      target.mDelete = null;
      target.mLabelContainer = null;
    }
  }
}
