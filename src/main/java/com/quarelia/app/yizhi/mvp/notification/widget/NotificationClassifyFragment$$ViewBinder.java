/*
 * Binds NotificationClassifyFragment's view fields and click handlers from a layout root and
 * returns an Unbinder that undoes the binding. bind looks up each required view by id through the
 * Finder, stores the style toggle and the action bar into the fragment, and wires four clickable
 * views to the fragment's single onClick. The Unbinder keeps those four views so unbind can later
 * null the fragment fields and detach their listeners. unbind may run only once.
 */
package com.quarelia.app.yizhi.mvp.notification.widget;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class NotificationClassifyFragment$$ViewBinder<T extends NotificationClassifyFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field or method when an id is absent from the
   * layout, so a layout missing any of these ids makes bind fail instead of leaving a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NotificationClassifyFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mTBNotificationStyleSwitch = finder.castView(
        finder.findRequiredView(source, R.id.tb_notification_style_switch, "field 'mTBNotificationStyleSwitch'"),
        R.id.tb_notification_style_switch, "field 'mTBNotificationStyleSwitch'");
    target.mActionbar = finder.findRequiredView(source, R.id.rl_main_title, "field 'mActionbar'");
    unbinder.settingButton = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished handling the previous one, so a quick double tap on any of these views reaches
    // onClick once.
    unbinder.settingButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.deleteButton = finder.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    unbinder.deleteButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.searchButton = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    unbinder.searchButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.styleContainer = finder.findRequiredView(source, R.id.rl_notification_style_container, "method 'onClick'");
    unbinder.styleContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own Unbinder subclass that clears extra
   * fields.
   */
  protected NotificationClassifyFragmentUnbinder<T> createUnbinder(T target) {
    return new NotificationClassifyFragmentUnbinder<>(target);
  }

  protected static class NotificationClassifyFragmentUnbinder<T extends NotificationClassifyFragment> implements Unbinder {
    private T target;

    View settingButton;

    View deleteButton;

    View searchButton;

    View styleContainer;

    protected NotificationClassifyFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already null and throws, so callers must call unbind exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mTBNotificationStyleSwitch = null;
      target.mActionbar = null;

      settingButton.setOnClickListener(null);
      deleteButton.setOnClickListener(null);
      searchButton.setOnClickListener(null);
      styleContainer.setOnClickListener(null);
    }
  }
}
