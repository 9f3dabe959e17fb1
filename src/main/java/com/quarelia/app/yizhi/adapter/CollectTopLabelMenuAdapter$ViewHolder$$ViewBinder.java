/*
 * Wires the four row views of the collect-label menu holder to its fields and clears them again.
 * bind looks up each id in the source view, casts it to the field's type and stores it on the
 * target. It then returns an unbinder holding that same target, whose unbind nulls those four
 * fields.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

// Generated code from Butter Knife. Do not modify!
public class CollectTopLabelMenuAdapter$ViewHolder$$ViewBinder<T extends CollectTopLabelMenuAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and holds this target, so the fields assigned below are exactly
    // the ones it later clears.
    CollectTopLabelMenuAdapter$ViewHolder$$ViewBinder.ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.mLabel = finder.castView((View) finder.findRequiredView(source, R.id.tv_label, "field 'mLabel'"), R.id.tv_label, "field 'mLabel'");
    target.mCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'mCount'"), R.id.tv_count, "field 'mCount'");
    target.mDelete = finder.castView((View) finder.findRequiredView(source, R.id.iv_label_delete, "field 'mDelete'"), R.id.iv_label_delete, "field 'mDelete'");
    target.mLabelContainer = finder.castView((View) finder.findRequiredView(source, R.id.rl_label_container, "field 'mLabelContainer'"), R.id.rl_label_container, "field 'mLabelContainer'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends CollectTopLabelMenuAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder releases its views
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference means this unbinder no longer keeps the holder reachable.
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear extra fields; it has to cover every field that
     * bind assigns.
     */
    protected void unbindViews(T target) {
      target.mLabel = null;
      target.mCount = null;
      target.mDelete = null;
      target.mLabelContainer = null;
    }
  }
}
