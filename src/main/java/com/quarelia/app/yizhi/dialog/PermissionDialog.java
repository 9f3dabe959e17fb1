/*
 * Dialog that shows one permission (floating window, notification access or SMS), explains it,
 * ticks a checkbox when it is already granted and offers a button that opens the matching system
 * settings page. newInstance puts the title and button text in the arguments, and the caller then
 * calls setPermission and setActionListener before show. The fragment lifecycle drives the rest:
 * onCreateView inflates and finds the views, onActivityCreated reads the arguments and fills them,
 * onStart sizes the window and onResume re-reads the grant state. Button presses go to
 * ActionListener, and a tracked page spans from show to onDestroy, keyed by the permission title.
 */
package com.quarelia.app.yizhi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.rom.Rom;
import com.evrivik.rom.RomManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;
import com.quarelia.app.yizhi.utils.NotificationViewUtils;
import com.quarelia.app.yizhi.utils.SmsContactUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;

public class PermissionDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = PermissionDialog.class.getSimpleName();
    /**
     * Set in onAttach and used for tracking, system services, resources and toasts, so most work
     * here must come after attach.
     */
    private Context context;
    private ActionListener listener;

    private String title;
    private String okButtonText;
    private DisplayMetrics displayMetrics;
    /**
     * Obtained in onActivityCreated; openPermissionSettings relies on it, which holds once the
     * activity is created.
     */
    private Rom settingLauncher;

    /**
     * Found in onCreateView and used only after it returns.
     */
    TextView titleView;
    TextView nameView;
    TextView descView;
    CheckBox resultCheckBox;
    Button okButton;
    Button closeButton;
    Button notPromptButton;
    /**
     * Must be set through setPermission before show, because show and onDestroy build the tracked
     * page name from its title and setupViews dismisses the dialog when it is null. It is held
     * only in this field, not in the arguments bundle.
     */
    PermissionItem permission;
    LinearLayout settingLayout;
    LinearLayout settingCloseLayout;

    /**
     * Title and button text go into the arguments bundle under the two keys that onActivityCreated
     * reads back.
     */
    public static PermissionDialog newInstance(String title, String okButtonText) {
        PermissionDialog dialog = new PermissionDialog();
        Bundle args = new Bundle();
        args.putString("bundle_message_title", title);
        args.putString("bundle_ok_btn_text", okButtonText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (permission != null) {
            // The name matches the one begun in show; for example, the title "SMS" gives
            // page_single_permission_setting_SMS.
            String name = "page_single_permission_setting_" + permission.getTitle();
            TrackerImpl.getInstance(context).endPage(name);
        }
    }

    @Override
    public void show(FragmentManager manager, String str) {
        super.show(manager, str);
        // Tracking starts only when a permission was set before this call; onDestroy ends the same
        // page.
        if (permission != null) {
            String name = "page_single_permission_setting_" + permission.getTitle();
            TrackerImpl.getInstance(context).beginPage(name);
        }
    }

    public void setPermission(PermissionItem permission) {
        this.permission = permission;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.MyDialogTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // The views from onCreateView already exist at this point, so setupViews can fill them.
        Bundle args = getArguments();
        title = args.getString("bundle_message_title");
        okButtonText = args.getString("bundle_ok_btn_text");
        settingLauncher = RomManager.getInstance(context);

        // Display metrics are captured once here and reused in onStart to compute the width.
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        setupViews();
    }

    public void setActionListener(ActionListener listener) {
        // A null listener is ignored, so a listener that is already set cannot be cleared this
        // way.
        if (listener == null) {
            return;
        }
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.permission_dialog, container, false);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);

        nameView = (TextView) contentView.findViewById(R.id.tv_permission_setting_name);
        descView = (TextView) contentView.findViewById(R.id.tv_permission_setting_desc);
        resultCheckBox = (CheckBox) contentView.findViewById(R.id.cb_permission_setting_result);

        notPromptButton = (Button) contentView.findViewById(R.id.btn_not_prompt);
        closeButton = (Button) contentView.findViewById(R.id.btn_close);

        okButton = (Button) contentView.findViewById(R.id.btn_ok);
        settingLayout = (LinearLayout) contentView.findViewById(R.id.ll_setting);
        settingCloseLayout = (LinearLayout) contentView.findViewById(R.id.ll_setting_close);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog width is the screen width minus the margin on each side: a 1080 px screen
            // with a 16 px dialog_margin gives 1080 - 32 = 1048 px.
            lp.width = displayMetrics.widthPixels - 2 * context.getResources().getDimensionPixelSize(R.dimen.dialog_margin);
            window.setAttributes(lp);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checking on every resume updates the checkbox and buttons after the user returns from
        // the system settings page.
        updateSettingState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // OK notifies the listener and opens the settings page, both only when a listener is
            // set. The dialog stays open so that onResume can show the new state.
            case R.id.btn_ok:
                if (listener != null) {
                    listener.onSetting();
                    openPermissionSettings();
                }
                break;

            // Not-prompt only notifies the listener and leaves the dialog open.
            case R.id.btn_not_prompt:
                if (listener != null) {
                    listener.onCancel();
                }
                break;

            // Close notifies the listener and dismisses, again only when a listener is set.
            case R.id.btn_close:
                if (listener != null) {
                    listener.onClose();
                    dismiss();
                }
                break;
            // Any other clicked view just dismisses; setupViews registers this listener only on
            // the three buttons.
            default:
                dismiss();
                break;
        }
    }

    private void setupViews() {
        // With no permission there is nothing to show, so the dialog closes at once.
        if (permission == null) {
            dismiss();
        } else {
            nameView.setText(permission.getTitle());
            setDescription();
            okButton.setOnClickListener(this);

            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            // An empty or null button text hides the OK button entirely.
            if (!TextUtils.isEmpty(okButtonText)) {
                okButton.setText(okButtonText);
                okButton.setVisibility(View.VISIBLE);
            } else {
                okButton.setVisibility(View.GONE);
            }

            notPromptButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);

            updateSettingState();
        }
    }

    private void setDescription() {
        // Types other than 1, 2 and 5 keep the layout's default description.
        switch (permission.getType()) {
            // floating window
            case 1:
                descView.setText(R.string.permission_description_float);
                break;

            // notification access
            case 2:
                descView.setText(R.string.permission_description_notification);
                break;

            // sms
            case 5:
                descView.setText(R.string.permission_description_sms);
                break;

            default:
                break;
        }
    }

    private void updateSettingState() {
        if (permission == null) {
            return;
        }
        // Stays false for unlisted types, so they always show the setting buttons and leave the
        // checkbox as inflated.
        boolean enabled = false;
        switch (permission.getType()) {
            // floating window
            case 1:
                resultCheckBox.setVisibility(View.VISIBLE);
                enabled = FloatCardManager.getInstance(context).isCardAvailable();
                resultCheckBox.setChecked(enabled);
                break;

            // notification access
            case 2:
                resultCheckBox.setVisibility(View.VISIBLE);
                enabled = NotificationViewUtils.isNotificationAccessEnabled(context);
                resultCheckBox.setChecked(enabled);
                break;

            // sms
            case 5:
                resultCheckBox.setVisibility(View.VISIBLE);
                enabled = SmsContactUtils.hasReceiveSmsPermission(context);
                resultCheckBox.setChecked(enabled);
                break;

            default:
                break;
        }


        // A granted permission swaps the setting buttons for the close-only row; a missing one
        // swaps them back.
        if (!enabled) {
            settingLayout.setVisibility(View.VISIBLE);
            settingCloseLayout.setVisibility(View.GONE);
        } else {
            settingLayout.setVisibility(View.GONE);
            settingCloseLayout.setVisibility(View.VISIBLE);
        }
    }

    private void openPermissionSettings() {
        if (permission != null) {
            try {
                // Rom takes the permission type and opens its settings page; any exception is
                // turned into a toast.
                settingLauncher.openSettingsPage(permission.getType());
            } catch (Exception exception) {
                ToastHelper.getInstance(context).showToast(R.string.open_activity_failed);
            }
        }
    }

    /**
     * Callbacks for the three buttons; onSetting fires just before the settings page is opened.
     */
    public interface ActionListener {
        void onSetting();
        void onCancel();
        void onClose();
    }
}
