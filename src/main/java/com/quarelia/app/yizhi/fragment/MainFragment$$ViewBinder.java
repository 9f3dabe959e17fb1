/*
 * Wires the tab strip, pager and return-to-top label of MainFragment's layout into its fields by
 * id, casting each view to the field's type, and returns an unbinder that nulls those fields
 * again. The quoted field names only label the error raised when a required view is missing from
 * the layout.
 */
package com.quarelia.app.yizhi.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.widget.NoScrollViewPager;

public class MainFragment$$ViewBinder<T extends MainFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MainFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_return_to_top, "field 'mReturnToTop'");
    target.mReturnToTop = finder.castView(view, R.id.tv_return_to_top, "field 'mReturnToTop'");
    return unbinder;
  }

  protected MainFragmentUnbinder<T> createUnbinder(T target) {
    return new MainFragmentUnbinder<>(target);
  }

  protected static class MainFragmentUnbinder<T extends MainFragment> implements Unbinder {
    private T target;

    protected MainFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mReturnToTop = null;
    }
  }
}
