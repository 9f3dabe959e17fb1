/*
 * Lets the user edit and save a nickname, starting from the stored one. A save trims and checks
 * the input, then sends it with the stored sign, icon, yzid and token through ApiClient. On
 * success the name is stored locally, UserInfoChangedEvent is posted and the screen closes. Back
 * compares the text with the starting value and, if it changed, asks through ConfirmDialog whether
 * to save or discard. The clear button shows only while the field has text.
 */
package com.quarelia.app.yizhi.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.UserInfoChangedEvent;
import com.quarelia.app.yizhi.login.LoginHelper;
import com.quarelia.app.yizhi.proto.UserProtos;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.utils.DeviceUtils;

public class NickNameSettingFragment extends BaseFragment {

    @BindView(R.id.action_bar)
    View mActionBar;
    @BindView(R.id.et_nick_name_edit)
    EditText mETNickName;
    @BindView(R.id.ib_nick_name_delete)
    ImageButton mDelete;

    /**
     * Snapshot taken in onCreateView; confirmExit compares the raw field text against it.
     */
    private String originalNickName;

    @OnClick({R.id.actionbar_back, R.id.ib_nick_name_delete, R.id.btn_nick_name_save})
    void onClick(View view) {
        // All three bound views arrive here; the save button goes through onDelete, which
        // validates before saving.
        switch (view.getId()) {
            case R.id.actionbar_back:
                confirmExit();
                break;
            case R.id.ib_nick_name_delete:
                // Emptying the field fires the watcher, which then hides this button.
                mETNickName.setText("");
                break;
            case R.id.btn_nick_name_save:
                onDelete();
                break;
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nick_name_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pads the action bar by the status-bar height so its content sits below the status bar.
        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        onChooseAll();
        return view;
    }

    private void onChooseAll() {
        originalNickName = AppDataManager.getInstance(activity).getNickName();
        // The text is set before the watcher is attached, so the first fill does not run
        // afterTextChanged and the button keeps its layout visibility.
        mETNickName.setText(originalNickName);
        mETNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(mETNickName.getText().toString())) {
                    mDelete.setVisibility(View.GONE);
                } else if (mDelete.getVisibility() == View.GONE) {
                    mDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void onDelete() {
        // Trimmed, so input of only spaces gets the input prompt, and "  Amy " is saved as "Amy".
        String nickName = mETNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            Toast.makeText(activity, R.string.nick_name_input_prompt, Toast.LENGTH_SHORT).show();
        } else {
            saveNickName(nickName);
        }
    }

    private void saveNickName(final String nickName) {
        // When not logged in, nothing is sent and no message is shown.
        if (LoginHelper.isLoggedIn(activity)) {
            long yzid=AppDataManager.getInstance(activity).getYzid();
            String userToken=AppDataManager.getInstance(activity).getToken();
            String sign=AppDataManager.getInstance(activity).getPersonalSign();
            int personalIcon=AppDataManager.getInstance(activity).getPersonalIcon();
            // Sends the stored sign and icon unchanged alongside the new name.
            ApiClient.getInstance().updateUserInfo(UserManager.getInstance(activity).getUserId(),nickName,sign,personalIcon,yzid,userToken)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleSaveResult((UserProtos.SignUpdateResponse) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastHelper.getInstance(activity)
                                    .showToast(NickNameSettingFragment.this.getString(R.string.text_network_anomaly));
                        }

                        public void handleSaveResult(UserProtos.SignUpdateResponse response) {
                            if (response.getSuccess()) {
                                AppDataManager.getInstance(activity).setNickName(nickName);
                                RxEventBus.getInstance().post(new UserInfoChangedEvent());
                                // Local storage changes only after the server reports success, so
                                // a failed save leaves the stored nickname as it was.
                                NickNameSettingFragment.this.close();
                            }else {
                                ToastHelper.getInstance(activity)
                                        .showToast(NickNameSettingFragment.this.getString(R.string.save_failure));
                            }
                        }
                    });
        }
    }

    private void confirmExit() {
        // The comparison is untrimmed: adding a trailing space counts as a change and opens the
        // dialog, even though the saved value would match.
        if (!mETNickName.getText().toString().equals(originalNickName)) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                    activity.getString(R.string.confirm_dialog_title),
                    activity.getString(R.string.save_data_change_prompt),
                    activity.getString(R.string.text_save),
                    activity.getString(R.string.text_do_not_save)
            );
            rx.functions.Action1<ConfirmDialog.DialogState> call = new rx.functions.Action1<ConfirmDialog.DialogState>() {
                @Override
                public void call(ConfirmDialog.DialogState state) {
                    handleDialogState(state);
                }

                public void handleDialogState(ConfirmDialog.DialogState state) {
                    // OK runs the same validated save path as the save button, cancel closes
                    // without saving, and any other state does nothing.
                    if (ConfirmDialog.DialogState.DIALOG_OK == state) {
                        onDelete();
                    } else if (ConfirmDialog.DialogState.DIALOG_CANCEL == state) {
                        close();
                    }
                }
            };

            confirmDialog.observeResult().subscribe(call);
            confirmDialog.show(getFragmentManager(), ConfirmDialog.TAG);
        } else {
            close();
        }
    }

    @Override
    public void close() {
        super.close();
        // Hides the keyboard tied to the name field after the base close has run.
        DeviceUtils.hideKeyboard(mETNickName);
    }

}
