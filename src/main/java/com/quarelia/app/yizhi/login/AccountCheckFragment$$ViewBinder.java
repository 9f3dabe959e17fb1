package com.quarelia.app.yizhi.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

/**
 * Binds the fragment's views, listeners and string resource, and returns a holder that undoes
 * them.
 */
public class AccountCheckFragment$$ViewBinder<T extends AccountCheckFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    BindingHolder<T> holder = createHolder(target);
    View view;
    // findRequiredView fails at bind time when the layout lacks the id; the description names what
    // the missing view was meant for.
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mETPhoneNumber', method 'onFocusChange', and method 'afterNumberTextChanged'");
    target.mETPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mETPhoneNumber'");
    holder.etPhoneNumberView = view;
    // The same focus handler serves both fields; the fragment tells them apart by view id.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
      public void afterTextChanged(Editable editable) {
        target.afterNumberTextChanged(editable);
      }
    });
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'mETVerificationCode', method 'onFocusChange', and method 'afterCodeTextChanged'");
    target.mETVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'mETVerificationCode'");
    holder.etVerificationCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
      public void afterTextChanged(Editable editable) {
        target.afterCodeTextChanged(editable);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTVSendCode' and method 'onClick'");
    target.mTVSendCode = finder.castView(view, R.id.tv_send_verification_code, "field 'mTVSendCode'");
    holder.sendCodeView = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so one tap sends at most
    // one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_number, "field 'mIVClearNumber' and method 'onClick'");
    target.mIVClearNumber = finder.castView(view, R.id.iv_clear_number, "field 'mIVClearNumber'");
    holder.clearNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_code, "field 'mIVClearCode' and method 'onClick'");
    target.mIVClearCode = finder.castView(view, R.id.iv_clear_code, "field 'mIVClearCode'");
    holder.clearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view has no handlers, so the holder keeps no reference to it.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    // Submit and back have no fields in the fragment; only their listeners are bound.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    holder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    holder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Read once at bind time, so a later configuration change is not picked up until the next
    // bind.
    target.mSendAgain = finder.getContext(source).getResources().getString(R.string.send_again_with_time);
    return holder;
  }

  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Keeps each view that received a listener so unbind can detach them again.
   */
  protected static class BindingHolder<T extends AccountCheckFragment> implements Unbinder {
    View etPhoneNumberView;

    View etVerificationCodeView;

    View sendCodeView;

    View clearNumberView;

    View clearCodeView;

    View submitView;

    View backView;

    private T target;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears the fragment's view fields so it does not keep the old view tree after it is gone.
     */
    protected void unbindViews(T target) {
      etPhoneNumberView.setOnFocusChangeListener(null);
      ((TextView) etPhoneNumberView).addTextChangedListener(null);
      target.mETPhoneNumber = null;
      etVerificationCodeView.setOnFocusChangeListener(null);
      ((TextView) etVerificationCodeView).addTextChangedListener(null);
      target.mETVerificationCode = null;
      sendCodeView.setOnClickListener(null);
      target.mTVSendCode = null;
      clearNumberView.setOnClickListener(null);
      target.mIVClearNumber = null;
      clearCodeView.setOnClickListener(null);
      target.mIVClearCode = null;
      target.mScrollView = null;
      submitView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
