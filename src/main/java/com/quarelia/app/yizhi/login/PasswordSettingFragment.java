/*
 * Screen where the user picks a password twice. The button label and clear icons update as the
 * user types, and checkboxes toggle plain or masked text. On confirm the input is checked before
 * an MD5 hash is handed to LoginActivity. Leaving both fields empty turns the button into a skip
 * action that closes the activity. A global layout listener on the window's decor view spots the
 * soft keyboard opening. It then scrolls the form to the bottom and returns focus to the field the
 * user last focused, which onFocusChange records.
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
import android.widget.Button;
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
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Md5Utils;
import com.quarelia.app.yizhi.utils.ToastHelper;

public class PasswordSettingFragment extends BaseLoginFragment {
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
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Set only when a field gains focus and never cleared on focus loss, so it always names the
     * last field that had focus.
     */
    private EditText lastFocusedEditText;

    public static PasswordSettingFragment newInstance() {
        PasswordSettingFragment fragment = new PasswordSettingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_setting, container, false);
        // Stored in the base class field so that BaseLoginFragment.onDestroyView unbinds it.
        unbinder = ButterKnife.bind(this, view);

        setUpListeners();
        // Sets the initial label; both fields start empty, so it shows the skip text.
        updateConfirmButton();

        return view;
    }

    private void setUpListeners() {
        // Returning true consumes every touch on the scroll view, so the user cannot scroll it by
        // hand; only the keyboard listener's fullScroll moves it.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Registered on the activity's decor view, which outlives this fragment's view, so
        // onDestroyView must remove it.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        // Posting the focus request delays it until the view is attached and laid out.
        mETPassword1.post(new Runnable() {
            @Override
            public void run() {
                mETPassword1.requestFocus();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // super runs first and unbinds the views; the listener is removed right after that.
        super.onDestroyView();

        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @OnTextChanged(R.id.et_password1)
    void afterPassword1TextChanged(Editable s) {
        // The clear icon shows only while the field has text, so it cannot be tapped on an empty
        // field.
        if (!TextUtils.isEmpty(s.toString())) {
            mIVClear1.setVisibility(View.VISIBLE);
        } else {
            mIVClear1.setVisibility(View.GONE);
        }
        updateConfirmButton();
    }

    @OnTextChanged(R.id.et_password2)
    void afterPassword2TextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            mIVClear2.setVisibility(View.VISIBLE);
        } else {
            mIVClear2.setVisibility(View.GONE);
        }
        updateConfirmButton();
    }

    @OnCheckedChanged({R.id.cb_password_watch1, R.id.cb_password_watch2})
    void onCheckedChanged(CheckBox checkBox, boolean isChecked) {
        EditText editText = null;
        if (checkBox.getId() == R.id.cb_password_watch1) {
            editText = mETPassword1;
        } else if (checkBox.getId() == R.id.cb_password_watch2) {
            editText = mETPassword2;
        } else {
            return;
        }
        if (!isChecked) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor at the end after switching the display mode, so typing continues after
        // the existing text.
        editText.setSelection(editText.getText() != null? editText.getText().length() : 0);
    }

    @OnFocusChange({R.id.et_password1, R.id.et_password2})
    void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_password1:
                if (hasFocus) {
                    lastFocusedEditText = mETPassword1;
                }
                break;
            case R.id.et_password2:
                if (hasFocus) {
                    lastFocusedEditText = mETPassword2;
                }
                break;
        }
    }

    @OnClick({R.id.ib_back, R.id.iv_clear1, R.id.iv_clear2, R.id.btn_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // Back closes the whole activity instead of popping to an earlier login screen.
                loginActivity.finish();
                break;
            case R.id.iv_clear1:
                mETPassword1.setText("");
                break;
            case R.id.iv_clear2:
                mETPassword2.setText("");
                break;
            case R.id.btn_confirm:
                submitPassword();
                break;
            default:
                break;
        }
    }

    private void submitPassword() {
        String password1 = mETPassword1.getText().toString();
        String password2 = mETPassword2.getText().toString();
        // Both empty is a skip, matching the skip label from updateConfirmButton. Both filled goes
        // on to validation. Exactly one filled shows the invalid-password toast.
        if (TextUtils.isEmpty(password1) && TextUtils.isEmpty(password2)) {
            getActivity().finish();
        } else if (!TextUtils.isEmpty(password1) && !TextUtils.isEmpty(password2)) {
            // Checks run in order and stop at the first failure. For example, "abc12" twice passes
            // the match check but fails the length check of at least six characters.
            if (!TextUtils.equals(password1, password2)) {
                ToastHelper.getInstance(getActivity()).showToast(R.string.password_not_equal);
            } else if (password1.length() < 6 || password2.length() < 6) {
                ToastHelper.getInstance(getActivity()).showToast(R.string.password_length_less_than_six);
            } else if (DeviceUtils.containsCjk(password1) || DeviceUtils.containsCjk(password2)) {
                ToastHelper.getInstance(getActivity()).showToast(R.string.password_can_not_contain_chinese);
            } else {
                String token = AppDataManager.getInstance(getActivity()).getToken();
                // Only the MD5 hash of the password is passed on; the plain text is not sent from
                // here.
                String md5Password = Md5Utils.md5(password1);
                loginActivity.passwordSetting(token, md5Password);
                // Navigation to main starts right after passwordSetting is called; nothing here
                // waits for its outcome.
                loginActivity.navigateToMain();
            }
        } else {
            ToastHelper.getInstance(getActivity()).showToast(R.string.input_valid_password);
        }
    }

    private void updateConfirmButton() {
        // The label tracks the same both-empty test that submitPassword uses to choose skipping.
        if (mETPassword1.getText().length() == 0 && mETPassword2.getText().length() == 0) {
            mBtnConfirm.setText(R.string.skip_this_step);
        } else {
            mBtnConfirm.setText(R.string.button_confirm);
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Remembers the last computed height so that a layout pass with an unchanged keyboard does
        // not scroll again.
        int previousKeyboardHeight;

        @Override
        public void onGlobalLayout() {
            View rootView = getActivity().getWindow().getDecorView();

            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);

            // The visible frame shrinks when the keyboard covers the window. For example, a 1920
            // pixel root with a 1080 pixel visible frame gives a keyboardHeight of 840.
            int displayHeight = r.bottom - r.top;
            int height = rootView.getHeight();
            int keyboardHeight = height - displayHeight;
            // A gap above 200 pixels counts as the keyboard being shown; smaller gaps are left
            // alone.
            if (keyboardHeight > 200) {
                // keyboard is open
                if (keyboardHeight != previousKeyboardHeight) {
                    mScrollView.fullScroll(View.FOCUS_DOWN);
                    if (lastFocusedEditText != null) {
                        // Focus goes back to the remembered field after the scroll, so typing
                        // continues where it was.
                        lastFocusedEditText.requestFocus();
                    }
                }
            }
            // Updated on every pass, including when the keyboard is closed. Reopening it then
            // counts as a change and scrolls again.
            previousKeyboardHeight = keyboardHeight;
        }
    };
}
