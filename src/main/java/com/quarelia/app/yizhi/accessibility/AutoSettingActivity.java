/*
 * Shows the setting steps built by AutoSettingManager and lets the user start running them through
 * the accessibility service. onCreate fixes the order: the views are bound, the list and adapter
 * are set up, the manager builds either the default steps or the steps for the permission ids in
 * the intent, the list is filled, and the start button may be pressed automatically. Each manager
 * callback is posted to the handler, so its view updates run on the main thread whatever thread
 * reports them. When the steps finish, the list switches to a read-only result view and this task
 * is brought back to the front.
 */
package com.quarelia.app.yizhi.accessibility;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrivik.access.action.ActionQueue;
import com.evrivik.autosetting.manager.AutoSettingManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.dialog.Permission2Dialog;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.widget.FloatProgressView;

import java.util.ArrayList;
import java.util.List;

public class AutoSettingActivity extends FragmentActivity {

    /**
     * The first action makes the activity press the start button right after creation; the second
     * switches it to permission-request mode, with steps built from REQUIRE_PERMISSION_LIST.
     */
    public static final String ACTION_START_AUTO_SETTING = "action_start_auto_setting";
    public static final String ACTION_START_REQUIRE_PERMISSION = "action_start_require_permission";

    /**
     * Extra keys: an integer list of permission ids used to build the steps, and a single id
     * handed to the dialog when the user declines.
     */
    public static final String REQUIRE_PERMISSION_LIST = "require_permission_list";
    public static final String REQUIRE_PERMISSION_ID = "require_permission_id";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_auto_setting_result)
    ListView mLVAutoSettingResult;
    @BindView(R.id.ll_auto_setting)
    LinearLayout llAutoSetting;
    @BindView(R.id.ll_auto_setting_close)
    LinearLayout llAutoSettingClose;
    @BindView(R.id.bt_auto_setting)
    Button mBtnAutoSetting;
    @BindView(R.id.btn_auto_setting_not_prompt)
    Button mBtnAutoSettingEnd;

    private Handler handler;
    private Intent intent;

    private AutoSettingAdapter adapter;
    private FloatProgressView progressDialog;
    /**
     * Replaced by refreshItems with the manager's current steps; the adapter holds the same
     * ActionQueue objects, so toggling one here changes what the list shows.
     */
    private List<ActionQueue> settingItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_setting);
        // Passing 0 for both animations turns the transition off; onPause does the same for the
        // closing transition.
        overridePendingTransition(0, 0);
        ButterKnife.bind(this);

        handler = new Handler();
        intent = getIntent();
        initResultList();
        initManager();
        refreshItems();
        // Runs last because the simulated click reads settingItems and needs the bound button.
        autoStartIfRequested();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adjustListHeight();
        TrackerImpl.getInstance(getBaseContext()).beginPage("page_auto_setting");
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
        TrackerImpl.getInstance(getBaseContext()).endPage("page_auto_setting");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service from forwarding events to the manager once this screen is gone;
        // stopAndFinish then releases the manager.
        AutoSettingAccessibilityService.unbindHandler();
        dismissProgress();
        stopAndFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.bt_auto_setting)
    public void onAutoSettingClick() {
        // Starting is refused when no step is enabled, whether every item was toggled off or the
        // list is empty.
        if (!hasEnabledItem()) {
            ToastHelper.getInstance(getBaseContext())
                    .showToast(R.string.auto_setting_inspect_text);
            return;
        }

        // The manager is bound before the service state is checked, so it receives events as soon
        // as the user turns the service on; if the service is already on, nothing more happens
        // here.
        AutoSettingAccessibilityService.bindHandler(AutoSettingManager.getInstance());
        if (!DeviceUtils.isAccessibilityEnabled(getApplicationContext())) {
            openAccessibilitySettings();
        }
    }

    @OnClick(R.id.btn_auto_setting_closee)
    public void onAutoSettingCloseeClick() {
        finish();
    }

    @OnClick(R.id.btn_auto_setting_not_prompt)
    public void onAutoSettingNotPromptClick() {
        // -1 is the fallback when the intent carries no permission id; the dialog receives the
        // value unchanged.
        final int type = intent.getIntExtra(REQUIRE_PERMISSION_ID, -1);
        final Permission2Dialog dialog = new Permission2Dialog();
        dialog.setDialogType(type);
        dialog.setListener(new Permission2Dialog.PermissionListener() {
            @Override
            public void onConfirmed() {
                AutoSettingActivity.this.finish();
            }
        });
        dialog.show(getSupportFragmentManager(), Permission2Dialog.TAG);
    }

    private void stopAndFinish() {
        AutoSettingManager.getInstance().release();
        finish();
    }

    private void initResultList() {
        // In permission mode the title changes and selection mode is off, so the rows show only
        // result check boxes and item clicks are ignored.
        if (!isRequirePermissionAction()) {
            tvTitle.setText(R.string.auto_setting_title_check);
        } else {
            tvTitle.setText(R.string.permission_require_hint);
        }
        llAutoSetting.setVisibility(View.VISIBLE);
        adapter = new AutoSettingAdapter(this);
        adapter.setSelectionMode(!isRequirePermissionAction());
        mLVAutoSettingResult.setAdapter(adapter);
        mLVAutoSettingResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                if (adapter.isSelectionMode()) {
                    // The position indexes settingItems directly, which matches the adapter's rows
                    // because both were filled from the same step list.
                    ActionQueue actionQueue = settingItems.get(pos);
                    actionQueue.setEnabled(!actionQueue.getEnabled());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initManager() {
        if (isRequirePermissionAction()) {
            ArrayList<Integer> permissions = intent.getIntegerArrayListExtra(REQUIRE_PERMISSION_LIST);
            AutoSettingManager.getInstance().initialize(getApplicationContext()).buildSteps(permissions);
        } else {
            AutoSettingManager.getInstance().initialize(getApplicationContext()).buildDefaultSteps();
        }
        AutoSettingManager.getInstance().setListener(new AutoSettingManager.ProgressListener() {
            @Override
            public void onProgress(final int step, final int total) {
                // Posted so that showStepProgress touches the overlay on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showStepProgress(step, total);
                    }
                });
            }

            @Override
            public void onFinished() {
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On completion, event forwarding stops first, then the progress
                            // overlay closes, then the results are shown.
                            AutoSettingAccessibilityService.unbindHandler();
                            dismissProgress();
                            finishAutoSetting();
                        }
                    });
                }
            }
        });
    }

    private void autoStartIfRequested() {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action) && TextUtils.equals(action, ACTION_START_AUTO_SETTING)) {
            // performClick goes through the same listener as a tap, so the enabled-step check and
            // the service binding still apply.
            mBtnAutoSetting.performClick();
        }
    }

    private boolean isRequirePermissionAction() {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        return !TextUtils.isEmpty(action) && TextUtils.equals(action, ACTION_START_REQUIRE_PERMISSION);
    }

    private void openAccessibilitySettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // NEW_TASK together with CLEAR_TASK starts the settings screen in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // The guide screen is started 100 ms after the settings launch request.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openGuideActivity();
                }
            }, 100L);
        } catch (Exception e) {
            // If the settings screen cannot be opened, the user gets a toast, is sent to
            // MainActivity, and this screen closes.
            ToastHelper.getInstance(this).showToast(R.string.open_accessibility_setting_failed);
            openMainActivity();
            finish();
        }
    }

    private void openGuideActivity() {
        Intent intent = new Intent();
        intent.setClass(this, AutoSettingGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void showStepProgress(int step, int total) {
        // The overlay is created on the first progress report and reused afterwards; for step 2 of
        // 5 only its text changes.
        if (progressDialog == null) {
            progressDialog = new FloatProgressView(this);
        }
        progressDialog.showWithText(getString(R.string.auto_setting_step, step, total));
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference makes the next progress report build a new overlay.
            progressDialog = null;
        }
    }

    private void updateViewState(int state) {
        refreshItems();
        // State 1 shows the start controls and hides the close bar, and state 2 does the reverse;
        // any other value only refreshes the list.
        if (state == 1) {
            llAutoSetting.setVisibility(View.VISIBLE);
            llAutoSettingClose.setVisibility(View.GONE);
        } else if (state == 2) {
            llAutoSetting.setVisibility(View.GONE);
            llAutoSettingClose.setVisibility(View.VISIBLE);
        }
    }

    private void refreshItems() {
        settingItems = AutoSettingManager.getInstance().getSteps();
        adapter.setItems(settingItems);
    }

    private void adjustListHeight() {
        // Lists of up to two steps get a fixed height of 56 dp per row, so two rows give 112 dp
        // converted to pixels and an empty list gets 0; longer lists keep the layout's height.
        if (settingItems.size() <= 2) {
            int height = DensityUtils.dpToPx(this, 56.0F * settingItems.size());
            ViewGroup.LayoutParams params = mLVAutoSettingResult.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height;
            mLVAutoSettingResult.setLayoutParams(params);
        }
    }

    private void finishAutoSetting() {
        // Selection mode is switched off before updateViewState, whose setItems call redraws the
        // rows as result check boxes.
        adapter.setSelectionMode(false);
        updateViewState(2);

        // Only the default flow clears the has-auto-setting flag; permission requests leave it
        // unchanged.
        if (!isRequirePermissionAction()) {
            AppDataManager.getInstance(this).setHasAutoSetting(false);
        }
        // Brings this activity's task back in front of the settings screens the user was on while
        // the steps ran.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        am.moveTaskToFront(getTaskId(), 0);
    }

    private boolean hasEnabledItem() {
        boolean hasItem = false;
        // Stops at the first enabled step; an empty list yields false.
        for (ActionQueue item : settingItems) {
            if (item.getEnabled()) {
                hasItem = true;
                break;
            }
        }
        return hasItem;
    }

}
