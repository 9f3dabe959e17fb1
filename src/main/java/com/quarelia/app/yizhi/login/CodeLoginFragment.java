/*
 * Drives the phone-number and verification-code login screen. Text and focus callbacks on the two
 * inputs toggle the clear icons, recolor the send-code label and remember the last focused input.
 * When the soft keyboard appears, a global layout listener scrolls to the bottom and refocuses
 * that input. Requesting a code disables the label, runs a 60-second SendCodeTimer and calls
 * ApiClient; submitting hands phone and code to the hosting LoginActivity, and the outcome arrives
 * later as an AccountEvent observed from onCreateView on. onDestroyView undoes this setup: it
 * removes the layout listener, cancels any timer and calls unsubscribeAll.
 */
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
import android.widget.Button;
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
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.model.AccountEvent;
import com.quarelia.app.yizhi.proto.AccountProtos;
import com.quarelia.app.yizhi.utils.ToastHelper;

import rx.android.schedulers.AndroidSchedulers;

public class CodeLoginFragment extends BaseLoginFragment {

  /**
   * Format string that SendCodeTimer.onTick fills with the whole seconds left.
   */
  @BindString(R.string.send_again_with_time)
  String mSendAgain;

  @BindView(R.id.et_phone_number)
  EditText mETPhoneNumber;

  @BindView(R.id.et_verification_code)
  EditText mETVerificationCode;

  @BindView(R.id.tv_send_verification_code)
  TextView mTVSendCode;

  @BindView(R.id.btn_login_and_register)
  Button mBtnLoginAndRegister;

  @BindView(R.id.iv_clear_number)
  ImageView mIVClearNumber;

  @BindView(R.id.iv_clear_code)
  ImageView mIVClearCode;

  @BindView(R.id.scrollView)
  ScrollView mScrollView;

  /**
   * Set only by newInstance and kept in a plain field rather than arguments, so a fragment the
   * framework recreates starts with it null and shows no prefill.
   */
  private String phoneNumber;
  /**
   * The input that last gained focus; null until one does, and left unchanged when an input loses
   * focus.
   */
  private EditText focusedInput;
  /**
   * Created on the first send and reused afterwards; stays null if no code was requested.
   */
  private SendCodeTimer sendCodeTimer;

  public static CodeLoginFragment newInstance(String phoneNumber) {
    CodeLoginFragment fragment = new CodeLoginFragment();
    fragment.phoneNumber = phoneNumber;
    return fragment;
  }

  @Override
  public void onPause() {
    super.onPause();
    trackPageEnd("page_code_login");
  }

  @Override
  public void onResume() {
    super.onResume();
    trackPageStart("page_code_login");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_code_login, container, false);
    // Binding must come before setupListeners, which uses the bound mScrollView and
    // mETPhoneNumber.
    unbinder = ButterKnife.bind(this, view);
    setupListeners();
    // Subscribing here means login results are handled only while this view exists; onDestroyView
    // releases the subscription.
    observeLoginResult();
    return view;
  }

  private void setupListeners() {
    // Returning true consumes every touch, so the ScrollView never scrolls by finger; only
    // fullScroll in layoutListener moves it.
    mScrollView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
      }
    });
    // Registered on the activity's decor view, which outlives this fragment's view, so it must be
    // removed in onDestroyView() or it keeps running against a dead fragment.
    getActivity().getWindow().getDecorView().getViewTreeObserver()
        .addOnGlobalLayoutListener(layoutListener);
    // setText fires afterNumberTextChanged, so an 11-digit prefill at once shows the clear icon
    // and the valid send color.
    if (!TextUtils.isEmpty(this.phoneNumber)) {
      mETPhoneNumber.setText(this.phoneNumber);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    getActivity().getWindow().getDecorView().getViewTreeObserver()
        .removeOnGlobalLayoutListener(layoutListener);
    // The timer only exists once a code was sent; cancelling stops ticks that would otherwise
    // write to views after they are destroyed.
    if (sendCodeTimer != null) {
      sendCodeTimer.cancel();
    }
    unsubscribeAll();
  }

  /**
   * Held in a field so the same instance can be passed to removeOnGlobalLayoutListener in
   * onDestroyView.
   */
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
        // Height difference seen on the previous layout pass, kept between passes.
        int lastKeyboardHeight = 0;

        @Override
        public void onGlobalLayout() {
          View rootView = getActivity().getWindow().getDecorView();
          // r will be populated with the coordinates of the area
          // that is still visible.
          Rect r = new Rect();
          rootView.getWindowVisibleDisplayFrame(r);

          final int visibleHeight = r.bottom - r.top;
          // For example, a 1920 px decor view with a visible frame of 1080 px gives 840, which
          // counts as a keyboard.
          int heightDiff = rootView.getHeight() - visibleHeight;
          // a height difference above 200px is taken as a shown soft keyboard
          if (heightDiff > 200) {
            // Reacting only when the difference changes avoids scrolling on every layout pass
            // while the keyboard stays open at the same height.
            if (heightDiff != lastKeyboardHeight) {
              mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
              if (focusedInput != null) {
                focusedInput.requestFocus();
              }
            }
          }
          // Updated on every pass, including when the keyboard hides, so reopening it later counts
          // as a change and scrolls again.
          lastKeyboardHeight = heightDiff;
        }
      };

  @OnTextChanged(value = R.id.et_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void afterNumberTextChanged(Editable editable) {
    String number = editable.toString();
    if (!TextUtils.isEmpty(number)) {
      mIVClearNumber.setVisibility(View.VISIBLE);
      // Exactly 11 characters marks the number as complete: 11 gives the valid color, while 10 or
      // 12 give the invalid color and the initial label.
      if (number.length() == 11) {
        mTVSendCode.setTextColor(getResources().getColor(R.color.send_btn_valid_color));
      } else {
        mTVSendCode.setTextColor(getResources().getColor(R.color.send_btn_invalid_color));
        // This resets the label during a countdown as well, but the next onTick overwrites it;
        // clickability is never changed here.
        mTVSendCode.setText(R.string.send_verification_code);
      }
    } else {
      mIVClearNumber.setVisibility(View.GONE);
      mTVSendCode.setTextColor(getResources().getColor(R.color.send_btn_invalid_color));
      mTVSendCode.setText(R.string.send_verification_code);
    }
  }

  @OnTextChanged(value = R.id.et_verification_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void afterCodeTextChanged(Editable editable) {
    String code = editable.toString();
    if (!TextUtils.isEmpty(code)) {
      mIVClearCode.setVisibility(View.VISIBLE);
    } else {
      mIVClearCode.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.ib_back, R.id.iv_clear_number, R.id.iv_clear_code, R.id.tv_send_verification_code,
      R.id.tv_password_login, R.id.btn_login_and_register})
  void onClick(View view) {
    // Each id matches a click binding set up in the view binder.
    switch (view.getId()) {
      case R.id.ib_back:
        // getWhereFrom can be null, in which case concatenation yields an event name ending in
        // "null".
        trackEvent("login_cancel_" + loginActivity.getWhereFrom());
        loginActivity.finish();
        break;
      case R.id.iv_clear_number:
        mETPhoneNumber.setText("");
        break;
      case R.id.iv_clear_code:
        mETVerificationCode.setText("");
        break;
      case R.id.tv_send_verification_code:
        trackEvent("login_send_code_" + loginActivity.getWhereFrom());
        sendVerificationCode();
        break;
      case R.id.tv_password_login:
        trackEvent("login_switch_psd_" + loginActivity.getWhereFrom());
        // Passes the current text, possibly empty, so the password screen can prefill it.
        loginActivity.navigateToPasswordLogin(mETPhoneNumber.getText().toString());
        break;
      case R.id.btn_login_and_register:
        trackEvent("login_click_login_" + loginActivity.getWhereFrom());
        attemptCodeLogin();
        break;
    }
  }

  @OnFocusChange({R.id.et_phone_number, R.id.et_verification_code})
  void onFocusChange(View view, boolean isFocus) {
    switch (view.getId()) {
      case R.id.et_phone_number:
        if (isFocus) {
          focusedInput = mETPhoneNumber;
        }
        break;
      case R.id.et_verification_code:
        if (isFocus) {
          focusedInput = mETVerificationCode;
        }
        break;
    }
  }

  /**
   * Only emptiness is checked, not length; nothing comes back from codeLogin, and the result
   * arrives through the AccountEvent subscription.
   */
  private void attemptCodeLogin() {
    String phoneNumber = mETPhoneNumber.getText().toString();
    if (TextUtils.isEmpty(phoneNumber)) {
      ToastHelper.getInstance(getActivity()).showToast(R.string.input_valid_phone_number);
      return;
    }

    String code = mETVerificationCode.getText().toString();
    if (TextUtils.isEmpty(code)) {
      ToastHelper.getInstance(getActivity()).showToast(R.string.verification_code_can_not_null);
      return;
    }
    loginActivity.codeLogin(phoneNumber, code);
  }

  private void sendVerificationCode() {
    String phoneNumber = mETPhoneNumber.getText().toString();
    // Sending needs only a non-empty number; the 11-digit rule affects the label color, not
    // whether the request is made.
    if (TextUtils.isEmpty(phoneNumber)) {
      ToastHelper.getInstance(getActivity()).showToast(R.string.input_valid_phone_number);
      return;
    }

    // The label is disabled before the request is made, and nothing in the request's result
    // re-enables it; only the timer's onFinish does.
    mTVSendCode.setTextColor(ContextCompat.getColor(getActivity(),
        R.color.send_btn_invalid_color));
    mTVSendCode.setClickable(false);
    // Cancelling before start restarts a reused timer at the full 60 seconds.
    if (sendCodeTimer == null) {
      sendCodeTimer = new SendCodeTimer(60 * 1000, 1000);
    } else {
      sendCodeTimer.cancel();
    }
    sendCodeTimer.start();

    // observeOn moves handling to the main thread so that toasts run there; the subscription is
    // released by unsubscribeAll in onDestroyView.
    addSubscription(
        ApiClient.getInstance().fetchAccountInfo(getActivity(), phoneNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultSubscriber<AccountProtos.ActionStatus>() {
              @Override
              public void onNext(AccountProtos.ActionStatus actionStatus) {
                handleSendCodeResult(actionStatus);
              }

              public void handleSendCodeResult(AccountProtos.ActionStatus actionStatus) {
                // Code 200 is treated as success and shows nothing; other codes are mapped by
                // LoginHelper, and an empty message shows nothing either.
                if (actionStatus.getCode() != 200) {
                  String errorMessage = LoginHelper.getErrorMessage(getActivity(), actionStatus.getCode());
                  if (!TextUtils.isEmpty(errorMessage)) {
                    ToastHelper.getInstance(getActivity()).showToast(errorMessage);
                  }
                }
              }
            }));
  }

  private void observeLoginResult() {
    addSubscription(
        RxEventBus.getInstance().observe(AccountEvent.class)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultSubscriber<AccountEvent>() {
              @Override
              public void onNext(AccountEvent event) {
                handleLoginEvent(event);
              }

              public void handleLoginEvent(AccountEvent event) {
                // Only events whose position is 1 are read as a result; any other position just
                // shows login_failed.
                if (event.getPosition() == 1) {
                  AccountProtos.UserAccount userAccount = event.getAccount();
                  // The message is looked up for every count, including 200, so a non-empty
                  // message is shown before the branches below run.
                  String errorMessage = LoginHelper.getErrorMessage(getActivity(), userAccount.getCount());
                  if (!TextUtils.isEmpty(errorMessage)) {
                    ToastHelper.getInstance(getActivity()).showToast(errorMessage);
                  }
                  // On 200 the keyboard is hidden before navigating: an inactive account goes to
                  // password setting, and any other account closes the activity.
                  if (userAccount.getCount() == 200) {
                    hideKeyboard();
                    if (!userAccount.getActive()) {
                      loginActivity.navigateToPasswordSetting();
                    } else {
                      loginActivity.finish();
                    }
                  } else if (userAccount.getCount() == 40001) {
                    ToastHelper.getInstance(getActivity())
                        .showToast(getString(R.string.login_code_error));
                  } else {
                    ToastHelper.getInstance(getActivity())
                        .showToast(R.string.login_failed);
                  }
                } else {
                  ToastHelper.getInstance(getActivity())
                      .showToast(R.string.login_failed);
                }
              }
            })
    );
  }

  /**
   * An inner class that writes to the fragment's label, which is why onDestroyView cancels it.
   */
  private class SendCodeTimer extends CountDownTimer {

    SendCodeTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Integer division floors: 59,800 ms left shows 59.
      mTVSendCode.setText(String.format(mSendAgain, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
      // Once the countdown ends, the resend label, valid color and clickability are restored
      // together.
      mTVSendCode.setText(getResources().getString(R.string.send_again));
      mTVSendCode.setTextColor(ContextCompat.getColor(getActivity(),
          R.color.send_btn_valid_color));
      mTVSendCode.setClickable(true);
    }
  }
}
