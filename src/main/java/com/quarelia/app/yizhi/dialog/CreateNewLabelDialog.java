/*
 * A small dialog that asks for a new label name. onCreateView binds the three views, opens the
 * soft keyboard on the text field, and wires the two buttons. Create trims the input and hands a
 * non-empty result to the CreateLabelListener. Cancel hides the keyboard, clears the input and
 * dismisses.
 */
package com.quarelia.app.yizhi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;

public class CreateNewLabelDialog extends DialogFragment {
    @BindView(R.id.et_new_label)
    EditText mEtNewLabel;

    @BindView(R.id.sure)
    TextView mTvCreate;

    @BindView(R.id.cancel)
    TextView mTvCancel;

    private CreateLabelListener listener;

    public void setListener(final CreateLabelListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_create_new_label, container, false);
        ButterKnife.bind(this, view);
        // Posting defers the keyboard request until the field is attached to a window, which
        // showSoftInput needs in order to take effect.
        mEtNewLabel.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mEtNewLabel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtNewLabel, 0);
            }
        });
        mTvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, Create does nothing. Text that trims to empty, such as "
                // ", shows a prompt toast and keeps the dialog open. A valid name is passed on,
                // and nothing here dismisses the dialog afterwards.
                if (listener != null) {
                    String labelTitle = mEtNewLabel.getText().toString().trim();
                    if (TextUtils.isEmpty(labelTitle)) {
                        ToastHelper.getInstance(getContext()).showToast(R.string.create_label_prompt);
                        return;
                    }
                    listener.onLabelCreated(labelTitle);
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismiss() while the view is still attached, and
                // the input is cleared so a reshow starts empty.
                DeviceUtils.hideKeyboard(view);
                clearInput();
                dismiss();
            }
        });
        return view;
    }

    /**
     * Public so other code holding this dialog can empty the field.
     */
    public void clearInput() {
        mEtNewLabel.setText("");
    }

    public interface CreateLabelListener {
        void onLabelCreated(String labelName);
    }
}
