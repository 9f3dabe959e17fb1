/*
 * Routes the two buttons of a Permission2Dialog layout to onOkClick and onSettingClick through
 * debouncing listeners. The views are kept in the returned Holder so unbind can remove those
 * listeners later.
 */
package com.quarelia.app.yizhi.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class Permission2Dialog$$ViewBinder<T extends Permission2Dialog> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Holder<T> unbinder = createBinder(target);
    View view;
    // findRequiredView raises an error naming onOkClick if btn_ok is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    unbinder.okView = view;
    // The handlers take no View, so the clicked view is not passed on.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting, "method 'onSettingClick'");
    unbinder.settingView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    return unbinder;
  }

  protected Holder<T> createBinder(T target) {
    return new Holder<>(target);
  }

  protected static class Holder<T extends Permission2Dialog> implements Unbinder {
    private T dialog;

    View okView;

    View settingView;

    protected Holder(T target) {
      this.dialog = target;
    }

    /**
     * unbind works once; the nulled dialog reference makes a repeat call throw.
     */
    @Override public final void unbind() {
      if (dialog == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(dialog);
      dialog = null;
    }

    /**
     * Only the listeners are cleared; the target argument is not read.
     */
    protected void unbind(T target) {
      okView.setOnClickListener(null);
      settingView.setOnClickListener(null);
    }
  }
}
