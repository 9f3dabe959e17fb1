/*
 * Hosts the four-tab home screen: a pager of feed, collection, clipboard and notice/card pages, a
 * tab strip whose icons switch to a selected variant, and a return-to-top label. The tab order
 * depends on DeviceUtils.isGezhiChannel(). The pager adapter, the icon holder and the page-change
 * listener each check it, so all three must keep the same position mapping. Event-bus
 * subscriptions let other code switch pages and show or hide the label. close() implements
 * press-twice-within-two-seconds exit, using the handler made in onCreate.
 */
package com.quarelia.app.yizhi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.clipboard.ClipboardFloatController;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.EnabledEvent;
import com.quarelia.app.yizhi.event.model.LayoutModeEvent;
import com.quarelia.app.yizhi.event.model.ReturnToTopEvent;
import com.quarelia.app.yizhi.mvp.clipboard.widget.ClipboardFragment;
import com.quarelia.app.yizhi.mvp.feedscollect.widget.FeedsCollectFragment;
import com.quarelia.app.yizhi.mvp.feedsflow.widget.FeedsFlowFragment;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.widget.NoScrollViewPager;

public class MainFragment extends BaseFragment {

    /**
     * Indexed by tab position in the default order; its length of 4 also sets the page count and
     * the bound of the tab loop.
     */
    private static final int[] normalIcons = {
            R.drawable.icon_home_tab_feeds_flow_default,
            R.drawable.icon_home_tab_feeds_collect_default,
            R.drawable.icon_home_tab_clipboard_default,
            R.drawable.icon_home_tab_smart_card_default
    };

    private static final int[] selectedIcons = {
            R.drawable.icon_home_tab_feeds_flow_selected,
            R.drawable.icon_home_tab_feeds_collect_selected,
            R.drawable.icon_home_tab_clipboard_selected,
            R.drawable.icon_home_tab_smart_card_selected
    };

    // Tab order used when DeviceUtils.isGezhiChannel() is true
    private static final int[] normalIconsReversed = {
            R.drawable.icon_home_tab_smart_card_default,
            R.drawable.icon_home_tab_clipboard_default,
            R.drawable.icon_home_tab_feeds_flow_default,
            R.drawable.icon_home_tab_feeds_collect_default
    };

    /**
     * Must stay the same length as normalIcons, since updateIcon indexes both array pairs with the
     * same tab index.
     */
    private static final int[] selectedIconsReversed = {
            R.drawable.icon_home_tab_smart_card_selected,
            R.drawable.icon_home_tab_clipboard_selected,
            R.drawable.icon_home_tab_feeds_flow_selected,
            R.drawable.icon_home_tab_feeds_collect_selected
    };

    /**
     * Schedules the exit-confirm timeout; created in onCreate, so it must exist before close() is
     * called.
     */
    private Handler handler;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tv_return_to_top)
    TextView mReturnToTop;
    /**
     * Sits at position 3 in the default order and position 0 in the reversed one.
     */
    private NoticeAndCardMainFragment noticeFragment;

    /**
     * Page fragments, created on first use and then reused
     */
    private ClipboardFragment clipboardFragment;
    private FeedsFlowFragment feedsFlowFragment;
    private FeedsCollectFragment feedsCollectFragment;

    /**
     * exitRunnable is non-null exactly while a two-second exit window is open; exitPending tells
     * close() whether the current press only opened that window.
     */
    private Runnable exitRunnable;
    private boolean exitPending = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Views must be bound before initViews and the two subscriptions run, since all of them
        // use the injected fields.
        initViews(view);

        bindReturnToTop();
        subscribeTabSwitch();
        return view;
    }

    private void subscribeTabSwitch() {
        addSubscription(RxEventBus.getInstance()
                .observe(LayoutModeEvent.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleLayoutMode((LayoutModeEvent) o);
                    }

                    public void handleLayoutMode(LayoutModeEvent event) {
                        // The event value is used directly as a pager position; the null check
                        // covers events that arrive after the views have been unbound.
                        int page = event.getValue();
                        if (mViewPager!=null) {
                            mViewPager.setCurrentItem(page);
                        }
                    }
                }));
    }

    private void initViews(View view) {
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
        // Creates one tab per adapter page; updateTabs then adds the custom icon views.
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换显示Tab
                updateTabs(mTabLayout, position);
                //切换页面时 关闭全部的剪贴板浮窗
                ClipboardFloatController.getInstance(activity).hideAllFloats();
                //将位置改变发给激活弹窗
                if (DeviceUtils.isGezhiChannel()) {
                    // Reversed order puts the clipboard page at 1 and the notice/card page at 0,
                    // default order at 2 and 3, so the float-window prompt follows the clipboard
                    // page and the notification prompt the notice page; else-if shows at most one
                    // per selection.
                    if (position == 1 && AppDataManager.getInstance(activity).isShowPermissionFloatView()) {
                        activity.showRequireFloatView();
                    } else if (position == 0 && AppDataManager.getInstance(activity).isShowPermissionNotificationView()) {
                        activity.showRequireNotificationView();
                    }
                } else {
                    if (position == 2 && AppDataManager.getInstance(activity).isShowPermissionFloatView()) {
                        activity.showRequireFloatView();
                    } else if (position == 3 && AppDataManager.getInstance(activity).isShowPermissionNotificationView()) {
                        activity.showRequireNotificationView();
                    }
                }
                // Only INVISIBLE and VISIBLE are toggled, so a label set to GONE by an
                // EnabledEvent stays hidden when page 0 is selected again.
                if (position == 0) {
                    if (mReturnToTop.getVisibility() == View.INVISIBLE) {
                        mReturnToTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mReturnToTop.getVisibility() == View.VISIBLE) {
                        mReturnToTop.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Paints the initial icons with page 0 selected, matching the pager's starting item.
        updateTabs(mTabLayout, 0);
    }

    /**
     * Re-links the strip to the pager, then gives each tab a custom view whose icon shows whether
     * it is the selected page; the view's TabViewHolder is kept as its tag so an existing view is
     * reused, and a null tab is skipped. Example: default order, page 2, so tab 2 shows the
     * selected clipboard icon and the others their default icons.
     */
    public void updateTabs(TabLayout tabs, int page) {
        tabs.setupWithViewPager(mViewPager);
        for (int i = 0; i < normalIcons.length; i++) {
            TabLayout.Tab tabAt = tabs.getTabAt(i);
            if (tabAt != null) {
                View customView = tabAt.getCustomView();
                TabViewHolder viewHolder;
                if (customView == null) {
                    // Inflated without a parent because setCustomView hands it to the tab.
                    customView = LayoutInflater.from(activity).inflate(R.layout.layout_custom_tab, null);
                    viewHolder = new TabViewHolder(customView);
                    customView.setTag(viewHolder);
                } else {
                    viewHolder = (TabViewHolder) customView.getTag();
                }
                viewHolder.updateIcon(i, page);
                tabAt.setCustomView(customView);
            }
        }
    }

    /**
     * Indexes of 4 or more are ignored; a real page change then reaches the page listener like a
     * user selection.
     */
    public void selectTab(int index) {
        if (index < normalIcons.length) {
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * Trace: the first press creates exitRunnable, sets exitPending and shows the toast. A second
     * press one second later finds the runnable, clears exitPending, removes the timeout and
     * finishes the activity. If two seconds pass first, the runnable clears itself, and the next
     * press starts over with a toast.
     */
    @Override
    public void close() {
        armExitConfirm();
        if (exitPending) {
            ToastHelper.getInstance(getActivity()).showToast("再按一次退出程序");
        } else {
            // Drops the pending timeout so it does not run after the activity is finishing.
            cancelExitConfirm();

            getActivity().finish();
        }
    }

    private void armExitConfirm() {
        if (exitRunnable == null) {
            exitRunnable = new Runnable() {
                @Override
                public void run() {
                    // Ends the window; the next close() sees a null runnable and opens a fresh
                    // one.
                    exitPending = false;
                    exitRunnable = null;
                }
            };
            exitPending = true;
            handler.postDelayed(exitRunnable, 2000);
        } else {
            exitPending = false;
        }
    }

    private void cancelExitConfirm() {
        if (handler != null && exitRunnable != null) {
            handler.removeCallbacks(exitRunnable);
        }
    }

    /**
     * A click broadcasts ReturnToTopEvent to the bus. An EnabledEvent shows the label only when
     * enabled outside the reversed-order channel, and otherwise sets it to GONE, which the page
     * listener then leaves alone.
     */
    private void bindReturnToTop() {
        mReturnToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxEventBus.getInstance().post(new ReturnToTopEvent());
            }
        });
        addSubscription(RxEventBus.getInstance()
                .observe(EnabledEvent.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleEnabled((EnabledEvent) o);
                    }

                    public void handleEnabled(EnabledEvent event) {
                        if (event.isEnabled() && !DeviceUtils.isGezhiChannel()) {
                            mReturnToTop.setVisibility(View.VISIBLE);
                        } else {
                            mReturnToTop.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * Maps positions to pages for the active order. Each page is created lazily into a
     * MainFragment field, so both orders share one instance per page. The count is fixed at 4.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(android.support.v4.app.FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // Position 3, and any higher one, falls into each helper's final else.
            return DeviceUtils.isGezhiChannel()
                    ? getReversedFragment(position) : getNormalFragment(position);
        }

        private Fragment getNormalFragment(int position) {
            BaseFragment fragment;
            if (position == 0) {
                if (feedsFlowFragment == null) {
                    feedsFlowFragment = new FeedsFlowFragment();
                }
                fragment = feedsFlowFragment;
            } else if (position == 1) {
                if (feedsCollectFragment == null) {
                    feedsCollectFragment = new FeedsCollectFragment();
                }
                fragment = feedsCollectFragment;
            } else if (position == 2) {
                if (clipboardFragment == null) {
                    clipboardFragment = new ClipboardFragment();
                }
                fragment = clipboardFragment;
            } else {
                if (noticeFragment == null) {
                    noticeFragment = new NoticeAndCardMainFragment();
                }
                fragment = noticeFragment;
            }
            return fragment;
        }

        private Fragment getReversedFragment(int position) {
            BaseFragment fragment;
            if (position == 0) {
                if (noticeFragment == null) {
                    noticeFragment = new NoticeAndCardMainFragment();
                }
                fragment = noticeFragment;
            } else if (position == 1) {
                if (clipboardFragment == null) {
                    clipboardFragment = new ClipboardFragment();
                }
                fragment = clipboardFragment;
            } else if (position == 2) {
                if (feedsFlowFragment == null) {
                    feedsFlowFragment = new FeedsFlowFragment();
                }
                fragment = feedsFlowFragment;
            } else {
                if (feedsCollectFragment == null) {
                    feedsCollectFragment = new FeedsCollectFragment();
                }
                fragment = feedsCollectFragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return normalIcons.length;
        }
    }

    /**
     * Holds one custom tab's icon view so updateTabs can restyle it without another lookup.
     */
    private class TabViewHolder {

        private ImageView icon;

        TabViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv_icon);
        }

        public void updateIcon(int index, int page) {
            // Default icons are read first and replaced under the reversed channel; index must be
            // below 4, which the updateTabs loop bound ensures.
            int normalIcon = normalIcons[index];
            int selectedIcon = selectedIcons[index];
            if (DeviceUtils.isGezhiChannel()) {
                normalIcon = normalIconsReversed[index];
                selectedIcon = selectedIconsReversed[index];
            }
            // Example: reversed order, page 1, so tab 1 gets the selected clipboard icon and tab 0
            // the default smart-card icon.
            if (index == page) {
                icon.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, selectedIcon));
            } else {
                icon.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, normalIcon));
            }
        }

    }

}
