/*
 * Connects the label checkbox of the feeds-label list holder to its field and disconnects it. bind
 * looks the checkbox up by id in the source, casts it and stores it on the target, then returns an
 * unbinder that nulls that field.
 */
package com.quarelia.app.yizhi.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

// Generated code from Butter Knife. Do not modify!
public class FeedsLabelListAdapter$ViewHolder$$ViewBinder<T extends FeedsLabelListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    FeedsLabelListAdapter$ViewHolder$$ViewBinder.ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.mLabel = finder.castView((View) finder.findRequiredView(source, R.id.cb_label, "field 'mLabel'"), R.id.cb_label, "field 'mLabel'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends FeedsLabelListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeat call, because the first unbind sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears the single field that bind assigns; an overriding subclass can clear more.
     */
    protected void unbindViews(T target) {
      target.mLabel = null;
    }
  }
}
