/*
 * Binds the action bar title and the action bar view of PersonalDataSettingFragment and returns a
 * BindingHolder whose unbind nulls both fields. No listeners are bound, so unbinding only clears
 * fields, and a second unbind throws.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class PersonalDataSettingFragment$$ViewBinder<T extends PersonalDataSettingFragment>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.actionbar_title, "field 'mTVTitle'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    // The action bar is stored as a plain View, so no cast is needed.
    target.mActionBar = view;
    return unbinder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  protected static class BindingHolder<T extends PersonalDataSettingFragment> implements Unbinder {
    private T target;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mTVTitle = null;
      target.mActionBar = null;
    }
  }
}
