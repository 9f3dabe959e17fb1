/*
 * A non-cancelable permission prompt whose OK button turns off a stored show-prompt flag, chosen
 * by dialogType. onAttach keeps the Context, onCreate styles the dialog and measures the screen,
 * and onStart sets the window width from that measurement. Clicks reach onOkClick and
 * onSettingClick through ButterKnife binding in onCreateView. Callers set the type and listener
 * before the dialog is shown.
 */
package com.quarelia.app.yizhi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.config.AppDataManager;

public class Permission2Dialog extends DialogFragment {
    public static final String TAG = Permission2Dialog.class.getSimpleName();
    private PermissionListener listener;
    /**
     * Read only in onOkClick: 1, 2 and 5 select specific flags, and any other value, including the
     * default 0, selects the auto-setting flag.
     */
    private int dialogType;

    private Context context;
    private DisplayMetrics metrics;

    @OnClick(R.id.btn_ok)
    public void onOkClick() {
        // For example, after setDialogType(2), OK calls setShowPermissionNotificationView(false),
        // records the matching event, notifies the listener and then dismisses.
        if (dialogType == 1) {
            AppDataManager.getInstance(context).setShowPermissionFloatView(false);
            TrackerImpl.getInstance(context).trackEvent("event_permission_floatview_never_notify");
        } else if (dialogType == 2) {
            AppDataManager.getInstance(context).setShowPermissionNotificationView(false);
            TrackerImpl.getInstance(context).trackEvent("event_permission_notification_never_notify");
        } else if (dialogType == 5) {
            AppDataManager.getInstance(context).setShowPermissionSmsView(false);
            TrackerImpl.getInstance(context).trackEvent("event_permission_notification_never_notify");
        } else {
            AppDataManager.getInstance(context).setHasAutoSetting(false);
        }
        if (listener != null) {
            listener.onConfirmed();
        }
        dismiss();
    }

    /**
     * Settings only closes the dialog; it changes no flag and does not call the listener.
     */
    @OnClick(R.id.btn_setting)
    public void onSettingClick() {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // If the dialog has no window, it keeps its theme's default width.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is the screen width minus the margin on each side; for example, 720 px
            // with a 32 px margin gives 656 px.
            int margin = context.getResources().getDimensionPixelSize(R.dimen.dialog_margin);
            layoutParams.width = metrics.widthPixels - margin * 2;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyDialogTheme);
        // Not cancelable, so the back key cannot close the dialog; only the two buttons can.
        setCancelable(false);
        metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.permission2_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    /**
     * A null argument is ignored, so a listener set earlier stays in place.
     */
    public void setListener(PermissionListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public interface PermissionListener {
        void onConfirmed();
    }
}
