package com.quarelia.app.yizhi.login;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.AccountEvent;
import com.quarelia.app.yizhi.proto.AccountProtos;
import com.quarelia.app.yizhi.utils.ToastHelper;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Login according to phone number
 */

public class AccountCheckFragment extends BaseLoginFragment {

    @BindView(R.id.et_phone_number) EditText mETPhoneNumber;
    @BindView(R.id.et_verification_code) EditText mETVerificationCode;
    @BindView(R.id.tv_send_verification_code) TextView mTVSendCode;
    @BindView(R.id.iv_clear_number) ImageView mIVClearNumber;
    @BindView(R.id.iv_clear_code) ImageView mIVClearCode;
    @BindView(R.id.scrollView) ScrollView mScrollView;
    @BindString(R.string.send_again_with_time) String mSendAgain;

    private EditText focusedEditText;
    private SendCodeTimer sendCodeTimer;

    public static AccountCheckFragment newInstance() {
        return new AccountCheckFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_check, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        checkAccountStatus();
        return view;
    }

    private void setupViews() {
        // Swallowing every touch keeps the user from scrolling; only fullScroll below moves the
        // view.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // disable scroll
                return true;
            }
        });
        // listen on keyboard
        getActivity().getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
        mETPhoneNumber.post(new Runnable() {
            @Override
            public void run() {
                mETPhoneNumber.requestFocus();
            }
        });
    }

    /**
     * Treats a visible-frame shrink of more than 200 px as an open soft keyboard and scrolls the
     * form above it once per height change.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {
        int lastKeyboardHeight;

        @Override
        public void onGlobalLayout() {
            final View decorView = getActivity().getWindow().getDecorView();
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int displayHeight = rect.bottom - rect.top;
            int height = decorView.getHeight();
            // Example: a 1920 px decor view with a 1100 px visible frame gives 820, taken as a
            // keyboard.
            int keyboardHeight = height - displayHeight;
            if (keyboardHeight > 200) {
                // Layout passes with an unchanged keyboard height do nothing, so the view is not
                // scrolled again on every pass.
                if (keyboardHeight != lastKeyboardHeight) {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    if (focusedEditText != null) {
                        // Focus is requested again because fullScroll can move focus away from the
                        // field being typed in.
                        focusedEditText.requestFocus();
                    }
                }
            }
            // Updated even below the threshold, so closing and reopening the keyboard scrolls
            // again.
            lastKeyboardHeight = keyboardHeight;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must undo the registration in setupViews; the listener stays on the Activity's window
        // and touches this fragment's views.
        getActivity().getWindow().getDecorView().getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
    }

    @OnTextChanged(value = R.id.et_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNumberTextChanged(Editable s) {
        String number = s.toString();
        if (!TextUtils.isEmpty(number)) {
            mIVClearNumber.setVisibility(View.VISIBLE);
            // Only an 11-character number turns the send button to the valid colour; the click is
            // not blocked by length.
            if (number.length() == 11) {
                mTVSendCode.setTextColor(
                        getResources().getColor(R.color.send_btn_valid_color));
            } else {
                mTVSendCode.setTextColor(
                        getResources().getColor(R.color.send_btn_invalid_color));
                // Editing the number back to an invalid length resets the label even while a
                // countdown is still updating it.
                mTVSendCode.setText(R.string.send_verification_code);
            }
        } else {
            mIVClearNumber.setVisibility(View.GONE);
            mTVSendCode.setTextColor(
                    getResources().getColor(R.color.send_btn_invalid_color));
            mTVSendCode.setText(R.string.send_verification_code);
        }
    }

    @OnTextChanged(value = R.id.et_verification_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterCodeTextChanged(Editable s) {
        String code = s.toString();
        if (!TextUtils.isEmpty(code)) {
            mIVClearCode.setVisibility(View.VISIBLE);
        } else {
            mIVClearCode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ib_back, R.id.iv_clear_number, R.id.iv_clear_code,
            R.id.tv_send_verification_code, R.id.btn_submit
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                navigateBack();
                break;
            case R.id.iv_clear_number:
                mETPhoneNumber.setText("");
                break;
            case R.id.iv_clear_code:
                mETVerificationCode.setText("");
                break;
            case R.id.tv_send_verification_code:
                sendVerificationCode();
                break;
            case R.id.btn_submit:
                submitLogin();
                break;
        }
    }

    @OnFocusChange({R.id.et_phone_number, R.id.et_verification_code})
    void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_phone_number:
                if (hasFocus) {
                    focusedEditText = mETPhoneNumber;
                }
                break;
            case R.id.et_verification_code:
                if (hasFocus) {
                    focusedEditText = mETVerificationCode;
                }
                break;
        }
    }

    private void submitLogin() {
        String phoneNumber = mETPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastHelper.getInstance(getActivity()).showToast(R.string.input_valid_phone_number);
            return;
        }
        String verificationCode = mETVerificationCode.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastHelper.getInstance(getActivity()).showToast(R.string.verification_code_can_not_null);
            return;
        }
        loginActivity.codeLogin(phoneNumber, verificationCode);
    }

    private void sendVerificationCode() {
        String phoneNumber = mETPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastHelper.getInstance(getActivity()).showToast(R.string.input_valid_phone_number);
            return;
        }
        // The button stays disabled until the timer's onFinish, even when the request fails.
        mTVSendCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.send_btn_invalid_color));
        mTVSendCode.setClickable(false);
        // One timer is reused; restarting cancels the old countdown so two never update the label
        // together.
        if (sendCodeTimer == null) {
            // 60 seconds in 1-second ticks.
            sendCodeTimer = new SendCodeTimer(60 * 1000, 1000);
        } else {
            sendCodeTimer.cancel();
        }
        sendCodeTimer.start();
        addSubscription(ApiClient.getInstance().fetchAccountInfo(getActivity(), phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object actionStatus) {
                        handleStatus((AccountProtos.ActionStatus) actionStatus);
                    }

                    public void handleStatus(AccountProtos.ActionStatus actionStatus) {
                        // 200 is the success code; other codes are shown only when LoginHelper has
                        // a message for them.
                        if (actionStatus.getCode() != 200) {
                            String errorMsg = LoginHelper.getErrorMessage(getActivity(), actionStatus.getCode());
                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastHelper.getInstance(getActivity()).showToast(errorMsg);
                            }
                        }
                    }
                }));
    }

    private class SendCodeTimer extends CountDownTimer {

        SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, so the label counts 59, 58 and so on; mSendAgain must hold one
            // integer placeholder.
            mTVSendCode.setText(String.format(mSendAgain, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mTVSendCode.setText(getResources().getString(R.string.send_again));
            mTVSendCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.send_btn_valid_color));
            mTVSendCode.setClickable(true);
        }
    }

    /**
     * Listens for account events from the bus for as long as the subscription is held.
     */
    private void checkAccountStatus() {
        addSubscription(RxEventBus.getInstance().observe(AccountEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleAccountEvent((AccountEvent) o);
                    }

                    public void handleAccountEvent(AccountEvent event) {
                        // Only position 1 with code 200 moves on to the password screen; another
                        // code, or a failed request (position 2), shows a failure toast.
                        if (event.getPosition() == 1) {
                            int code = event.getAccount().getCode();
                            if (code == 200) {
                                ((LoginActivity) getActivity()).navigateToPasswordModify();
                            } else {
                                ToastHelper.getInstance(getActivity()).showToast(R.string.check_failed);
                            }
                        } else {
                            ToastHelper.getInstance(getActivity()).showToast(R.string.check_failed);
                        }
                    }
                }));
    }

}
