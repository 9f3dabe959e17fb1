/*
 * Connects the policy screen to its layout. bind finds the web view, the action bar and the back
 * button, casts the first two into the fragment's fields, and sends debounced back clicks to
 * onIBtnToolbarNavigationIconClicked. The returned PolicyBindings holds the back button, so unbind
 * can clear the fields and detach its listener, once.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class PolicyFragment$$ViewBinder<T extends PolicyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    PolicyFragment$$ViewBinder.PolicyBindings<T> viewBinding = createBindings(target);
    View view;
    view = finder.findRequiredView(source, R.id.wv_policy, "field 'mWVPolicy'");
    // castView converts the view to the field's declared type: WebView here, and LinearLayout for
    // the action bar on the next lookup.
    target.mWVPolicy = finder.castView(view, R.id.wv_policy, "field 'mWVPolicy'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onIBtnToolbarNavigationIconClicked'");
    viewBinding.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIBtnToolbarNavigationIconClicked();
      }
    });
    return viewBinding;
  }

  protected PolicyBindings<T> createBindings(T target) {
    return new PolicyBindings<T>(target);
  }

  protected static class PolicyBindings<T extends PolicyFragment> implements Unbinder {
    private T target;

    View backButton;

    protected PolicyBindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Rejects a second unbind, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mWVPolicy = null;
      target.mActionBar = null;

      // Detaching the listener keeps clicks from reaching the fragment after its fields are
      // cleared.
      backButton.setOnClickListener(null);
    }
  }
}
