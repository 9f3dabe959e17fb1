/*
 * Lets the user edit a personal signature. After the view is inflated and bound, the stored
 * signature is loaded into the edit field, and the save and back buttons both route through
 * onClick. Saving sends the text with the stored nickname, icon, ids and token through ApiClient.
 * On a successful response the signature is stored locally, a UserInfoChangedEvent is posted and
 * the screen closes. Backing out compares the field with the signature loaded at start and, if
 * they differ, asks through ConfirmDialog whether to save or discard.
 */
package com.quarelia.app.yizhi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;

public class PersonalSignSettingFragment extends BaseFragment {
    /**
     * Holds the signature as loaded when the view was created; confirmDiscard compares the field
     * against it to detect unsaved edits. A successful save closes the screen, so this value is
     * never refreshed.
     */
    private String savedSignature;

    @BindView(R.id.action_bar)
    View mActionBar;

    @BindView(R.id.et_nick_name_edit)
    EditText mPersonalSign;

    /**
     * Both clicks arrive here through the debounced listeners set up by the view binder. Back goes
     * to the discard check, and save goes to onDelete, which submits the field.
     */
    @OnClick({R.id.actionbar_back, R.id.btn_personal_sign_save})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.actionbar_back:
                confirmDiscard();
                break;
            case R.id.btn_personal_sign_save:
                onDelete();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_personal_sign_setting, container, false);
        unbinder = ButterKnife.bind(this, root);

        // Top padding equal to the status bar height keeps the action bar content below the status
        // bar.
        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        // Must run after ButterKnife.bind, since it writes into mPersonalSign.
        onChooseAll();

        return root;
    }

    private void onChooseAll() {
        savedSignature = AppDataManager.getInstance(activity).getPersonalSign();
        mPersonalSign.setText(savedSignature);
    }

    private void onDelete() {
        String sign = mPersonalSign.getText().toString();
        // Whitespace-only input becomes an empty signature, but other text is sent untrimmed, so "
        // hi " is submitted as " hi ".
        sign = TextUtils.isEmpty(sign.trim()) ? "" : sign;
        submitSignature(sign);
    }

    private void submitSignature(final String sign) {
        // When the user is not logged in, nothing is sent and no message is shown, so the screen
        // simply stays open.
        if (LoginHelper.isLoggedIn(activity)) {
            long yzuid = AppDataManager.getInstance(this.activity).getYzid();
            String token = AppDataManager.getInstance(this.activity).getToken();
            int icon = AppDataManager.getInstance(this.activity).getPersonalIcon();
            String name = AppDataManager.getInstance(this.activity).getNickName();

            ApiClient.getInstance()
                    .updateUserInfo(UserManager.getInstance(this.activity).getUserId(), name, sign, icon, yzuid, token)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<UserProtos.SignUpdateResponse>() {
                        @Override
                        public void onNext(UserProtos.SignUpdateResponse response) {
                            // When the server reports failure, the screen stays open with the edit
                            // intact so the user can retry.
                            if (!response.getSuccess()) {
                                ToastHelper.getInstance(activity).showToast(R.string.save_failure);
                                return;
                            }

                            // The signature is stored only after the server accepted it; the
                            // posted event lets other subscribers refresh the user info they show.
                            AppDataManager.getInstance(activity).setPersonalSign(sign);
                            RxEventBus.getInstance().post(new UserInfoChangedEvent());
                            close();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error from the request also leaves the screen open with the edit
                            // intact.
                            ToastHelper.getInstance(activity).showToast(R.string.text_network_anomaly);
                        }
                    });
        }
    }

    private void confirmDiscard() {
        // Unsaved edits: ask whether to save them before leaving
        if (!mPersonalSign.getText().toString().equals(savedSignature)) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(activity.getString(R.string.confirm_dialog_title),
                    activity.getString(R.string.save_data_change_prompt),
                    activity.getString(R.string.text_save),
                    activity.getString(R.string.text_do_not_save));
            rx.functions.Action1<ConfirmDialog.DialogState> dialogClickCallback = new rx.functions.Action1<ConfirmDialog.DialogState>() {
                @Override
                public void call(ConfirmDialog.DialogState dialogState) {
                    // OK saves through the same path as the save button, so the screen closes only
                    // on a successful response. Cancel closes without saving, and any other state
                    // leaves the screen as it is.
                    if (ConfirmDialog.DialogState.DIALOG_OK == dialogState) {
                        onDelete();
                    } else if (ConfirmDialog.DialogState.DIALOG_CANCEL == dialogState) {
                        close();
                    }
                }
            };
            confirmDialog.observeResult()
                    .subscribe(dialogClickCallback);
            confirmDialog.show(getFragmentManager(), ConfirmDialog.TAG);
        } else {
            close();
        }
    }

    @Override
    public void close() {
        super.close();
        // Hides the soft keyboard through the edit field after the base close has run.
        DeviceUtils.hideKeyboard(mPersonalSign);
    }
}
