/*
 * Connects PasswordLoginFragment's fields and handler methods to an inflated layout, and later
 * undoes that. bind looks up each required view by id and casts it into the fragment field where
 * one exists. It then attaches listeners that forward focus, text, check and click events to the
 * fragment's handlers. Each view given a listener is kept in a BindingHolder, which bind returns
 * as the Unbinder; its unbind clears those listeners and nulls the fragment's fields, and may run
 * only once.
 */
package com.quarelia.app.yizhi.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class PasswordLoginFragment$$ViewBinder<T extends PasswordLoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so each view can be recorded as soon as it is bound.
    // createBinding is protected, so a subclass of this binder can supply its own holder.
    BindingHolder bindingHolder = createBinding(target);
    View view;
    // findRequiredView fails when the id is not in the source, and the description string names
    // the field and methods that needed the view. The same view gets both a focus listener and a
    // text watcher.
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mETPhoneNumber', method 'onFocusChange', and method 'afterNumberTextChanged'");
    target.mETPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mETPhoneNumber'");
    bindingHolder.phoneNumberView = view;
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only afterTextChanged forwards anything; the other two TextWatcher callbacks stay empty.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterNumberTextChanged(p0);
      }
    });
    // The password field reports focus to the same onFocusChange as the phone field, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.et_password, "field 'mETPassword', method 'onFocusChange', and method 'afterCodeTextChanged'");
    target.mETPassword = finder.castView(view, R.id.et_password, "field 'mETPassword'");
    bindingHolder.passwordView = view;
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterCodeTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_number, "field 'mIVClearNumber' and method 'onClick'");
    target.mIVClearNumber = finder.castView(view, R.id.iv_clear_number, "field 'mIVClearNumber'");
    bindingHolder.clearNumberView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_password, "field 'mIVClearPassword' and method 'onClick'");
    target.mIVClearPassword = finder.castView(view, R.id.iv_clear_password, "field 'mIVClearPassword'");
    bindingHolder.clearPasswordView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view is only assigned to the fragment field; it gets no listener, so the holder
    // does not keep it.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    // The check box, login, code login, reset password and back views have no fragment field. The
    // holder keeps them only so unbind can remove their listeners.
    view = finder.findRequiredView(source, R.id.cb_password_watch, "method 'onCheckedChanged'");
    bindingHolder.passwordWatchBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam turns the CompoundButton into the CheckBox that onCheckedChanged declares,
        // naming the method and parameter in the error if the cast fails.
        target.onCheckedChanged(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    bindingHolder.loginButton = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    bindingHolder.codeLoginView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset_password, "method 'onClick'");
    bindingHolder.resetPasswordView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    bindingHolder.backButtonView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return bindingHolder;
  }

  protected BindingHolder<T> createBinding(T target) {
    return new BindingHolder(target);
  }

  /**
   * Keeps every view that received a listener, plus the target, so the bindings can be torn down
   * after bind has returned.
   */
  protected static class BindingHolder<T extends PasswordLoginFragment> implements Unbinder {
    View phoneNumberView;

    View passwordView;

    View clearNumberView;

    View clearPasswordView;

    View passwordWatchBox;

    View loginButton;

    View codeLoginView;

    View resetPasswordView;

    View backButtonView;

    private T target;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after release, so a second unbind throws instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears the focus, click and check listeners set in bind and nulls the fragment's view
     * fields.
     */
    protected void releaseViews(T target) {
      phoneNumberView.setOnFocusChangeListener(null);
      ((TextView) phoneNumberView).addTextChangedListener(null);
      target.mETPhoneNumber = null;

      passwordView.setOnFocusChangeListener(null);
      ((TextView) passwordView).addTextChangedListener(null);
      target.mETPassword = null;

      clearNumberView.setOnClickListener(null);
      target.mIVClearNumber = null;

      clearPasswordView.setOnClickListener(null);
      target.mIVClearPassword = null;

      // mScrollView had no listener set in bind, so only the field is cleared.
      target.mScrollView = null;

      ((CompoundButton)passwordWatchBox).setOnCheckedChangeListener(null);
      loginButton.setOnClickListener(null);
      codeLoginView.setOnClickListener(null);
      resetPasswordView.setOnClickListener(null);
      backButtonView.setOnClickListener(null);
    }
  }
}
