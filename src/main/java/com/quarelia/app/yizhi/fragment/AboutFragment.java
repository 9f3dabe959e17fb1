/*
 * Shows the about screen: an action bar, a list of settings rows built by SettingAdapter (app
 * version, update, rating, policy), and a logout button shown only while a user is logged in.
 * Tapping the update row opens a loading dialog and asks ApiClient for package info, and the
 * response is handled on the main thread. It stores the reported version, then shows an upgrade
 * tip or an "up to date" toast, and dismissing the loading dialog cancels a pending request. An
 * UpdateInfoEvent from RxEventBus refreshes the update row's content. The bus, update and request
 * subscriptions are all released in onDestroyView.
 */
package com.quarelia.app.yizhi.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.evrivik.tools.common.log.core.ChannelUtil;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.adapter.BaseItemAdapter;
import com.quarelia.app.yizhi.adapter.SettingAdapter;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.core.CoreLogic;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.dialog.LoadingDialog;
import com.quarelia.app.yizhi.dialog.UpgradeTipDialog;
import com.quarelia.app.yizhi.entity.AppVersion;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.LogoutEvent;
import com.quarelia.app.yizhi.event.model.UpdateInfoEvent;
import com.quarelia.app.yizhi.login.LoginHelper;
import com.quarelia.app.yizhi.proto.PackageProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.utils.UserProfileSaver;

import rx.Subscription;

public class AboutFragment extends BaseFragment {
    private static final String TAG = AboutFragment.class.getSimpleName();
    @BindView(R.id.rl_logout)
    LinearLayout mLogoutView;
    @BindView(R.id.actionbar_title)
    TextView mTVTitle;
    @BindView(R.id.action_bar)
    View mActionBar;

    /**
     * Starts at 1, so the version row first reaches the limit after 7 taps (2 through 8). After
     * that it resets to 0, so each later round needs 8 taps.
     */
    private int tapCount = 1;
    private int tapTotal = 1;
    private LoadingDialog loadingDialog;
    /**
     * Subscriptions here are cancelled in onDestroyView(), so callbacks cannot reach views after teardown.
     */
    private Subscription updateSubscription;
    private Subscription requestSubscription;
    private SettingAdapter settingAdapter;
    /**
     * Set by createSettingAdapter; refreshUpdateItem skips all work while it is null, so the
     * adapter must be built before the first refresh.
     */
    private SettingAdapter.TitleItem updateItem;
    private Subscription eventSubscription;

    public AboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // The Unbinder goes to the inherited unbinder field; binding must happen before
        // setupViews, which reads the bound fields.
        this.unbinder = ButterKnife.bind(this, view);
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // All three subscriptions are released and nulled before super.onDestroyView(); the update and bus
        // callbacks touch views and dialogs that are gone after teardown.
        unsubscribeEvents();

        if (this.updateSubscription != null) {
            this.updateSubscription.unsubscribe();
            this.updateSubscription = null;
        }

        if (this.requestSubscription != null) {
            this.requestSubscription.unsubscribe();
            this.requestSubscription = null;
        }

        super.onDestroyView();
    }

    private void setupViews(View view) {
        // Top padding equal to the status bar height keeps the action bar's content below the
        // status bar.
        this.mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        this.mTVTitle.setText(R.string.about_fragment_title);

        ListView mSettingLV = (ListView) view.findViewById(R.id.setting_lv);
        settingAdapter = createSettingAdapter();
        mSettingLV.setAdapter(settingAdapter);
        mSettingLV
            .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Row handling is left to the adapter by list position, so divider rows also
                    // receive clicks at their own positions.
                    settingAdapter.performItemAction(position);
                }
            });

        ImageButton mBackBtn = (ImageButton) view.findViewById(R.id.actionbar_back);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        // The bus subscription comes first so a later UpdateInfoEvent triggers a refresh;
        // refreshUpdateItem relies on updateItem, which the adapter built above.
        subscribeEvents();
        refreshUpdateItem();
        updateLogoutVisibility();
    }

    @OnClick(R.id.btn_logout)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                showLogoutConfirm();
                break;
        }
    }

    private void updateLogoutVisibility() {
        if (LoginHelper.isLoggedIn(getContext())) {
            mLogoutView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the logout row's space in the layout.
            mLogoutView.setVisibility(View.INVISIBLE);
        }
    }

    private void showLogoutConfirm() {
        ConfirmDialog dialog = ConfirmDialog.newInstance(activity.getString(R.string.confirm_dialog_title),
            activity.getString(R.string.logout_dialog_text),
            activity.getString(R.string.confirm_dialog_btn_ok),
            activity.getString(R.string.confirm_dialog_btn_cancel));
        // The raw Action1 receives an Object, which is cast to DialogState; only DIALOG_OK changes
        // anything, and other results are ignored.
        dialog.observeResult().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object result) {
                onDialogResult((ConfirmDialog.DialogState) result);
            }

            public void onDialogResult(ConfirmDialog.DialogState state) {
                if (ConfirmDialog.DialogState.DIALOG_OK == state) {
                    LoginHelper.logout(getContext());
                    mLogoutView.setVisibility(View.INVISIBLE);
                    // After the local logout, a LogoutEvent is posted so other bus subscribers can
                    // react.
                    RxEventBus.getInstance().post(new LogoutEvent());
                    ToastHelper.getInstance(getContext()).showToast(getString(R.string.logout_toast));
                }
            }
        });
        dialog.show(getFragmentManager(), ConfirmDialog.TAG);
    }

    private void refreshUpdateItem() {
        if (this.updateItem != null) {
            AppVersion v = AppDataManager.getInstance(getContext()).getRecentVersionInfo();
            // Content is shown only if version info exists, the current version is "1.0.5", and a
            // non-empty latest version differs from it. For example, a latest of "1.0.6" sets the
            // content "1.0.6", while a latest of "1.0.5" falls to the else branch and clears it.
            if (v != null && "1.0.5".equalsIgnoreCase(v.getCurrentVersion()) && !TextUtils.isEmpty(v.getLatestVersion()) && !v.getLatestVersion().equals(v.getCurrentVersion())) {
                // The comparison ignores case, and the list is redrawn only when the shown content
                // actually changes.
                if (!v.getLatestVersion().equalsIgnoreCase(updateItem.getContent())) {
                    updateItem.setContent(v.getLatestVersion());
                    settingAdapter.notifyDataSetChanged();
                }

            } else {
                // This branch redraws the list even when the content was already null.
                updateItem.setContent(null);
                settingAdapter.notifyDataSetChanged();
            }
        }
    }

    private void subscribeEvents() {
        // The field is nulled in onDestroyView, so a recreated view subscribes again while a
        // repeated call on the same view does not.
        if (this.eventSubscription == null) {
            this.eventSubscription = RxEventBus.getInstance().observe(UpdateInfoEvent.class).subscribe(new DefaultSubscriber<UpdateInfoEvent>() {
                @Override
                public void onNext(UpdateInfoEvent event) {
                    refreshUpdateItem();
                }
            });
        }
    }

    private void unsubscribeEvents() {
        if (this.eventSubscription != null) {
            this.eventSubscription.unsubscribe();
            this.eventSubscription = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("page_about");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with trackPageStart in onResume under the same page name.
        trackPageEnd("page_about");
    }

    @OnClick(R.id.iv_app_logo)
    void onClickLogo(View view) {
    }

    @OnLongClick(R.id.iv_app_logo)
    boolean onLogoLongClick() {
        // A long press shows the channel string read from the app, then starts the CoreLogic
        // service with a named action.
        ToastHelper.getInstance(this.activity).showToast(ChannelUtil.readChannel(getContext()));
        Intent i = new Intent(this.getActivity(), CoreLogic.class);
        i.setAction("action_handle_active_notifications");
        this.getActivity().startService(i);
        return true;
    }

    private SettingAdapter createSettingAdapter() {
        SettingAdapter adapter;
        adapter = new SettingAdapter(getActivity(), null);

        adapter.addTitleItem(Gravity.NO_GRAVITY, R.string.about_title_current_app_version, "v1.0.5",
            Color.WHITE, R.drawable.shp_current_version_bg,
            new BaseItemAdapter.ItemActionListener() {
                @Override
                public void onAction() {
                    // The pre-increment counts this tap before the check: from 7, a tap makes 8,
                    // fires onTapLimitReached and resets the count to 0.
                    if (++tapCount >= 8) {
                        onTapLimitReached();
                        tapCount = 0;
                    }
                }
            });
        adapter.addDividerItem(null, R.id.view_setting_type_divider_line_16);
        // The update row starts with null content; refreshUpdateItem fills it with the latest
        // version when one is known.
        this.updateItem = adapter.addTitleItem(Gravity.NO_GRAVITY, R.string.more_update_title, null, android.R.color.white, R.drawable.shp_recent_version_bg, new BaseItemAdapter.ItemActionListener() {

            @Override
            public void onAction() {
                // Without a network connection, only a toast is shown and no check starts.
                if (DeviceUtils.isNetworkAvailable(getActivity())) {
                    showUpdateDialog();
                    trackEvent("click_about_update");
                } else {
                    ToastHelper.getInstance(activity)
                        .showToast(R.string.net_no_connected);
                }
            }
        });

        adapter.addDividerItem(null, R.id.view_setting_type_divider_line_16);

        adapter.addDisclosureItem(Gravity.NO_GRAVITY,
            R.string.about_title_grade_for_app, 0,
            new BaseItemAdapter.ItemActionListener() {

                @Override
                public void onAction() {
                    trackEvent("enter_score_page");
                    final String appPackageName = getActivity().getPackageName();
                    try {
                        // The market: URI asks an installed store app to open this package's page;
                        // ActivityNotFoundException means no app can handle it.
                        Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="
                                + appPackageName));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        Log.d(TAG, "Cannot find app store to score.");
                        ToastHelper.getInstance(activity).showToast(R.string.about_app_store_not_found);
                    }
                }
            });
        adapter.addDividerItem(null, R.id.view_setting_type_divider_line_16);

        adapter.addDisclosureItem(Gravity.NO_GRAVITY, R.string.policy_fragment_title,
            0, new BaseItemAdapter.ItemActionListener() {

                @Override
                public void onAction() {
                    if (DeviceUtils.isNetworkAvailable(getActivity())) {
                        // The policy screen is opened by class name through the activity, and only
                        // when a network connection is available.
                        activity.replaceFragment(PolicyFragment.class.getName());
                        trackEvent("click_policy");
                    } else {
                        ToastHelper.getInstance(activity)
                            .showToast(R.string.net_no_connected);
                    }
                }
            });
        adapter.addDividerItem(null, R.id.view_setting_type_divider_line_16);
        return adapter;
    }

    private void onTapLimitReached() {
    }

    private void showUpdateDialog() {
        // A new check starts only when no loading dialog exists or its dialog exists and is
        // hidden. A dialog object whose dialog is still null counts as in progress, so rapid taps
        // start one request.
        if (loadingDialog == null
            || (loadingDialog.getDialog() != null && !loadingDialog.getDialog().isShowing())) {
            loadingDialog = LoadingDialog.newInstance(getString(R.string.check_updating), true);
            loadingDialog.setDismissListener(new LoadingDialog.DismissListener() {

                @Override
                public void onDismissed() {
                    // Dismissing the dialog, by the user or by onCompleted, clears the field and
                    // cancels the request if it is still running.
                    loadingDialog = null;
                    if (updateSubscription != null
                        && !updateSubscription.isUnsubscribed()) {
                        updateSubscription.unsubscribe();
                    }
                }
            });
            loadingDialog.show(getFragmentManager(), loadingDialog.getClass().getSimpleName());
            // The request is sent after the dialog is shown, so its callbacks can dismiss that
            // dialog.
            requestUpdateCheck();
        }
    }

    private void requestUpdateCheck() {
        final String packageName = activity.getPackageName();
        final String channel = DeviceUtils.getChannelName(activity);

        // Sends version code 30000005 and name "1.0.5"; the result is delivered on the scheduler
        // given to observeOn(...).
        updateSubscription = ApiClient
            .getInstance()
            .fetchPackageInfo(packageName, 30000005, "1.0.5", channel)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<PackageProtos.CheckUpdateResponse>() {
                // Called from onNext on the main thread; a missing or finishing activity makes it
                // ignore the response.
                public void handleCheckUpdate(PackageProtos.CheckUpdateResponse response) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }

                    if (response.getNeedUpdate()) {
                        // Stores the fixed version "1.0.5" together with the server's version
                        // name.
                        UserProfileSaver.saveAccount(getContext(), "1.0.5",
                            response.getVersionName());

                        String downloadUrl = response.getDownloadUrl();

                        // The upgrade tip appears only for a URL that DeviceUtils accepts as an
                        // APK; otherwise nothing is shown beyond the dismissed loading dialog.
                        if (DeviceUtils.isApkFile(downloadUrl)) {
                            showUpgradeTip(response.getVersionName(), response.getVersionDesc(), downloadUrl);
                        }
                    } else {
                        // With no update needed, both stored versions are "1.0.5" and a toast
                        // reports the app is current.
                        UserProfileSaver.saveAccount(getContext(), "1.0.5",
                            "1.0.5");
                        onChooseAll();
                    }
                }

                @Override
                public void onCompleted() {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    if (loadingDialog != null) {
                        // This dismissal runs the dialog's dismiss listener, which nulls
                        // loadingDialog.
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onUpdateCheckError();
                }

                @Override
                public void onNext(PackageProtos.CheckUpdateResponse response) {
                    this.handleCheckUpdate(response);
                }
            });
    }

    private void onUpdateCheckError() {
        // The field is cleared first, so onDestroyView has nothing left to unsubscribe for this
        // failed request.
        updateSubscription = null;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastHelper.getInstance(activity)
            .showToast(R.string.check_update_error);
    }

    protected void onChooseAll() {
        ToastHelper.getInstance(activity).showToast(R.string.app_latest_text);
    }

    private void showUpgradeTip(String versionName, String versionDesc,
                                String downloadUrl) {
        UpgradeTipDialog dialog = UpgradeTipDialog.newInstance(
            versionName, versionDesc, downloadUrl);
        // The tip is shown through the activity's fragment manager, not this fragment's.
        dialog.show(getActivity().getFragmentManager(), dialog.getClass().getSimpleName());
    }
}
