/*
 * Shows a non-cancelable upgrade prompt for one version, then either installs an already
 * downloaded APK or asks the CoreLogic service to download it and shows progress. newInstance
 * stores the version name, description and URL in fragment arguments, which onCreate reads back;
 * onAttach sets context before onCreate measures the display. onCreateView fills the texts,
 * resolves the APK path and, when the file is not ready, registers a receiver for download
 * progress broadcasts. The receiver installs at 100 and closes at -1, and onDestroy unregisters
 * it. Tracker page events follow whichever of the two panels is showing.
 */
package com.quarelia.app.yizhi.dialog;

import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrivik.tools.common.log.core.Logger;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.core.CoreLogic;
import com.quarelia.app.yizhi.utils.ApkDownloader;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.FileUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;

import java.io.File;

public class UpgradeTipDialog extends DialogFragment {

    @BindView(R.id.tv_new_version_desc)
    TextView tvNewVersionDesc;

    @BindView(R.id.tv_new_version_name)
    TextView tvNewVersionName;

    @BindView(R.id.tv_downloaded_prompt)
    TextView tvDownloadedPrompt;

    /**
     * The description panel and the downloading panel are swapped by startDownloadOrInstall, and
     * onResume checks the downloading one to pick the tracking page.
     */
    @BindView(R.id.ll_upgrade_describe)
    LinearLayout llUpgradeDesc;

    @BindView(R.id.ll_downloading_view)
    LinearLayout llDownloadingView;

    @BindView(R.id.tv_package_size)
    TextView tvPackageSize;

    @BindView(R.id.pb_downloading_progress)
    ProgressBar mProgressbar;

    @BindView(R.id.btn_upgrade_ignore)
    Button btnUpgradeIgnore;

    @BindView(R.id.btn_upgrade_confirm)
    Button btnUpgradeConfirm;

    /**
     * Set in onAttach and used from onCreate onward for system services, the receiver and
     * tracking.
     */
    private Context context;

    private String downloadUrl;
    private String versionName;
    /**
     * Local file path for this URL and version, resolved in onCreateView and used by both install
     * paths.
     */
    private String apkPath;
    private String versionDesc;
    private DisplayMetrics displayMetrics;

    public static UpgradeTipDialog newInstance(String versionName,
                                               String versionDesc,
                                               String downloadUrl) {
        // The keys written here must match those read in onCreate, and the arguments survive the
        // fragment being recreated, unlike plain fields.
        UpgradeTipDialog dialog = new UpgradeTipDialog();
        Bundle args = new Bundle();
        args.putString("bundle_version_name", versionName);
        args.putString("bundle_version_desc", versionDesc);
        args.putString("bundle_download_url", downloadUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme);
        // Back presses and outside taps do not close the dialog, so only the two buttons or a
        // final download broadcast dismiss it.
        setCancelable(false);
        Bundle args = getArguments();
        versionName = args.getString("bundle_version_name");
        versionDesc = args.getString("bundle_version_desc");
        downloadUrl = args.getString("bundle_download_url");
        displayMetrics = new DisplayMetrics();
        // The fragment lifecycle runs onAttach before onCreate, so context is already set here.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content view is passed only for layout params, and attachToRoot false leaves adding
        // the view to the dialog.
        View view = inflater.inflate(R.layout.dialog_upgrade_tip, (ViewGroup) getDialog().getWindow().findViewById(android.R.id.content), false);
        ButterKnife.bind(this, view);
        adjustWindow();
        tvNewVersionDesc.setText(versionDesc);
        tvNewVersionName.setText(getResources().getString(R.string.new_version_name) + versionName);

        apkPath = ApkDownloader.getInstance(context).getDownloadPath(downloadUrl, versionName);
        // When the APK is ready, only the downloaded hint is shown and no receiver is registered,
        // because confirm will install directly.
        if (isApkReady(downloadUrl, versionName)) {
            tvDownloadedPrompt.setVisibility(View.VISIBLE);
        } else {
            tvDownloadedPrompt.setVisibility(View.GONE);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_download_apk");
            context.registerReceiver(downloadReceiver, intentFilter);
        }
        return view;
    }

    private boolean isApkReady(String downloadUrl, String versionName) {
        ApkDownloader apkDownloader = ApkDownloader.getInstance(context);
        String downloadPath = apkDownloader.getDownloadPath(downloadUrl, versionName);
        // A file that exists while its download is still running counts as not ready.
        return FileUtils.fileExists(downloadPath) && !apkDownloader.isDownloading(downloadUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is registered only in the not-ready branch of onCreateView, and
        // unregistering one that was never registered throws, which is logged here.
        try {
            context.unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            Logger.warn(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerImpl.getInstance(context).trackEvent("enter_upgrade_page");
        // While downloading, startDownloadOrInstall has already begun the downloading page, so the
        // tip page is begun only when the description panel is showing.
        if (llDownloadingView.getVisibility() != View.VISIBLE) {
            TrackerImpl.getInstance(context).beginPage("page_upgrade_tip");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both pages are ended because either one may be open at pause time.
        TrackerImpl.getInstance(context).endPage("page_upgrade_tip");
        TrackerImpl.getInstance(context).endPage("page_upgrade_tip_downloading");
    }

    private void adjustWindow() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Full screen width minus the margin on each side: for example, 1080 px with a 48 px
        // margin gives 1080 - 96 = 984 px.
        final int width = displayMetrics.widthPixels - context.getResources()
                .getDimensionPixelSize(R.dimen.dialog_margin) * 2;
        attrs.width = width;
        attrs.windowAnimations = R.style.DefaultDialogAnim;
        window.setAttributes(attrs);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.btn_upgrade_ignore, R.id.btn_upgrade_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upgrade_confirm:
                TrackerImpl.getInstance(getActivity())
                        .trackEvent("event_click_confirm_in_upgrade_dlg");
                startDownloadOrInstall();
                break;
            case R.id.btn_upgrade_ignore:
                // startDownloadOrInstall relabels this button to cancel, so its text tells a
                // cancel during download apart from an ignore before it.
                if (btnUpgradeIgnore.getText().equals(getString(R.string.button_cancel))) {
                    TrackerImpl.getInstance(getActivity()).trackEvent("click_upgrade_downloading_cancel");
                } else {
                    TrackerImpl.getInstance(getActivity()).trackEvent("click_upgrade_ignore");
                }
                dismiss();
                break;
            default:
                //DO NOTHING
        }
    }

    private void startDownloadOrInstall() {
        if (isApkReady(downloadUrl, versionName)) {
            // Install path: the finished file goes to the installer and the prompt closes.
            File file = new File(apkPath);
            DeviceUtils.installApk(context, file);
            dismiss();
        } else {
            //down load apk
            Intent intent = new Intent(getActivity(), CoreLogic.class);
            // The service is started with the same action string the receiver filters on, along
            // with the URL, the version name and a silence flag of false.
            intent.setAction("action_download_apk");
            intent.putExtra("extra_download_apk_url", downloadUrl);
            intent.putExtra("extra_download_apk_version_name", versionName);
            intent.putExtra("extra_download_apk_silence", false);
            getActivity().startService(intent);
            // Switches to the progress panel and leaves only the relabeled cancel button.
            llUpgradeDesc.setVisibility(View.GONE);
            llDownloadingView.setVisibility(View.VISIBLE);
            btnUpgradeIgnore.setText(getString(R.string.button_cancel));
            btnUpgradeConfirm.setVisibility(View.GONE);

            TrackerImpl.getInstance(context).beginPage("page_upgrade_tip_downloading");
            TrackerImpl.getInstance(context).endPage("page_upgrade_tip");
        }
    }

    /**
     * Registered in onCreateView only when the APK was not ready, and updates the bar from each
     * broadcast's progress extra.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            // A broadcast without the extra reads as 0 and just resets the bar.
            int progressValue = data.getIntExtra("apk_download_progress", 0);
            mProgressbar.setProgress(progressValue);
            if (progressValue == 100) {
                //download complete then install
                DeviceUtils.installApk(UpgradeTipDialog.this.context, new File(apkPath));
                // Allowing state loss avoids the exception dismiss throws when the broadcast
                // arrives after the activity has saved its state.
                dismissAllowingStateLoss();
            }
            // -1 marks a failed download: a toast is shown and the dialog closes without
            // installing.
            if (progressValue == -1) {
                ToastHelper.getInstance(getActivity()).showToast(getString(R.string.download_failed_title));
                dismissAllowingStateLoss();
            }
        }
    };
}
