/*
 * Shows the smart-card scenes as ViewPager pages, with a title strip and a circle strip both bound
 * to the same pager. onCreate builds the presenter before onCreateView, whose setupViews asks it
 * to load scene settings; the list comes back through setScenes, which refills the adapter and
 * rebuilds both navigators. The pageViews map from scene name to title view is the shared state
 * through which page selection, event-bus updates and the intent-driven onDelete set unread
 * badges. Title views enter that map only as the title navigator creates them, so a lookup can
 * miss, and each caller then skips the update.
 */
package com.quarelia.app.yizhi.mvp.smartcard.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CardCountEvent;
import com.quarelia.app.yizhi.event.model.CardPositionEvent;
import com.quarelia.app.yizhi.event.model.OpenDrawerMenuEvent;
import com.quarelia.app.yizhi.event.model.SceneOrderChangedEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.mvp.smartcard.adapter.CardScenePagerAdapter;
import com.quarelia.app.yizhi.mvp.smartcard.presenter.SceneCardPresenter;
import com.quarelia.app.yizhi.mvp.smartcard.presenter.SceneCardPresenterImpl;
import com.quarelia.app.yizhi.mvp.smartcard.view.SceneListView;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.widget.CardSceneTitlePageView;
import com.quarelia.app.yizhi.widget.SceneCircleNavigator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import android.support.v4.util.ArrayMap;

public class CardSceneFragment extends BaseFragment implements SceneListView {

    @BindView(R.id.magic_indicator1) MagicIndicator mMagicIndicator1;
    @BindView(R.id.magic_indicator2) MagicIndicator mMagicIndicator2;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.rl_main_title) View mActionbar;

    /**
     * Static, so it reflects whichever instance last ran onResume() or onPause(), and onChooseAll() can read it
     * without an instance.
     */
    private static boolean sInForeground = false;
    private CardScenePagerAdapter pagerAdapter;
    private SceneCardPresenter presenter;
    /**
     * The list last passed to setScenes; the card-setting screen receives this same reference, and
     * the order-changed handler saves it and rebuilds from it.
     */
    private List<SceneSetting> scenes;
    /**
     * Null until setScenes runs and again after onDestroyView(). Every reader checks for null first because
     * events and onResume() can arrive before scenes load or after teardown.
     */
    private ArrayMap<String, CardSceneTitlePageView> pageViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, not in onCreateView, because setupViews calls
        // presenter.loadSceneSettings() while the view is being created.
        presenter = new SceneCardPresenterImpl(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smartcard, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        subscribeEvents();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each onResume(), so a scene requested through the activity intent is opened after
        // returning as well as on first load.
        onDelete();
        trackEvent("enter_smart_card_page");
        trackPageStart("page_smart_card_scene");
        setInForeground(true);
        // Clears the stored smart-card flag each time this page comes to the front.
        AppDataManager.getInstance(getActivity()).setHasSmartCard(false);
    }

    /**
     * Opens the scene named by the key_float_card_scene_name extra of the hosting activity's
     * intent by clicking its title view, which moves the pager to that page. It does nothing while
     * pageViews is null, so an extra seen before scenes load is kept for the call at the end of
     * setScenes.
     */
    private void onDelete() {
        final Intent intent = getActivity().getIntent();
        if (intent != null) {
            String sceneName = intent.getStringExtra("key_float_card_scene_name");
            if (!TextUtils.isEmpty(sceneName) && pageViews != null) {
                CardSceneTitlePageView pageView = pageViews.get(sceneName);
                if (pageView != null) {
                    pageView.performClick();
                }
                // Removed even when no title matches the name, so an unknown scene name is not
                // retried on every onResume().
                intent.removeExtra("key_float_card_scene_name");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("page_smart_card_scene");
        setInForeground(false);
    }

    private void setupViews() {
        // Pads the top of the action bar by the status bar height so its content sits below the
        // status bar.
        mActionbar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        pagerAdapter = new CardScenePagerAdapter(activity, getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                onScenePageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the adapter is set, because setScenes, which receives the result, writes
        // into pagerAdapter.
        presenter.loadSceneSettings();
    }

    private void onScenePageSelected(int position) {
        // Returns early unless DeviceUtils.isValidIndex accepts position for the current scenes
        // list.
        if (!DeviceUtils.isValidIndex(scenes, position)) {
            return;
        }

        SceneSetting sceneSetting = scenes.get(position);
        // Selecting a page marks its scene read both in the presenter and on its title, so the
        // stored count and the badge agree.
        presenter.clearUnread(sceneSetting.getSceneName());
        trackEvent("enter_smart_card_" + sceneSetting.getSceneName());
        if (pageViews != null) {
            CardSceneTitlePageView pageView = pageViews.get(sceneSetting.getSceneName());
            if (pageView != null) {
                pageView.setUnreadCount(0L);
            }
        }
    }

    private void subscribeEvents() {
        // Each handler runs on the main thread through observeOn, because it updates views.
        addSubscription(RxEventBus.getInstance().observe(CardCountEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleCardCount((CardCountEvent) o);
                    }

                    public void handleCardCount(CardCountEvent event) {
                        String sceneName = event.getSceneName();
                        // A count of zero or less also clears the presenter's unread state; any
                        // other count only updates the badge. For example, count 3 sets the
                        // scene's title badge to 3 and leaves the presenter alone, while count 0
                        // clears both.
                        if (event.getCount() <= 0) {
                            presenter.clearUnread(sceneName);
                        }
                        if (pageViews != null) {
                            CardSceneTitlePageView pageView = pageViews.get(sceneName);
                            if (pageView != null) {
                                pageView.setUnreadCount(event.getCount());
                            }
                        }
                    }
                }));
        addSubscription(RxEventBus.getInstance().observe(SceneOrderChangedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleEmptyEvent((SceneOrderChangedEvent) o);
                    }

                    public void handleEmptyEvent(SceneOrderChangedEvent event) {
                        // update UI
                        presenter.saveSceneSettings(scenes);
                        setScenes(scenes);
                    }
                }));
        addSubscription(RxEventBus.getInstance().observe(CardPositionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<CardPositionEvent, Boolean>() {
                    @Override
                    public Boolean call(CardPositionEvent cardPositionEvent) {
                        // Drops events without a card before the cast in onNext, so the handler
                        // can read card fields without null checks.
                        return cardPositionEvent != null && cardPositionEvent.getCard() != null;
                    }
                })
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handlePositionEvent((CardPositionEvent) o);
                    }

                    public void handlePositionEvent(CardPositionEvent event) {
                        Card card = event.getCard();
                        if (pageViews != null) {
                            CardSceneTitlePageView pageView = pageViews.get(card.getSceneName());
                            if (pageView != null) {
                                // The badge value comes from the presenter for the card's scene,
                                // not from the event.
                                pageView.setUnreadCount(presenter.getUnreadCount(card.getSceneName()));
                            }
                        }
                    }
                }));
    }

    @OnClick({R.id.iv_search, R.id.iv_setting, R.id.iv_card_setting})
    void onClick(View view) {
        // One handler serves all three bound buttons, dispatching on the view id.
        switch (view.getId()) {
            case R.id.iv_setting:
                // Asks for the drawer to open by posting OpenDrawerMenuEvent to the event bus.
                RxEventBus.getInstance().post(new OpenDrawerMenuEvent());
                trackEvent("click_open_drawer_menu");
                break;
            case R.id.iv_search:
                activity.switchContent(CardSearchFragment.class.getName(), true);
                trackEvent("enter_smart_card_search_page");
                break;
            case R.id.iv_card_setting:
                CardSceneSettingFragment fragment = new CardSceneSettingFragment();
                // Passes this fragment's own scenes list; on close the settings screen posts
                // SceneOrderChangedEvent, which the subscription above turns into a save and a
                // rebuild.
                fragment.setScenes(scenes);
                activity.replaceFragment(fragment, true, fragment.getClass().getName(), true);
                break;
        }
    }

    private void setupTitleIndicator() {
        // A fresh navigator is built on each setScenes call, since its adapter reads the count and
        // titles from scenes.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return scenes == null ? 0 : scenes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final SceneSetting sceneSetting = scenes.get(index);
                final CardSceneTitlePageView pageView = new CardSceneTitlePageView(context, sceneSetting);
                // Starts the badge at the presenter's stored unread count for this scene.
                pageView.setUnreadCount(presenter.getUnreadCount(sceneSetting.getSceneName()));
                pageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager to this title's page and clears the badge at once;
                        // onPageSelected clears the stored count when the page changes.
                        mViewPager.setCurrentItem(index);
                        pageView.setUnreadCount(0L);
                    }
                });
                // Registers the title so events and onDelete can find it by scene name; a later
                // title with the same name replaces the earlier entry.
                pageViews.put(sceneSetting.getSceneName(), pageView);
                return pageView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles.
                return null;
            }
        });
        // Both indicators are bound to the same pager, so either one follows swipes.
        mMagicIndicator1.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator1, mViewPager);
    }

    private void setupCircleIndicator() {
        SceneCircleNavigator circleNavigator = new SceneCircleNavigator(getActivity());
        // The circle count is fixed when the navigator is built, which is why setScenes rebuilds
        // it on every list change.
        circleNavigator.setCircleCount(scenes == null ? 0 : scenes.size());
        circleNavigator.setCircleColorSelector(new SceneCircleNavigator.CircleColorSelector() {
            @Override
            public int getCircleColor(int index, boolean isSelected) {
                SceneSetting sceneSetting = scenes.get(index);
                // The selected circle takes the scene's color from DeviceUtils.getCardSceneColor;
                // every other circle uses the shared unselected color.
                return isSelected ? DeviceUtils.getCardSceneColor(getContext(), sceneSetting.getSceneName(), true)
                        : ContextCompat.getColor(getContext(), R.color.smart_card_indicator_unselected);
            }
        });
        circleNavigator.setCircleClickListener(new SceneCircleNavigator.CircleClickListener() {
            @Override
            public void onCircleClick(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        mMagicIndicator2.setNavigator(circleNavigator);
        ViewPagerHelper.bind(mMagicIndicator2, mViewPager);
    }


    @Override
    public void setScenes(List<SceneSetting> scenes) {
        this.scenes = scenes;
        // A new map drops the title views of the previous list; its capacity is twice the scene
        // count, for example 8 for 4 scenes. scenes must not be null here.
        this.pageViews = new ArrayMap<>(scenes.size() << 1);
        setupTitleIndicator();
        setupCircleIndicator();
        // The pager adapter is refilled before the pager is moved, so for a non-empty list page 0
        // exists when setCurrentItem runs.
        pagerAdapter.setSceneSettings(scenes);
        pagerAdapter.notifyDataSetChanged();
        // 更新调整后，应该让第一个tab选中
        mViewPager.setCurrentItem(0, true);
        // Retries the intent-driven scene open now that pageViews exists.
        onDelete();
    }

    @Override
    public void showError(Throwable throwable) {
        // Load failures are only logged; the pages keep whatever list they had.
        Logger.error(throwable);
    }

    /**
     * Writes the shared static flag read by onChooseAll().
     */
    private static void setInForeground(boolean value) {
        sInForeground = value;
    }

    /**
     * Returns whether a CardSceneFragment is currently between onResume() and onPause().
     */
    public static boolean onChooseAll() {
        return sInForeground;
    }

    @Override
    public void onDestroyView() {
        if (pageViews != null) {
            pageViews.clear();
        }
        // Cleared before super.onDestroyView() so that late events find no stale title views.
        pageViews = null;
        super.onDestroyView();
    }
}
