/*
 * Screen where the user sets a new password by typing it twice. onCreateView binds the views and
 * registers two things: a layout listener on the activity's decor view, and a subscription to
 * AccountEvent. When the soft keyboard height changes, the layout listener scrolls the form to the
 * bottom and refocuses the input that onFocusChange last recorded. Confirming validates both
 * entries, hashes the first and passes the token and hash to loginActivity.passwordSetting. The
 * outcome arrives later as an AccountEvent, which shows a toast and, on success, opens the main
 * screen.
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
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.AccountEvent;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Md5Utils;
import com.quarelia.app.yizhi.utils.ToastHelper;

public class PasswordModifyFragment extends BaseLoginFragment {

  @BindView(R.id.scrollView)
  ScrollView mScrollView;
  @BindView(R.id.et_password1)
  EditText mETPassword1;
  @BindView(R.id.et_password2)
  EditText mETPassword2;
  @BindView(R.id.iv_clear1)
  ImageView mIVClear1;
  @BindView(R.id.iv_clear2)
  ImageView mIVClear2;
  @BindView(R.id.cb_password_watch1)
  CheckBox mCBPasswordWatch1;
  @BindView(R.id.cb_password_watch2)
  CheckBox mCBPasswordWatch2;

  /**
   * Input that most recently gained focus, or null until one does. fullScroll can move focus to
   * another view, so the layout listener restores focus from this field.
   */
  private EditText currentEditText;
  /**
   * Runs on every layout pass of the window; lastKeyboardHeight remembers the previous measurement
   * so scrolling happens only when the hidden height changes.
   */
  private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    int lastKeyboardHeight;

    @Override
    public void onGlobalLayout() {
      View decorView = getActivity().getWindow().getDecorView();
      Rect windowFrame = new Rect();
      decorView.getWindowVisibleDisplayFrame(windowFrame);
      int visibleHeight = windowFrame.bottom - windowFrame.top;
      // For example, a decor height of 1920 and a visible frame of 1100 give 820, which passes the
      // check below; a difference of 200 or less never triggers a scroll.
      int keyboardHeight = decorView.getHeight() - visibleHeight; // keyboard height

      // When the keyboard opens or changes size, scroll down and keep focus on the active input
      if (keyboardHeight > 200 && keyboardHeight != lastKeyboardHeight) {
        mScrollView.fullScroll(View.FOCUS_DOWN);
        if (currentEditText != null) {
          currentEditText.requestFocus();
        }
      }
      // Recorded even when no scroll happened, so closing the keyboard (0) and reopening it at 820
      // scrolls again.
      lastKeyboardHeight = keyboardHeight;
    }
  };

  public static PasswordModifyFragment newInstance() {
    return new PasswordModifyFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_password_modify, container, false);
    // unbinder is kept for the base class. Binding must come before setupListeners, which uses the
    // bound fields.
    unbinder = ButterKnife.bind(this, root);
    setupListeners();
    subscribeToSettingResult();
    return root;
  }

  private void setupListeners() {
    // Consume touches so the user cannot scroll the form manually
    mScrollView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });

    // Registered on the activity's decor view, which outlives this fragment's views, hence the
    // matching removal in onDestroyView.
    getActivity().getWindow().getDecorView().getViewTreeObserver()
            .addOnGlobalLayoutListener(globalLayoutListener);

    // Posted so focus is requested after the view is attached; the resulting focus change also
    // sets currentEditText through onFocusChange.
    mETPassword1.post(new Runnable() {
      @Override
      public void run() {
        mETPassword1.requestFocus();
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Without this removal the decor view would keep the listener, and through it this fragment,
    // and keep calling it after this view is gone.
    getActivity().getWindow().getDecorView()
            .getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
  }

  @OnTextChanged(value = R.id.et_password1, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void afterPassword1TextChanged(Editable editable) {
    // Shows the clear icon only while the field has text; tapping the icon empties the field,
    // which runs this again and hides the icon.
    if (!TextUtils.isEmpty(editable.toString())) {
      mIVClear1.setVisibility(View.VISIBLE);
    } else {
      mIVClear1.setVisibility(View.GONE);
    }
  }

  @OnTextChanged(value = R.id.et_password2, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void afterPassword2TextChanged(Editable editable) {
    if (!TextUtils.isEmpty(editable.toString())) {
      mIVClear2.setVisibility(View.VISIBLE);
    } else {
      mIVClear2.setVisibility(View.GONE);
    }
  }

  /**
   * Both toggles share this handler; the id picks the input, and any other id returns without
   * changing anything.
   */
  @OnCheckedChanged({R.id.cb_password_watch1, R.id.cb_password_watch2})
  void onCheckedChanged(CheckBox buttonView, boolean isChecked) {
    EditText editText;
    if (buttonView.getId() == R.id.cb_password_watch1) {
      editText = mETPassword1;
    } else if (buttonView.getId() == R.id.cb_password_watch2) {
      editText = mETPassword2;
    } else {
      return;
    }
    // Checked shows plain text, unchecked masks it.
    if (!isChecked) {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    } else {
      editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }
    // Puts the cursor after the last character so typing continues at the end; null text gives
    // position 0.
    editText.setSelection(editText.getText() != null ? editText.getText().length() : 0);
  }

  @OnFocusChange({R.id.et_password1, R.id.et_password2})
  void onFocusChange(View v, boolean hasFocus) {
    // Only gaining focus updates currentEditText; losing focus keeps the last value, so the layout
    // listener can still refocus it.
    switch (v.getId()) {
      case R.id.et_password1:
        if (hasFocus) {
          currentEditText = mETPassword1;
        }
        break;
      case R.id.et_password2:
        if (hasFocus) {
          currentEditText = mETPassword2;
        }
        break;
      default:
        break;
    }
  }

  @OnClick({R.id.ib_back, R.id.iv_clear1, R.id.iv_clear2, R.id.btn_confirm})
  void onClick(View view) {
    // All four ids are bound to this method; the id picks the action.
    switch (view.getId()) {
      case R.id.ib_back:
        navigateBack();
        break;
      case R.id.iv_clear1:
        mETPassword1.setText("");
        break;
      case R.id.iv_clear2:
        mETPassword2.setText("");
        break;
      case R.id.btn_confirm:
        submitNewPassword();
        break;
    }
  }

  /**
   * The checks run in order and stop at the first failure, each with its own toast. For example,
   * "abc" typed twice passes the empty and match checks but fails the length check. Nothing is
   * sent unless every check passes.
   */
  private void submitNewPassword() {
    String password1 = mETPassword1.getText().toString();
    String password2 = mETPassword2.getText().toString();

    if (TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2)) {
      ToastHelper.getInstance(getActivity()).showToast(R.string.input_valid_password);
    } else if (!TextUtils.equals(password1, password2)) {
      ToastHelper.getInstance(getActivity()).showToast(R.string.password_not_equal);
    } else if (password1.length() < 6 || password2.length() < 6) {
      ToastHelper.getInstance(getActivity()).showToast(R.string.password_length_less_than_six);
    } else if (DeviceUtils.containsCjk(password1) || DeviceUtils.containsCjk(password2)) {
      ToastHelper.getInstance(getActivity()).showToast(R.string.password_can_not_contain_chinese);
    } else {
      String token = AppDataManager.getInstance(getActivity()).getToken();
      // The digest from Md5Utils is sent rather than the typed text.
      String newPassword = Md5Utils.md5(password1);
      // No result comes back here; the outcome arrives through the AccountEvent subscription.
      loginActivity.passwordSetting(token, newPassword);
    }
  }

  private void subscribeToSettingResult() {
    // addSubscription hands the subscription to the base class; observeOn moves delivery to the
    // main thread because the handler shows toasts and navigates.
    addSubscription(RxEventBus.getInstance()
            .observe(AccountEvent.class)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new DefaultSubscriber<AccountEvent>() {
              @Override
              public void onNext(AccountEvent response) {
                // Only an event with position 1 and account code 200 counts as success; every
                // other event shows the failure toast.
                if (response.getPosition() == 1) {
                  if (response.getAccount().getCode() == 200) {
                    ToastHelper.getInstance(getActivity()).showToast(R.string.setting_success);
                    loginActivity.navigateToMain();
                  } else {
                    ToastHelper.getInstance(getActivity()).showToast(R.string.setting_failed);
                  }
                } else {
                  ToastHelper.getInstance(getActivity()).showToast(R.string.setting_failed);
                }
              }
            }));
  }

}
