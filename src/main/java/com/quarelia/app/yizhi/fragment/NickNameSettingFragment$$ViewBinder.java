/*
 * Binds NickNameSettingFragment's action bar, nickname field and delete button to its fields, and
 * routes clicks on the delete, back and save views to its single onClick. The unbinder keeps its
 * own references to those three clicked views so it can detach their listeners. Back and save have
 * no field on the target, so these references are the only way to reach them.
 */
package com.quarelia.app.yizhi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quarelia.app.yizhi.R;

public class NickNameSettingFragment$$ViewBinder<T extends NickNameSettingFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NickNameSettingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    // The target field is typed View, so no cast is needed.
    target.mActionBar = view;
    view = finder.findRequiredView(source, R.id.et_nick_name_edit, "field 'mETNickName'");
    target.mETNickName = finder.castView(view, R.id.et_nick_name_edit, "field 'mETNickName'");
    view = finder.findRequiredView(source, R.id.ib_nick_name_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = finder.castView(view, R.id.ib_nick_name_delete, "field 'mDelete'");
    unbinder.deleteView = view;
    // Butterknife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_nick_name_save, "method 'onClick'");
    unbinder.saveView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    return unbinder;
  }

  protected NickNameSettingUnbinder<T> createUnbinder(T target) {
    return new NickNameSettingUnbinder<>(target);
  }

  protected static class NickNameSettingUnbinder<T extends NickNameSettingFragment> implements Unbinder {
    private T target;

    View deleteView;

    View backView;

    View saveView;

    protected NickNameSettingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mActionBar = null;
      target.mETNickName = null;
      // Listeners are detached through the unbinder's own view references, which stay valid even
      // after the target's fields are nulled.
      deleteView.setOnClickListener(null);
      target.mDelete = null;
      backView.setOnClickListener(null);
      saveView.setOnClickListener(null);
    }
  }
}
