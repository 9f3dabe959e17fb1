/*
 * A password login screen: phone and password fields with clear buttons, a show-password toggle
 * and keyboard-aware scrolling. A valid entry is handed to loginActivity.passwordLogin with the
 * password replaced by its MD5 digest. The fragment then reacts to AccountEvent posts from the
 * event bus: it shows a toast, or finishes the activity on count 200. The layout listener is
 * registered in setupViews and removed in onDestroyView. The event subscription is added with
 * addSubscription and dropped there by unsubscribeAll.
 */
package com.quarelia.app.yizhi.login;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.AccountEvent;
import com.quarelia.app.yizhi.proto.AccountProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Md5Utils;
import com.quarelia.app.yizhi.utils.ToastHelper;

import rx.android.schedulers.AndroidSchedulers;

public class PasswordLoginFragment extends BaseLoginFragment {
    @BindView(R.id.et_phone_number)
    EditText mETPhoneNumber;
    @BindView(R.id.et_password)
    EditText mETPassword;
    @BindView(R.id.iv_clear_number)
    ImageView mIVClearNumber;
    @BindView(R.id.iv_clear_password)
    ImageView mIVClearPassword;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Last field that gained focus; the keyboard handler gives focus back to it after scrolling.
     */
    private EditText focusedEditText;
    /**
     * Set only by newInstance; setupViews copies it into the phone field when non-empty.
     */
    private String presetPhone;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Keeps the previous height so a scroll runs once per keyboard appearance, not on every
        // layout pass.
        int lastKeyboardHeight = 0;

        @Override
        public void onGlobalLayout() {
            View rootView = getActivity().getWindow().getDecorView();
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int contentHeight = r.bottom - r.top;
            // Visible frame height subtracted from decor height. Decor 1920 with visible frame
            // 0..1100 gives 820, which counts as the keyboard being shown.
            int keyboardHeight = rootView.getHeight() - contentHeight;

            // A shrink of more than 200px is taken as the soft keyboard being shown
            if (keyboardHeight > 200 && keyboardHeight != lastKeyboardHeight) {
                // fullScroll with FOCUS_DOWN also moves focus to the bottom-most focusable view,
                // so the field the user was typing in is focused again afterwards.
                mScrollView.fullScroll(View.FOCUS_DOWN);
                if (focusedEditText != null) {
                    focusedEditText.requestFocus();
                }
            }
            // Recorded even when 200 or less, so hiding and then reshowing the keyboard scrolls
            // again.
            lastKeyboardHeight = keyboardHeight;
        }
    };


    public static PasswordLoginFragment newInstance(String phoneNumber) {
        PasswordLoginFragment pwLoginFragment = new PasswordLoginFragment();
        pwLoginFragment.presetPhone = phoneNumber;
        return pwLoginFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_login, container, false);
        // Binding must come before setupViews, which uses the bound views; the unbinder is kept in
        // the base class.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        subscribeLoginResult();
        return view;
    }

    private void setupViews() {
        // Returning true consumes every touch on the scroll view, so the user cannot drag it; it
        // moves only through fullScroll in the layout listener.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        if (!TextUtils.isEmpty(presetPhone)) {
            mETPhoneNumber.setText(presetPhone);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener from the activity's decor view. Without this it keeps firing after
        // the fragment's views are gone.
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        unsubscribeAll();
    }

    @OnTextChanged(value = R.id.et_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNumberTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            mIVClearNumber.setVisibility(View.VISIBLE);
        } else {
            mIVClearNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Despite its name, this handles the password field, showing its clear icon only while it
     * holds text.
     */
    @OnTextChanged(value = R.id.et_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterCodeTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            mIVClearPassword.setVisibility(View.VISIBLE);
        } else {
            mIVClearPassword.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_clear_number, R.id.iv_clear_password, R.id.btn_login, R.id.tv_code_login, R.id.tv_reset_password, R.id.ib_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The event name ends with the value from getWhereFrom, so each entry point is
                // tracked separately.
                trackEvent("login_click_login_" + loginActivity.getWhereFrom());
                attemptLogin();
                break;
            case R.id.tv_code_login:
                // Passes the typed phone number, possibly empty, so the code login screen can
                // start from it.
                loginActivity.navigateToCodeLogin(mETPhoneNumber.getText().toString());
                break;
            case R.id.tv_reset_password:
                loginActivity.navigateToAccountCheck();
                break;
            case R.id.ib_back:
                trackEvent("login_cancel_" + loginActivity.getWhereFrom());
                loginActivity.finish();
                break;
            case R.id.iv_clear_number:
                mETPhoneNumber.setText("");
                break;
            case R.id.iv_clear_password:
                mETPassword.setText("");
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged(R.id.cb_password_watch)
    void onCheckedChanged(CheckBox checkBox, boolean isChecked) {
        if (!isChecked) {
            // password is not visible
            mETPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // Checked shows the password as plain text; this method only hides line breaks.
            mETPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Changing the transformation method moves the cursor back to the start position
        int length = (mETPassword.getText() == null) ? 0 : mETPassword.getText().length();
        mETPassword.setSelection(length);
    }

    @OnFocusChange({R.id.et_phone_number, R.id.et_password})
    void onFocusChange(View view, boolean isFocused) {
        switch (view.getId()) {
            case R.id.et_phone_number:
                // Only gaining focus is recorded; losing focus leaves the previous field in place.
                if (isFocused) {
                    focusedEditText = mETPhoneNumber;
                }
                break;
            case R.id.et_password:
                if (isFocused) {
                    focusedEditText = mETPassword;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: empty phone, empty password, password with CJK characters. The first
     * failure shows its toast and stops. The phone number is only checked for being non-empty.
     */
    private void attemptLogin() {
        String phoneNumberText = mETPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumberText)) {
            ToastHelper.getInstance(getActivity()).showToast(R.string.input_valid_phone_number);
            return;
        }
        String passwordText = mETPassword.getText().toString();

        if (TextUtils.isEmpty(passwordText)) {
            ToastHelper.getInstance(getActivity()).showToast(R.string.input_password);
            return;
        }

        if (DeviceUtils.containsCjk(passwordText)) {
            ToastHelper.getInstance(getActivity()).showToast(R.string.password_can_not_contain_chinese);
            return;
        }

        // Only the MD5 digest of the password is passed on; the typed text stays in the field.
        loginActivity.passwordLogin(phoneNumberText, Md5Utils.md5(passwordText));
    }

    private void subscribeLoginResult() {
        // Listens to every AccountEvent on the bus, whatever action produced it, as long as the
        // view exists.
        addSubscription(
                RxEventBus.getInstance().observe(AccountEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DefaultSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleLoginEvent((AccountEvent) o);
                            }

                            public void handleLoginEvent(AccountEvent event) {
                                // 1: a response was received from the login service
                                if (event.getPosition() == 1) {
                                    AccountProtos.UserAccount account = event.getAccount();
                                    // Only position 1 events from LoginService carry an account,
                                    // so reading its count here is limited to that branch.
                                    String errorMessage = LoginHelper.getErrorMessage(getActivity(), account.getCount());

                                    if (!TextUtils.isEmpty(errorMessage)) {
                                        ToastHelper.getInstance(getActivity()).showToast(errorMessage);
                                    }

                                    // Count 200 means success and closes the login activity after
                                    // any message from LoginHelper has been shown.
                                    if (account.getCount() == 200) {
                                        loginActivity.finish();
                                    }

                                } else {
                                    // Position 2 is posted when the request itself failed, so a
                                    // generic failure message is shown.
                                    ToastHelper.getInstance(getActivity()).showToast(R.string.login_failed);
                                }
                            }
                        })
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackPageEnd in onPause under the same page name.
        trackPageStart("page_pw_login");
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("page_pw_login");
    }
}
