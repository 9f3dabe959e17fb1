/*
 * Binds the about screen's views to an AboutFragment and wires its logout button and logo to the
 * fragment's handlers. bind looks up each required view by id, stores it in the target's field or
 * in a Bindings object, and attaches debounced click and long-click listeners that forward to the
 * fragment. The returned Bindings keeps the target and the two listener-bearing views, so that
 * unbind can null the fields and detach every listener it attached.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The binding object is created first so the click-bearing views can be recorded on it as they
    // are found.
    Bindings<T> unbinder = createBinding(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so a missing
    // view stops binding at once.
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.actionbar_title, "field 'mTVTitle'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = view;
    view = finder.findRequiredView(source, R.id.rl_logout, "field 'mLogoutView'");
    target.mLogoutView = finder.castView(view, R.id.rl_logout, "field 'mLogoutView'");
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    // Only views carrying listeners are kept here; clearFields needs them to detach the listeners.
    unbinder.logoutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_app_logo, "method 'onClickLogo' and method 'onLogoLongClick'");
    unbinder.logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogo(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The fragment's return value is handed back to Android; true consumes the press, so no
        // click follows the long press.
        return target.onLogoLongClick();
      }
    });
    return unbinder;
  }

  protected Bindings<T> createBinding(T target) {
    return new Bindings<T>(target);
  }

  protected static class Bindings<T extends AboutFragment> implements Unbinder {
    private T target;

    View logoutButton;

    View logoView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Each Bindings unbinds once; a second call finds target null and throws.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mTVTitle = null;
      target.mActionBar = null;
      target.mLogoutView = null;

      this.logoutButton.setOnClickListener(null);
      this.logoView.setOnClickListener(null);
      this.logoView.setOnLongClickListener(null);
    }
  }
}
