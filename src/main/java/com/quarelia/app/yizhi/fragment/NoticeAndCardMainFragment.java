/*
 * Hosts two tabs, a notification list and a card scene list, and swaps the matching child fragment
 * into the container when a tab is clicked or the fragment becomes visible. onVisible picks the
 * starting tab from the host activity's intent unless the user already clicked a tab during this
 * visible period. onInvisible resets that flag, so the intent decides again next time. Clicking a
 * tab may also ask the activity to show a permission prompt, depending on flags in AppDataManager.
 * A guide popup for the card tab is shown on becoming visible until it has been dismissed once.
 */
package com.quarelia.app.yizhi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.mvp.notification.widget.NotificationClassifyFragment;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardSceneFragment;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.widget.NewbieGuidePopupWindow;

public class NoticeAndCardMainFragment extends BaseFragment{

    @BindView(R.id.rg_tab)
    RadioGroup mTabGroup;
    @BindView(R.id.rb_notice)
    RadioButton mTabNotice;
    @BindView(R.id.rb_card)
    RadioButton mTabCard;
    /**
     * Both child fragments are created once per view in setupTabListeners and reused, so every
     * switch replaces the container with the same two instances.
     */
    private NotificationClassifyFragment notificationFragment;
    private CardSceneFragment cardFragment;
    /**
     * True once a tab has been clicked while visible; it stops onVisible from overriding the
     * user's choice.
     */
    private boolean tabSelected;
    private NewbieGuidePopupWindow guidePopup;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_and_card_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupTabListeners();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // guidePopup is null when the guide was never shown; otherwise the guide is dismissed
        // before the fragment leaves the foreground.
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
    }

    private void setupTabListeners() {
        notificationFragment = new NotificationClassifyFragment();
        cardFragment = new CardSceneFragment();

        mTabNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTo(notificationFragment, true);
                tabSelected = true;
                if (AppDataManager.getInstance(activity).isShowPermissionNotificationView()) {
                    activity.showRequireNotificationView();
                }
            }
        });

        mTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTo(cardFragment, true);
                tabSelected = true;
                if (AppDataManager.getInstance(activity).isShowPermissionSmsView()) {
                    activity.showRequireSmsView();
                }
            }
        });
    }

    /**
     * Each switch replaces the container's content and tags it with the child's class name. It
     * commits with state loss allowed, so a switch made after state saving does not throw.
     */
    private void switchTo(Fragment fragment, boolean animated) {
        getChildFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }

    private void showSmartCardGuide() {
        // The stored flag becomes true only in the dismiss listener below, so the guide appears on
        // each visible pass until it is dismissed once.
        if (!AppDataManager.getInstance(activity).isShowSmartCardNewbieGuide()) {
            guidePopup = new NewbieGuidePopupWindow(activity,
                    R.drawable.ic_newbie_guide_smart_card);
            guidePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AppDataManager.getInstance(activity).setShowSmartCardNewbieGuide(true);
                }
            });

            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            // The offset is half the screen height minus 70 dp in pixels. For example, with a 1920
            // px tall screen and dpToPx returning 210, the offset is 960 - 210 = 750 px.
            int offsetY = dm.heightPixels / 2 - DensityUtils.dpToPx(activity, 70.0F);
            guidePopup.showAtLocation((View) activity.findViewById(R.id.tabs),
                    Gravity.RIGHT, 0, offsetY);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        showSmartCardGuide();
        // The intent chooses the tab only when no tab has been clicked since the fragment last
        // became visible.
        if (!tabSelected) {
            Intent intent = getActivity().getIntent();
            // When the activity has no intent, these defaults apply: an empty scene name and tab
            // code 0, which lead to the notification tab.
            String cardSceneName = "";
            int intentToExtraTab = 0;
            if (intent != null) {
                cardSceneName = intent.getStringExtra("key_float_card_scene_name");
                intentToExtraTab = intent.getIntExtra("intent_to_extra_tab", 0);
            }

            // Code 0 defers to the scene name: a non-empty name opens the card tab, otherwise the
            // notification tab opens. Code 100301 opens the card tab, and any other code opens the
            // notification tab.
            if (intentToExtraTab == 0) {
                if (!TextUtils.isEmpty(cardSceneName)) {
                    switchTo(cardFragment, false);
                    // Checking the radio button only updates the tab state and does not run its
                    // click listener, so tabSelected stays false.
                    mTabGroup.check(mTabCard.getId());
                } else {
                    switchTo(notificationFragment, false);
                    mTabGroup.check(mTabNotice.getId());
                }
            } else if (intentToExtraTab == 100301) {
                switchTo(cardFragment, false);
                mTabGroup.check(mTabCard.getId());
            } else {
                switchTo(notificationFragment, false);
                mTabGroup.check(mTabNotice.getId());
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Cleared here so the next onVisible reads the intent again.
        tabSelected = false;
    }
}
