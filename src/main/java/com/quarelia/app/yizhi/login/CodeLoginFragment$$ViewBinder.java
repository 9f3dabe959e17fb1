/*
 * Connects CodeLoginFragment's annotated fields and handlers to the views of an inflated layout,
 * and returns an Unbinder that later disconnects them. For each id, bind finds the view and casts
 * it. Where a field is named, it stores the view in the fragment's field. It attaches focus, text
 * or click listeners that forward into the fragment, and records the view in a ViewUnbinder. Last,
 * it loads the resend-countdown string. The ViewUnbinder keeps its own reference to every view
 * that got a listener, so unbind can clear those listeners and null the fragment's fields; unbind
 * may run once per bind.
 */
package com.quarelia.app.yizhi.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
 * T lets the same binder serve subclasses of CodeLoginFragment, because every listener calls back
 * through the typed target.
 */
public class CodeLoginFragment$$ViewBinder<T extends CodeLoginFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created first so that each view can be recorded in it as soon as it is
        // found.
        CodeLoginFragment$$ViewBinder.ViewUnbinder<T> unbinder = createHolder(target);
        View view;
        // findRequiredView throws if the id is not under source; the quoted description only feeds
        // that error message, naming the field and methods that needed the view.
        view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mETPhoneNumber', method 'onFocusChange', and method 'afterNumberTextChanged'");
        // castView checks the type and throws with the given description if the view is not an
        // EditText.
        target.mETPhoneNumber = (EditText) finder.castView(view, R.id.et_phone_number, "field 'mETPhoneNumber'");
        unbinder.phoneNumberView = view;
        // Both inputs share one focus handler, and the fragment tells them apart by view id.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {
            }

            @Override public void afterTextChanged(Editable p0) {
                target.afterNumberTextChanged(p0);
            }
        });
        // The local view variable is reused for each lookup; the listeners capture target, not
        // view, so reassigning it is harmless.
        view = finder.findRequiredView(source, R.id.et_verification_code, "field 'mETVerificationCode', method 'onFocusChange', and method 'afterCodeTextChanged'");
        target.mETVerificationCode = (EditText) finder.castView(view, R.id.et_verification_code, "field 'mETVerificationCode'");
        unbinder.verificationCodeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {
            }

            @Override public void afterTextChanged(Editable p0) {
                target.afterCodeTextChanged(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTVSendCode' and method 'onClick'");
        target.mTVSendCode = (TextView) finder.castView(view, R.id.tv_send_verification_code, "field 'mTVSendCode'");
        unbinder.sendCodeView = view;
        // DebouncingOnClickListener forwards to doClick and drops clicks that follow too closely,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login_and_register, "field 'mBtnLoginAndRegister' and method 'onClick'");
        target.mBtnLoginAndRegister = (Button) finder.castView(view, R.id.btn_login_and_register, "field 'mBtnLoginAndRegister'");
        unbinder.loginAndRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear_number, "field 'mIVClearNumber' and method 'onClick'");
        target.mIVClearNumber = (ImageView) finder.castView(view, R.id.iv_clear_number, "field 'mIVClearNumber'");
        unbinder.clearNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear_code, "field 'mIVClearCode' and method 'onClick'");
        target.mIVClearCode = (ImageView) finder.castView(view, R.id.iv_clear_code, "field 'mIVClearCode'");
        unbinder.clearCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The scroll view gets a field but no listener, so it is not recorded in the unbinder.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
        // Bound for its click only: no fragment field is set, but the view is kept in the unbinder
        // so its listener can be cleared.
        view = finder.findRequiredView(source, R.id.tv_password_login, "method 'onClick'");
        unbinder.passwordLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Read through source's context on every bind; SendCodeTimer fills this format string with
        // the seconds left.
        target.mSendAgain = finder.getContext(source).getResources().getString(R.string.send_again_with_time);
        return unbinder;
    }

    protected ViewUnbinder<T> createHolder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * Holds the bound fragment and each view that received a listener; a non-null fragment means
     * the bindings are still live.
     */
    static protected class ViewUnbinder<T extends CodeLoginFragment> implements Unbinder {
        private T fragment;

        View phoneNumberView;
        View verificationCodeView;
        View sendCodeView;
        View loginAndRegisterView;
        View clearNumberView;
        View clearCodeView;
        View passwordLoginView;
        View backView;

        protected ViewUnbinder(final T fragment) {
            this.fragment = fragment;
        }

        @Override public final void unbind() {
            // A second unbind, or one after the fragment was cleared, fails here instead of
            // touching stale views.
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // clearViews runs before the fragment is nulled, because it needs the fragment to null
            // its fields.
            clearViews(fragment);
            fragment = null;
        }

        /**
         * Works on the stored View references rather than the fragment's fields, so listeners are
         * cleared on the same objects that received them.
         */
        protected void clearViews(T fragment) {
            phoneNumberView.setOnFocusChangeListener(null);
            ((TextView) phoneNumberView).addTextChangedListener(null);
            fragment.mETPhoneNumber = null;

            verificationCodeView.setOnFocusChangeListener(null);
            ((TextView) verificationCodeView).addTextChangedListener(null);
            fragment.mETVerificationCode = null;

            sendCodeView.setOnClickListener(null);
            fragment.mTVSendCode = null;

            loginAndRegisterView.setOnClickListener(null);
            fragment.mBtnLoginAndRegister = null;

            clearNumberView.setOnClickListener(null);
            fragment.mIVClearNumber = null;

            clearCodeView.setOnClickListener(null);
            fragment.mIVClearCode = null;

            // The scroll view had no listener, so only its field is nulled.
            fragment.mScrollView = null;

            // These two views have no fragment field, so only their click listeners are cleared.
            passwordLoginView.setOnClickListener(null);
            backView.setOnClickListener(null);
        }
    }
}
