/*
 * Hosts a two-page ViewPager of notification records, one page for passed notifications and one
 * for intercepted ones, under a custom TabLayout header and an action bar with settings, delete,
 * search and a list-style toggle. The list style, 1 or 2, is read from AppDataManager when the
 * view is created and kept in classifyStyle. Each time the toggle flips, the style is persisted,
 * broadcast as a CountEvent and tracked. A page change goes through the private onPageSelected,
 * which saves a classify style for the shown page unless the list style is 2. It also goes through
 * setupTabs, which redraws the tab views and records analytics for the new page.
 */
package com.quarelia.app.yizhi.mvp.notification.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CountEvent;
import com.quarelia.app.yizhi.event.model.SettingClickEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;

import java.lang.reflect.Field;
import rx.android.schedulers.AndroidSchedulers;
import android.support.v4.content.ContextCompat;

public class NotificationClassifyFragment extends BaseFragment {

    /**
     * These are parallel arrays indexed by tab position, where index 0 is the pass page and index
     * 1 the intercept page. Their length sets the adapter's page count and the bound of the tab
     * loop.
     */
    private static final int[] classifyTitles = new int[]{R.string.classify_pass, R.string.classify_intercept};
    private static final int[] classifyIcons = new int[]{R.drawable.skin_ic_tab_pass, R.drawable.skin_ic_tab_intercept};

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * This is the list style used by the records pages: 2 when the toggle is checked, 1 otherwise.
     * It is also passed to each page fragment when the adapter creates it.
     */
    private int classifyStyle;

    @BindView(R.id.rl_main_title)
    View mActionbar;
    @BindView(R.id.tb_notification_style_switch)
    ToggleButton mTBNotificationStyleSwitch;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_notification_classify, container, false);
        unbinder = ButterKnife.bind(this, parentView);

        final AppDataManager appDataManager = AppDataManager.getInstance(activity);
        classifyStyle = appDataManager.getNotificationRecordsListShowStyle();
        // The checked state is set before initViews attaches the change listener. Restoring the
        // saved style therefore does not persist it again, post a CountEvent or send tracking
        // events.
        mTBNotificationStyleSwitch.setChecked(classifyStyle == 2);

        initViews(parentView);
        return parentView;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Re-applies the classify-style save for whichever page is showing when the fragment
        // becomes visible again. viewPager is assigned in initViews, so this relies on the view
        // having been created.
        onPageSelected(viewPager.getCurrentItem());
    }

    @OnClick({R.id.iv_setting, R.id.iv_delete, R.id.iv_search, R.id.rl_notification_style_container})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                deleteCurrentPage();
                break;
            case R.id.iv_setting:
                RxEventBus.getInstance().post(new SettingClickEvent());
                break;
            case R.id.iv_search:
                activity.switchContent(NotificationSearchFragment.class.getName(), true);
                break;
            case R.id.rl_notification_style_container:
                // performClick flips the toggle and so runs the checked-change listener from
                // initViews, which makes the whole container act as the switch.
                mTBNotificationStyleSwitch.performClick();
                break;
            default:
                break;
        }
    }

    private void deleteCurrentPage() {
        // The tag has the form FragmentPagerAdapter uses for the fragments it adds:
        // "android:switcher:", then the pager id, a colon and the position. For page 1 it ends in
        // ":1". The lookup yields null if that page has not been created yet, and then nothing
        // happens.
        NotificationRecordsFragment notificationRecordsFragment = (NotificationRecordsFragment) getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
        if (notificationRecordsFragment != null) {
            // Passes the index of the other page: 1 when page 0 is showing, 0 when page 1 is
            // showing.
            notificationRecordsFragment.refreshIfSelected(viewPager.getCurrentItem() == 0 ? 1 : 0);
        }
    }

    private void initViews(View parentView) {
        // Top padding equal to the status bar height keeps the action bar's content below the
        // status bar.
        mActionbar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);

        tabLayout = (TabLayout) parentView.findViewById(R.id.tabs);
        viewPager = (ViewPager) parentView.findViewById(R.id.viewpager);

        ClassifyPagerAdapter classifyPagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(classifyPagerAdapter);
        // With only two pages, this keeps both record fragments alive while either one is shown.
        viewPager.setOffscreenPageLimit(2);

        setupTabs(tabLayout, 0);

        mTBNotificationStyleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Before switching, the page view for the old style is closed: checking the toggle
                // ends the "_1" page name, and unchecking ends "_2". For example, on tab 0,
                // checking ends page_notification_0_1, saves style 2, posts CountEvent(2) and
                // starts page_notification_0_2.
                if (isChecked) {
                    classifyStyle = 2;
                    trackPageEnd("page_notification_" + tabLayout.getSelectedTabPosition() + "_1");
                } else {
                    classifyStyle = 1;
                    trackPageEnd("page_notification_" + tabLayout.getSelectedTabPosition() + "_2");
                }
                AppDataManager.getInstance(activity).setNotificationRecordsListShowStyle(classifyStyle);

                RxEventBus.getInstance().post(new CountEvent(classifyStyle));
                trackPageStart("page_notification_" + tabLayout.getSelectedTabPosition() + "_" + classifyStyle);
                NullSafeProperties nullSafeProperties = new NullSafeProperties();
                nullSafeProperties.setProperty("status", String.valueOf(classifyStyle));
                trackEventWithProperties("event_notification_list_style", nullSafeProperties);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The call is qualified with the outer class because an unqualified call would
                // resolve to this listener's own onPageSelected and recurse.
                NotificationClassifyFragment.this.onPageSelected(position);
                setupTabs(tabLayout, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebinds each tab's custom view for the given selected position, then records analytics for
     * that page. A tab view keeps its TabViewHolder in its tag, so an existing custom view is
     * reused rather than inflated again. Clicking a tab view either selects that tab or, if it is
     * the tab at position, flips the style toggle.
     */
    public void setupTabs(TabLayout tabLayout, int position) {
        tabLayout.setupWithViewPager(viewPager);
        TabViewHolder tabViewHolder;
        for (int i = 0; i < classifyIcons.length; i++) {
            View view = tabLayout.getTabAt(i).getCustomView();
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.layout_notification_tab, null);
                tabViewHolder = new TabViewHolder(view);
                setTabMargins(getContext(), tabLayout, 30, 30);
                view.setTag(tabViewHolder);
            } else {
                tabViewHolder = (TabViewHolder) view.getTag();
            }
            tabViewHolder.bindTab(i, position);

            tabLayout.getTabAt(i).setCustomView(view);
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // position is the value captured when setupTabs ran. A tap on the tab that was
                    // selected at that time therefore toggles the list style instead of
                    // reselecting the tab.
                    if (index != position) {
                        TabLayout.Tab tab = tabLayout.getTabAt(index);
                        if (tab != null) {
                            tab.select();
                        }
                    } else {
                        if (mTBNotificationStyleSwitch != null) {
                            mTBNotificationStyleSwitch.performClick();
                        }
                    }
                }

            });
        }
        // Starts the page name for position and the current style and ends the other tab's page
        // name. It then sends event_notification_classify with status 1 for position 0 and 0 for
        // position 1. For position 1 with style 2, that is start page_notification_1_2, end
        // page_notification_0_2, status 0.
        trackPageStart("page_notification_" + position + "_" + classifyStyle);
        NullSafeProperties nullSafeProperties = new NullSafeProperties();
        if (position == 0) {
            nullSafeProperties.setProperty("status", String.valueOf(1));
            trackPageEnd("page_notification_1_" + classifyStyle);
        } else {
            nullSafeProperties.setProperty("status", String.valueOf(0));
            trackPageEnd("page_notification_0_" + classifyStyle);
        }
        trackEventWithProperties("event_notification_classify", nullSafeProperties);
    }


    private class TabViewHolder {
        private ImageView iconView;
        private TextView titleView;

        public TabViewHolder(View view) {
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
        }

        /**
         * The selected tab gets a fake-bold title, and every other tab has its icon and title
         * faded to 60% alpha. Every tab's icon gets the same tint color.
         */
        public void bindTab(int classifyIndex, int position) {
            if (classifyIndex == position) {
                titleView.getPaint().setFakeBoldText(true);
            } else {
                iconView.setAlpha(0.6f);
                titleView.setAlpha(0.6f);
            }
            titleView.setText(activity.getResources().getText(classifyTitles[classifyIndex]));
            iconView.setImageDrawable(ContextCompat.getDrawable(activity, classifyIcons[classifyIndex]));
            iconView.setColorFilter(ContextCompat.getColor(activity, R.color.notification_tab_selected_color));
        }
    }

    class ClassifyPagerAdapter extends FragmentPagerAdapter {

        public ClassifyPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from classifyTitles, so setupWithViewPager labels the tabs from this
            // adapter.
            return NotificationClassifyFragment.this.getString(classifyTitles[position]);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment receives its index and the style in force when it is created.
            // FragmentPagerAdapter calls getItem only for pages not already in the fragment
            // manager, so a later style change does not reach existing pages through this call.
            return NotificationRecordsFragment.newInstance(position, classifyStyle);
        }

        @Override
        public int getCount() {
            return classifyTitles.length;
        }
    }

    /**
     * Reaches TabLayout's private mTabStrip field by reflection and gives every tab child zero
     * padding, equal width (zero base width with weight 1), and left and right margins converted
     * from dp to pixels. getDeclaredField looks only at tabLayout's exact runtime class, so a
     * class without that field throws. Any exception is logged and the tabs keep their layout.
     */
    private static void setTabMargins(Context context, TabLayout tabLayout, int leftDp, int rightDp) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");

            tabStrip.setAccessible(true);
            LinearLayout llTab = null;

            llTab = (LinearLayout) tabStrip.get(tabLayout);
            int left = DensityUtils.dpToPx(context, leftDp);
            int right = DensityUtils.dpToPx(context, rightDp);

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Saves a classify style for the shown page: position 0 saves 1, position 1 saves 0, and any
     * other position saves nothing. The whole step is skipped while the list style is 2 or when
     * the fragment has no activity.
     */
    private void onPageSelected(int position) {
        if (classifyStyle == 2) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (position == 0) {
            saveStyle(1);
        } else if (position == 1) {
            saveStyle(0);
        }
    }

    private void saveStyle(int style) {
        // The Observable from setClassifyStyle is subscribed with no callbacks, so the save runs
        // only as a side effect of subscribing and its result is ignored.
        AppDataManager.getInstance(activity)
                .setClassifyStyle(style)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
}
