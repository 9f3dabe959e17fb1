/*
 * Wires PasswordModifyFragment's views to its fields and handler methods, and undoes that wiring
 * later. bind looks up each required view in source, stores the cast view in the target's field,
 * attaches a listener that forwards events to the target, and records the raw view in a Bindings
 * object. That object is returned as the Unbinder, so unbind can later null the same fields and
 * detach the listeners from the same views. bind must run before unbind, and unbind works only
 * once per bind.
 */
package com.quarelia.app.yizhi.login;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

/**
 * Keeps no state between calls: everything a binding needs later lives in the Bindings returned
 * from bind, so one instance can bind several targets.
 */
public class PasswordModifyFragment$$ViewBinder<T extends PasswordModifyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each view can be recorded in it as soon as it is found; subclasses can
    // supply their own Bindings through createBindings.
    Bindings<T> unbinder = createBindings(target);
    View view;
    // The scroll view gets a field but no listener, so Bindings keeps no reference to it and
    // unbinding only clears the field.
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    // The description string names every field and method that depends on this view, so a missing
    // id is reported in terms of them.
    view = finder.findRequiredView(source, R.id.et_password1, "field 'mETPassword1', method 'onFocusChange', and method 'afterPassword1TextChanged'");
    target.mETPassword1 = finder.castView(view, R.id.et_password1, "field 'mETPassword1'");
    unbinder.passwordInput1 = view;
    // Both password inputs share the target's onFocusChange, which tells them apart by view id.
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPassword1TextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password2, "field 'mETPassword2', method 'onFocusChange', and method 'afterPassword2TextChanged'");
    target.mETPassword2 = finder.castView(view, R.id.et_password2, "field 'mETPassword2'");
    unbinder.passwordInput2 = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPassword2TextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear1, "field 'mIVClear1' and method 'onClick'");
    target.mIVClear1 = finder.castView(view, R.id.iv_clear1, "field 'mIVClear1'");
    unbinder.clearButton1 = view;
    // DebouncingOnClickListener calls doClick and drops a click that arrives before the previous
    // one has been re-enabled on the main thread, so a rapid double tap reaches target.onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear2, "field 'mIVClear2' and method 'onClick'");
    target.mIVClear2 = finder.castView(view, R.id.iv_clear2, "field 'mIVClear2'");
    unbinder.clearButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_password_watch1, "field 'mCBPasswordWatch1' and method 'onCheckedChanged'");
    target.mCBPasswordWatch1 = finder.castView(view, R.id.cb_password_watch1, "field 'mCBPasswordWatch1'");
    unbinder.watchToggle1 = view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
        // castParam turns the CompoundButton argument into the CheckBox type the target method
        // declares; the name and index arguments identify the parameter if that cast fails.
        target.onCheckedChanged(finder.<android.widget.CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_password_watch2, "field 'mCBPasswordWatch2' and method 'onCheckedChanged'");
    target.mCBPasswordWatch2 = finder.castView(view, R.id.cb_password_watch2, "field 'mCBPasswordWatch2'");
    unbinder.watchToggle2 = view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
        target.onCheckedChanged(finder.<android.widget.CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    // The back and confirm buttons have no field on the target, so only their listener is set and
    // the view is kept for unbinding.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    unbinder.confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder return a Bindings subclass whose unbindViews does extra
   * cleanup.
   */
  protected Bindings<T> createBindings(T target) {
    return new Bindings<>(target);
  }

  /**
   * Holds the target plus every view that received a listener, so unbinding can reach them after
   * bind has returned.
   */
  protected static class Bindings<T extends PasswordModifyFragment> implements Unbinder {
    private T target;

    View passwordInput1;

    View passwordInput2;

    View clearButton1;

    View clearButton2;

    View watchToggle1;

    View watchToggle2;

    View backButton;

    View confirmButton;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the cleared flag: it is set to null once unbinding finishes, so a second
      // call throws instead of touching the views again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      target = null;
    }

    /**
     * Clears each target field and detaches the listener from each view that bind gave one,
     * following the order bind used.
     */
    protected void unbindViews(T target) {
      target.mScrollView = null;

      passwordInput1.setOnFocusChangeListener(null);
      ((TextView) passwordInput1).addTextChangedListener(null);
      target.mETPassword1 = null;

      passwordInput2.setOnFocusChangeListener(null);
      ((TextView) passwordInput2).addTextChangedListener(null);
      target.mETPassword2 = null;

      clearButton1.setOnClickListener(null);
      target.mIVClear1 = null;

      clearButton2.setOnClickListener(null);
      target.mIVClear2 = null;

      ((android.widget.CompoundButton) watchToggle1).setOnCheckedChangeListener(null);
      target.mCBPasswordWatch1 = null;

      ((android.widget.CompoundButton) watchToggle2).setOnCheckedChangeListener(null);
      target.mCBPasswordWatch2 = null;

      backButton.setOnClickListener(null);
      confirmButton.setOnClickListener(null);
    }
  }
}
