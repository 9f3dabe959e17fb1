/*
 * Shows the user's portrait, nickname and personal sign as a list. Tapping a row opens a portrait
 * picker or the nickname and sign editing screens. Values are read from AppDataManager when the
 * view is built, and the portrait picker popup is created once and reused. Choosing a portrait
 * saves it locally, updates the first row and posts a UserInfoChangedEvent. For a logged-in user
 * it also sends the choice to the server along with the stored nickname and sign, and a successful
 * reply applies the choice again.
 */
package com.quarelia.app.yizhi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.adapter.BaseItemAdapter;
import com.quarelia.app.yizhi.adapter.PersonalDataSettingAdapter;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.UserInfoChangedEvent;
import com.quarelia.app.yizhi.login.LoginHelper;
import com.quarelia.app.yizhi.proto.UserProtos;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.widget.PersonalIconPopupWindow;

public class PersonalDataSettingFragment extends BaseFragment {

    @BindView(R.id.actionbar_title)
    TextView mTVTitle;
    @BindView(R.id.action_bar)
    View mActionBar;
    private PersonalDataSettingAdapter adapter;
    private ListView listView;
    private String nickName;
    private String sign;
    /**
     * Holds the drawable that DeviceUtils.getPersonalDataIcon resolves from the stored icon index,
     * not the index itself; initList uses it for the portrait row.
     */
    private int gender;
    /**
     * Built once in onDelete and reused by every showPortraitMenu call.
     */
    private PersonalIconPopupWindow genderPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_personal_data_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        initActionBar(view);
        return view;
    }

    private void initActionBar(View view) {
        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        mTVTitle.setText(R.string.personal_data_setting_title);
        ImageButton backButton = (ImageButton) view.findViewById(R.id.actionbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        initList(view);
    }

    private void initList(View view) {
        // Both must run before the rows are added: onChooseAll loads the values the rows display,
        // and onDelete builds the popup that the portrait row opens.
        onChooseAll();
        onDelete();
        adapter = new PersonalDataSettingAdapter(getActivity(), null);
        // Row order matters: index 0 is the portrait row, which setCircleIconValue(0, ...) relies
        // on. Rows 1 and 3 are dividers.
        adapter.addCircleIconItem(R.string.personal_data_setting_head_portrait, gender, null,
                new PersonalDataSettingAdapter.ItemClickListener() {
                    @Override
                    public void onAction() {
                        showPortraitMenu();
                    }
                });
        adapter.addDividerItem(null, R.id.view_setting_type_divider_line_16);
        adapter.addTitleItem(R.string.personal_data_setting_nick_name, nickName,
                R.drawable.ic_edit, new BaseItemAdapter.ItemActionListener() {
                    @Override
                    public void onAction() {
                        // The nickname and sign rows show the values read in onChooseAll when this
                        // view was built.
                        activity.replaceFragment(NickNameSettingFragment.class.getName());
                    }
                });
        adapter.addDividerItem(null, R.id.view_setting_type_divider_line_16);
        adapter.addTitleItem(R.string.personal_data_setting_sign, sign,
                R.drawable.ic_edit, new BaseItemAdapter.ItemActionListener() {
                    @Override
                    public void onAction() {
                        activity.replaceFragment(PersonalSignSettingFragment.class.getName());
                    }
                });
        listView = (ListView) view.findViewById(R.id.lv_personal_data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Clicks are delegated to the adapter by position, which runs the action
                // registered for that row.
                adapter.performItemAction(position);
            }
        });
    }

    private void onChooseAll() {
        AppDataManager dataManager = AppDataManager.getInstance(activity);
        nickName = dataManager.getNickName();
        sign = dataManager.getPersonalSign();
        gender = DeviceUtils.getPersonalDataIcon(activity, dataManager.getPersonalIcon());
    }

    private void onDelete() {
        genderPopup = new PersonalIconPopupWindow(activity,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        // position is the picked icon's index in the popup. It is stored and shown
                        // right away, before the server call and regardless of its result.
                        AppDataManager.getInstance(activity).setPersonalIcon(position);
                        adapter.setCircleIconValue(0,
                                DeviceUtils.getPersonalDataIcon(activity, position));
                        RxEventBus.getInstance().post(new UserInfoChangedEvent());
                        saveGender(position);
                        // The popup is dismissed only after the local update, the event and the
                        // server request have been started.
                        genderPopup.dismiss();
                    }
                });
    }

    /**
     * 头像菜单
     */
    private void showPortraitMenu() {
        // The popup drops down 20 dp right and 5 dp down from the first visible list child, which
        // is the portrait row while the list is at the top.
        int xOff = DensityUtils.dpToPx(activity, 20.0F);
        int yOff = DensityUtils.dpToPx(activity, 5.0F);
        genderPopup.showAsDropDown(listView.getChildAt(0), xOff, yOff);
    }

    private void saveGender(final int gender) {
        // A user who is not logged in keeps only the local change; nothing is sent.
        if (LoginHelper.isLoggedIn(activity)) {
            long yzid = AppDataManager.getInstance(activity).getYzid();
            String token = AppDataManager.getInstance(activity).getToken();
            // Nickname and sign are reread from storage, not taken from the fields, and sent
            // unchanged alongside the new portrait value.
            String sign = AppDataManager.getInstance(activity).getPersonalSign();
            String nickName = AppDataManager.getInstance(activity).getNickName();
            ApiClient.getInstance()
                    .updateUserInfo(UserManager.getInstance(activity).getUserId(),
                            nickName, sign, gender, yzid, token)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber() {
                @Override
                public void onNext(Object o) {
                    // Each emitted item is treated as a SignUpdateResponse.
                    handleSignUpdate((UserProtos.SignUpdateResponse) o);
                }

                @Override
                public void onError(Throwable throwable) {
                    // Any error shows the same network toast, and the local change made in the
                    // popup listener is kept.
                    ToastHelper.getInstance(activity).showToast(R.string.text_network_anomaly);
                }

                public void handleSignUpdate(UserProtos.SignUpdateResponse response) {
                    // On success, the row and the stored icon are set again from the index passed
                    // in. A failed reply only shows a toast, and the earlier local change remains.
                    if (response.getSuccess()) {
                        adapter.setCircleIconValue(0,
                                DeviceUtils.getPersonalDataIcon(activity, gender));
                        //更新本地设置
                        AppDataManager.getInstance(activity).setPersonalIcon(gender);
                        RxEventBus.getInstance().post(new UserInfoChangedEvent());
                    } else {
                        ToastHelper.getInstance(activity).showToast(R.string.save_failure);
                    }
                }

            });
        }
    }
}
