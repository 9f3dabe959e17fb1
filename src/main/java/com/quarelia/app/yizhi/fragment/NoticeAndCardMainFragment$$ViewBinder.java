/*
 * Binds the three tab views of NoticeAndCardMainFragment from its inflated layout into the
 * fragment's fields. It returns an Unbinder that later nulls those fields. bind looks up each
 * required id through the Finder, casts the view and assigns it. The returned BindingHolder keeps
 * the fragment until unbind clears the same three fields.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class NoticeAndCardMainFragment$$ViewBinder<T extends NoticeAndCardMainFragment>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder comes from createUnbinder so a subclass can supply its own. It is returned only
    // after all three fields have been set.
    BindingHolder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'mTabGroup'");
    target.mTabGroup = finder.castView(view, R.id.rg_tab, "field 'mTabGroup'");
    view = finder.findRequiredView(source, R.id.rb_notice, "field 'mTabNotice'");
    target.mTabNotice = finder.castView(view, R.id.rb_notice, "field 'mTabNotice'");
    view = finder.findRequiredView(source, R.id.rb_card, "field 'mTabCard'");
    target.mTabCard = finder.castView(view, R.id.rb_card, "field 'mTabCard'");
    return unbinder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  protected static class BindingHolder<T extends NoticeAndCardMainFragment> implements Unbinder {
    private T target;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mTabGroup = null;
      target.mTabNotice = null;
      target.mTabCard = null;
    }
  }
}
