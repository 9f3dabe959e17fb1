/*
 * Shows the device's permission items in two list columns; tapping an item opens its system
 * settings page, and an optional button starts an automatic setting flow. Each onResume rebuilds
 * both columns from RomManager's page list, shows or hides the auto setting views based on
 * isSpecialAccessGranted, and refreshes a ROM-specific note. Returning from a settings page
 * therefore shows the current state. Item taps and the button click are reported through the
 * tracking helpers, and a page view is tracked between onResume and onPause.
 */
package com.quarelia.app.yizhi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import butterknife.OnItemClick;

import com.evrivik.autosetting.guide.ActionList;
import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.rom.Rom;
import com.evrivik.rom.RomDetector;
import com.evrivik.rom.RomManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.accessibility.AutoSettingActivity;
import com.quarelia.app.yizhi.adapter.PermissionSettingAdapter;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionSettingFragment extends BaseFragment {
    @BindView(R.id.lv_permission_setting)
    ListView mListView;
    @BindView(R.id.lv_permission_setting2)
    ListView mListView2;
    @BindView(R.id.action_bar)
    View mActionBar;
    @BindView(R.id.btn_auto_setting)
    Button mBtnAutoSetting;
    @BindView(R.id.tv_auto_setting)
    TextView mTvAutoSettingNotes;
    @BindView(R.id.ll_notes)
    LinearLayout mLlNotes;
    @BindView(R.id.tv_notes)
    TextView mTvNotes;

    /**
     * Set in refreshPermissions during onResume; the item click handlers expect it to be set
     * already.
     */
    private Rom permissionManager;
    /**
     * Backs the first column; a click position in mListView indexes this list directly, so its
     * order must match the adapter's.
     */
    private List<PermissionItem> leftPermissions;
    /**
     * Backs the second column, indexed by click positions in mListView2.
     */
    private List<PermissionItem> rightPermissions;

    @OnClick({R.id.actionbar_back, R.id.btn_auto_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                close();
                break;
            case R.id.btn_auto_setting:
                // The click is tracked before leaving, because openAutoSetting closes this
                // fragment.
                trackEvent("click_auto_setting");
                openAutoSetting();
                break;
            default:
                break;
        }
    }

    @OnItemClick(R.id.lv_permission_setting)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from mListView, whose adapter was given this same list.
        PermissionItem item = leftPermissions.get(position);

        if (item != null) {
            // Any exception from opening the settings page becomes a toast. The click is tracked
            // only when the page opened without throwing.
            try {
                permissionManager.openSettingsPage(item.getType());

                NullSafeProperties properties = new NullSafeProperties();
                properties.put("permission", item.getType());
                trackEventWithProperties("click_single_permission_setting", properties);
            } catch (Exception e) {
                ToastHelper.getInstance(activity).showToast(R.string.open_activity_failed);
            }
        }
    }

    @OnItemClick(R.id.lv_permission_setting2)
    public void onItemClick2(AdapterView<?> parent, View view, int position, long id) {
        // Same as onItemClick, but for the second column and rightPermissions.
        PermissionItem item = rightPermissions.get(position);

        if (item != null) {
            try {
                permissionManager.openSettingsPage(item.getType());

                NullSafeProperties properties = new NullSafeProperties();
                properties.put("permission", item.getType());
                trackEventWithProperties("click_single_permission_setting", properties);
            } catch (Exception e) {
                ToastHelper.getInstance(activity).showToast(R.string.open_activity_failed);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_permission_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Top padding equal to the status bar height places the action bar content below the
        // status bar.
        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        return view;
    }

    private void refreshPermissions() {

        permissionManager = RomManager.getInstance(activity);
        ActionList actionList = permissionManager.getPageList();
        leftPermissions = new ArrayList<>();
        rightPermissions = new ArrayList<>();
        // With a null page list, both columns stay empty and no adapter is set. The auto setting
        // views and the note are still updated.
        if (actionList != null) {
            fillLeftColumn(actionList);
            fillRightColumn(actionList);
        }

        if (permissionManager.isSpecialAccessGranted()) {
            mBtnAutoSetting.setVisibility(View.VISIBLE);
            mTvAutoSettingNotes.setVisibility(View.VISIBLE);
        } else {
            mBtnAutoSetting.setVisibility(View.GONE);
            mTvAutoSettingNotes.setVisibility(View.GONE);
        }

        updateNotes();
    }

    /**
     * Takes the first item of action types 2, 1 and 5, in that order, skipping a type whose list
     * is empty or whose first item is null. For example, if type 1 has no items, the column shows
     * two rows: type 2, then type 5.
     */
    private void fillLeftColumn(ActionList list) {
        List<PermissionItem> items = list.getItems(2);
        if (!DeviceUtils.isEmpty(items) && items.get(0) != null) {
            leftPermissions.add(items.get(0));
        }
        items = list.getItems(1);
        if (!DeviceUtils.isEmpty(items) && items.get(0) != null) {
            leftPermissions.add(items.get(0));
        }
        items = list.getItems(5);
        if (!DeviceUtils.isEmpty(items) && items.get(0) != null) {
            leftPermissions.add(items.get(0));
        }

        // An adapter is set only when at least one item was found, so an empty result leaves the
        // list with the adapter from an earlier resume, if any.
        if (!DeviceUtils.isEmpty(leftPermissions)) {
            PermissionSettingAdapter adapter = new PermissionSettingAdapter(activity);
            mListView.setAdapter(adapter);
            adapter.setPermissions(leftPermissions);
        }
    }

    /**
     * Same scheme as fillLeftColumn, using types 3, 4 and 6 for the second column.
     */
    private void fillRightColumn(ActionList list) {
        List<PermissionItem> items = list.getItems(3);
        if (!DeviceUtils.isEmpty(items) && items.get(0) != null) {
            rightPermissions.add(items.get(0));
        }
        items = list.getItems(4);
        if (!DeviceUtils.isEmpty(items) && items.get(0) != null) {
            rightPermissions.add(items.get(0));
        }
        items = list.getItems(6);
        if (!DeviceUtils.isEmpty(items) && items.get(0) != null) {
            rightPermissions.add(items.get(0));
        }

        if (!DeviceUtils.isEmpty(rightPermissions)) {
            PermissionSettingAdapter adapter = new PermissionSettingAdapter(activity);
            mListView2.setAdapter(adapter);
            adapter.setPermissions(rightPermissions);
        }
    }

    private void updateNotes() {
        // When the second column is empty, the note layout is left in whatever state it had.
        if (rightPermissions.isEmpty()) {
            return;
        }
        String notes = null;
        // An EMUI or OPPO device shows its own note. Any other ROM leaves notes null, which hides
        // the layout below.
        if (RomDetector.isEmui()) {
            notes = getResources().getString(R.string.auto_setting_emui_notes);
        } else if (RomDetector.isOppo()) {
            notes = getResources().getString(R.string.auto_setting_oppo_notes);
        }
        if (!TextUtils.isEmpty(notes)) {
            mLlNotes.setVisibility(View.VISIBLE);
            mTvNotes.setText(notes);
        } else {
            mLlNotes.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPermissions();
        // Page tracking starts after the refresh and ends in onPause.
        TrackerImpl.getInstance(getContext()).beginPage("page_permission_setting");
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackerImpl.getInstance(getContext()).endPage("page_permission_setting");
    }

    private void openAutoSetting() {
        Intent intent = new Intent(activity, AutoSettingActivity.class);
        intent.setAction("action_start_auto_setting");
        activity.startActivity(intent);
        // Closes this fragment once the activity start has been requested.
        super.close();
    }
}
