/*
 * Shows a paged feed list with pull-to-refresh, load-more and a label filter menu, with
 * FeedsFlowPresenter doing the loading and calling back into showFeeds, showCachedFeeds,
 * onChooseAll and onDelete. Refresh callbacks set refreshMode and call loadFeeds, which sends the
 * running loadedCount offset and the tags of the selected labels to the presenter. showFeeds then
 * uses the same refreshMode to decide whether results replace, prepend to or extend the adapter.
 * Labels come either from the network when the stored update time is over a day old, or from the
 * local database; both paths group them into labelGroups for the menu. Closing the menu with a
 * changed selection resets paging, restarts the refresh and uploads the new selection. Event-bus
 * subscriptions keep rows in sync with like, comment, unlike and read events, and scroll the list
 * to the top.
 */
package com.quarelia.app.yizhi.mvp.feedsflow.widget;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.andview.refreshview.XRefreshView;
import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.FeedsArticleActivity;
import com.quarelia.app.yizhi.adapter.FeedsFlowAdapter;
import com.quarelia.app.yizhi.adapter.FeedsLabelMenuAdapter;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ListConfig;
import com.quarelia.app.yizhi.dialog.UnlikeDialog;
import com.quarelia.app.yizhi.entity.EntryGroup;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.fragment.ClipboardUrlArticleFragment;
import com.quarelia.app.yizhi.fragment.FragmentPage;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxAsyncHelper;
import com.quarelia.app.yizhi.event.model.FeedsEvent;
import com.quarelia.app.yizhi.event.model.SettingClickEvent;
import com.quarelia.app.yizhi.event.model.ReturnToTopEvent;
import com.quarelia.app.yizhi.event.model.EnabledEvent;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.login.LoginHelper;
import com.quarelia.app.yizhi.mvp.feedsflow.presenter.FeedsFlowPresenter;
import com.quarelia.app.yizhi.mvp.feedsflow.presenter.FeedsFlowPresenterImpl;
import com.quarelia.app.yizhi.mvp.feedsflow.view.FeedsFlowView;
import com.quarelia.app.yizhi.mvp.feedssearch.widget.FeedsSearchFragment;
import com.quarelia.app.yizhi.proto.LabelProtos;
import com.quarelia.app.yizhi.proto.LabelProtos.LabelDetail;
import com.quarelia.app.yizhi.proto.LabelProtos.LabelFlagMessage;
import com.quarelia.app.yizhi.proto.LabelProtos.LabelItem;
import com.quarelia.app.yizhi.proto.LabelProtos.LabelListMessage;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.widget.LabelMenuView;
import com.quarelia.app.yizhi.widget.NewbieGuidePopupWindow;
import com.quarelia.app.yizhi.widget.RefreshFooterView;
import com.quarelia.app.yizhi.widget.RefreshHeaderView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;

public class FeedsFlowFragment
        extends BaseFragment
        implements FragmentPage, FeedsFlowView {

    @BindView(R.id.ib_label_menu)
    ImageButton mIBLabelMenu;

    @BindView(R.id.ll_label_menu_layout)
    LinearLayout mLabelMenuLayout;

    @BindView(R.id.lv_info_flow)
    RecyclerView mRecyclerView;

    @BindView(R.id.xrv_refresh_view)
    XRefreshView mRefreshView;

    @BindView(R.id.Rl_label_menu_selected)
    RelativeLayout mRLSelectedLabelContainer;

    @BindView(R.id.rl_main_title)
    RelativeLayout mRLTitle;

    @BindView(R.id.tv_label_menu_selected)
    TextView mTVSelectedLabel;

    /**
     * Detects double taps on the title bar, which scroll the list to the top.
     */
    private GestureDetector gestureDetector;
    private FeedsFlowAdapter feedsAdapter;
    private FeedsFlowPresenter presenter;
    private FeedsLabelMenuAdapter labelMenuAdapter;
    private LabelMenuView labelMenuView;
    private LinearLayoutManager layoutManager;
    /**
     * Labels in force for the current feed query; compared with the menu's state when the menu
     * closes to decide whether to reload.
     */
    private List<ListConfig> selectedLabels;
    /**
     * All label groups shown in the menu, minus the hidden gender and position groups;
     * getSelectedLabels and clearSelectedLabels walk it.
     */
    private List<EntryGroup> labelGroups;

    private NewbieGuidePopupWindow guidePopup;

    /**
     * Number of feeds received since the last reset, passed to the presenter as the offset of the
     * next page.
     */
    private int loadedCount = 0;
    /**
     * 100 means the next result replaces the list and paging restarts at 0, 101 (pull-to-refresh)
     * inserts results at the top, and 102 (load-more) appends them.
     */
    private int refreshMode = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made before any view exists, because initRefreshView asks it for cached
        // feeds during onCreateView.
        presenter = new FeedsFlowPresenterImpl(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feeds_flow, container, false);
        // unbinder is kept for BaseFragment; every @BindView field must be assigned here before
        // initView touches it.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // Feed events are subscribed after initView, so feedsAdapter already exists when an event
        // arrives.
        subscribeFeedsEvents();
        return rootView;
    }

    private void initView() {
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
        // Top padding equal to the status bar height keeps the title content below the status bar.
        mRLTitle.setPadding(0, statusBarHeight, 0, 0);
        initRecyclerView();
        initRefreshView();
        initLabelMenu();
        initGestureDetector();
        subscribeReturnToTop();
    }

    private void initRecyclerView() {
        // The adapter reports row taps through the two listeners built further down.
        feedsAdapter = new FeedsFlowAdapter(activity, createFeedsListener(), createFeedsActionListener());
        mRecyclerView.setAdapter(feedsAdapter);
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean pastThreshold = false;
            private boolean atTop = true;

            // This reads the manager set just above, since the anonymous class's initializer runs
            // when the listener is created at that point.
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When the first visible child's decorated top is more than 2 px below the list
                // top, EnabledEvent(true) is posted; when it is 2 px or less, EnabledEvent(false)
                // is posted. Each is posted only once per crossing.
                View firstChild = manager.getChildAt(0);
                if (firstChild != null) {
                    int parentTop = manager.getDecoratedTop(firstChild);
                    // The two flags switch together, so a top of 10 px posts true once, and later
                    // settled scrolls post nothing until the top is back at 2 px or less.
                    if (parentTop > 2 && !pastThreshold) {
                        RxEventBus.getInstance().post(new EnabledEvent(true));
                        pastThreshold = true;
                        atTop = false;
                    } else if (parentTop <= 2 && !atTop) {
                        RxEventBus.getInstance().post(new EnabledEvent(false));
                        pastThreshold = false;
                        atTop = true;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Range of adapter positions now on screen, used to tell whether the playing video
                // has scrolled away.
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                String playTag = GSYVideoManager.instance().getPlayTag();
                if (playPosition >= 0) {
                    // The video is released only when it was started under this feed's play tag
                    // and its position is outside first..last; for example, position 3 with rows 6
                    // to 12 visible releases it.
                    if ((playPosition < first || playPosition > last) && playTag.equals("feeds_flow_play_tag")) {
                        GSYVideoPlayer.releaseAllVideos();
                        // A full rebind makes the released player's row draw again in its stopped
                        // state.
                        feedsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Matches the scroll listener's initial atTop state, so listeners begin with the
        // not-scrolled value.
        RxEventBus.getInstance().post(new EnabledEvent(false));
    }

    private void initRefreshView() {
        mRefreshView.setCustomHeaderView(new RefreshHeaderView(activity));
        mRefreshView.setCustomFooterView(new RefreshFooterView(activity));
        mRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean pullToRefresh) {
                // For a refresh not started by pulling, refreshMode keeps its current value, such
                // as 100 set by a label change.
                if (pullToRefresh) {
                    refreshMode = 101;
                }
                loadFeeds();
            }

            @Override
            public void onLoadMore(boolean pullToRefresh) {
                // Load-more always appends, so mode 102 keeps loadedCount as the offset for the
                // next page.
                refreshMode = 102;
                loadFeeds();
            }
        });
        mRefreshView.setAutoRefresh(true);
        mRefreshView.setSilenceLoadMore(true);
        mRefreshView.setAutoLoadMore(true);
        mRefreshView.setPullLoadEnable(true);
        // The header stays pinned for 1000 ms after a refresh ends.
        mRefreshView.setPinnedTime(1000);
        // Cached feeds are requested so the list has content while the automatic refresh runs.
        presenter.loadCachedFeeds();
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scrollToTop();
                return true;
            }
        });
    }

    @Override
    public void onVisible() {
        // Each visible period starts a page-tracking span, ended in onPause or onInvisible.
        trackPageStart("page_feeds_flow");
        showNewbieGuide();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        trackPageEnd("page_feeds_flow");
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        trackPageEnd("page_feeds_flow");
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
        GSYVideoManager.onPause();
        // The menu is closed when the page leaves view; labelMenuView already exists here because
        // initLabelMenu ran in onCreateView.
        if (labelMenuView.isMenuShown()) {
            labelMenuView.hide();
        }
    }

    private com.quarelia.app.yizhi.adapter.DataCallback createFeedsListener() {
        return new com.quarelia.app.yizhi.adapter.DataCallback() {
            @Override
            public void onNumberSet(long feedsId) {
                // Opens the article screen for the tapped feed, then tells the presenter to hide
                // it.
                Intent intent = new Intent(getActivity(), FeedsArticleActivity.class);
                intent.setAction("action_article");
                intent.putExtra("bundle_feeds_id", feedsId);
                FeedsFlowFragment.this.startActivity(intent);
                presenter.hideFeed(feedsId);
            }

            @Override
            public void onTextSet(String text, String from, String replyToId) {
                // The article fragment is shown only when both text and from are non-empty;
                // replyToId may be empty.
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(from)) {
                    ClipboardUrlArticleFragment fragment = ClipboardUrlArticleFragment.newInstance(text, from, replyToId);
                    activity.replaceFragment(fragment, true, fragment.getClass().getSimpleName());
                }
            }
        };
    }

    private com.quarelia.app.yizhi.adapter.FeedsFlowAdapter.ItemActionListener createFeedsActionListener() {
        return new FeedsFlowAdapter.ItemActionListener() {
            @Override
            public void onCommentClick(long id) {
                trackEvent("feeds_flow_comment");
                Intent intent = new Intent(getActivity(), FeedsArticleActivity.class);
                intent.setAction("action_comment");
                intent.putExtra("bundle_feeds_id", id);
                FeedsFlowFragment.this.startActivity(intent);
            }

            @Override
            public void onLikeClick(ExtendedEntity entity, boolean like, CheckBox checkBox) {
                // The like state changes only if requireLogin returns true.
                if (LoginHelper.requireLogin(activity, "feeds_flow")) {
                    int delta = like ? 1 : -1;
                    // Optimistic update: a count of 7 becomes 8 on like and 6 on unlike, before
                    // the presenter is told.
                    int likeCount = delta + entity.getLikeCount();
                    entity.setLikeCount(likeCount);
                    entity.setLiked(like);
                    checkBox.setText(String.valueOf(entity.getLikeCount()));
                    checkBox.setChecked(like);
                    // The presenter gets the already updated count, not the previous one.
                    presenter.likeFeed(entity.getId(), like, entity.getLikeCount());
                }
            }

            @Override
            public void onUnlikeClick(long feedsId) {
                trackEvent("feeds_flow_click_unlick");
                // The row is removed immediately, before the dialog shows.
                feedsAdapter.removeItem(feedsId);
                UnlikeDialog unlikeDialog = UnlikeDialog.newInstance("feeds_flow");
                unlikeDialog.setListener(new UnlikeDialog.ReasonListener() {
                    @Override
                    public void onDismissed(boolean submitted) {
                        // restoreRemovedItem runs only when the dialog reports submitted as true.
                        if (submitted) {
                            feedsAdapter.restoreRemovedItem();
                        }
                    }
                });
                unlikeDialog.show(getFragmentManager(), unlikeDialog.getClass().getSimpleName());
            }
        };
    }


    /**
     * Wired through the generated view binder, which calls this for every listed id.
     */
    @OnClick({R.id.ib_label_menu, R.id.iv_search, R.id.iv_setting, R.id.iv_label_menu_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                // Settings are not opened here; the event is posted for whichever subscriber
                // handles it.
                RxEventBus.getInstance().post(new SettingClickEvent());
                break;

            case R.id.iv_search:
                trackEvent("feeds_flow_search");
                FeedsSearchFragment fragment = FeedsSearchFragment.newInstance(1);
                activity.replaceFragment(fragment, true, fragment.getClass().getSimpleName());
                break;

            case R.id.ib_label_menu:
                toggleLabelMenu();
                break;

            case R.id.iv_label_menu_delete:
                clearSelectedLabels();
                break;

            default:
                break;
        }
    }

    @OnTouch(R.id.rl_main_title)
    boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true consumes every touch on the title bar, so the detector receives the full
        // gesture sequence it needs to recognise a double tap.
        return true;
    }

    @Override
    public void showFeeds(List<ExtendedEntity> feeds) {
        // An empty or null page changes nothing, so the current list stays on screen.
        if (!DeviceUtils.isEmpty(feeds)) {
            // When loadedCount is 0, paging has been reset, so any cached or old rows are cleared
            // before the new page is added.
            if (loadedCount == 0) {
                feedsAdapter.clearItems();
            }
            if (refreshMode == 101) {
                feedsAdapter.insertItems(0, feeds);
            } else if (refreshMode == 102) {
                feedsAdapter.appendItems(feeds);
            } else {
                feedsAdapter.clearItems();
                feedsAdapter.appendItems(feeds);
            }
            // For example, 20 loaded plus a 10-item load-more page gives 30, the offset of the
            // next request.
            loadedCount += feeds.size();
            feedsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCachedFeeds(List<ExtendedEntity> feeds) {
        // Cached feeds replace the adapter's items without changing loadedCount, so the first live
        // page still starts at offset 0.
        feedsAdapter.setItems(feeds);
        feedsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChooseAll() {
        // Called when a load succeeds: both refresh indicators stop, and the empty view shows only
        // if the adapter has no rows.
        mRefreshView.stopRefresh(true);
        mRefreshView.stopLoadMore();
        mRefreshView.enableEmptyView(feedsAdapter.getItemCount() == 0);
        // 172800000 ms is 48 hours, so stored feeds older than two days are deleted; subscribe is
        // needed to run the operation.
        AppDataManager.getInstance(activity)
                .clearFeedsBefore(System.currentTimeMillis() - 172800000L)
                .subscribe();
    }

    @Override
    public void onDelete() {
        // Failure path: shows the load-failed toast and stops the refresh, passing false to
        // stopRefresh.
        ToastHelper.getInstance(activity).showToast(getResources().getString(R.string.load_failed));
        mRefreshView.stopRefresh(false);
        mRefreshView.stopLoadMore();
        mRefreshView.enableEmptyView(feedsAdapter.getItemCount() == 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released together with the view, and any playing videos are stopped.
        presenter.release();
        GSYVideoPlayer.releaseAllVideos();
    }

    private void subscribeReturnToTop() {
        addSubscription(RxEventBus.getInstance()
                .observe(ReturnToTopEvent.class)
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object event) {
                        // The same scroll as a double tap on the title bar.
                        handleEmptyEvent((ReturnToTopEvent) event);
                    }

                    public void handleEmptyEvent(ReturnToTopEvent event) {
                        scrollToTop();
                    }
                }));
    }

    private void scrollToTop() {
        trackEvent("feeds_flow_return_to_top");
        // Jumping to at most position 5 first keeps the smooth scroll short; with 200 rows the
        // list jumps to row 5, then animates to row 0.
        mRecyclerView.scrollToPosition(Math.min(feedsAdapter.getAdapterItemCount(), 5));
        mRecyclerView.smoothScrollToPosition(0);
    }

    private void toggleLabelMenu() {
        if (labelMenuView == null) {
            return;
        }
        // Hiding goes through the menu's DismissListener, which rotates the button back and runs
        // onHidden.
        if (labelMenuView.isMenuShown()) {
            labelMenuView.hide();
        } else {
            // The selected-label bar is hidden while the menu is open and shown again by onHidden.
            mRLSelectedLabelContainer.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(mIBLabelMenu, "rotation", 0f, 180f)
                    .setDuration(300);
            animator.start();
            mLabelMenuLayout.setVisibility(View.VISIBLE);
            labelMenuView.show(0);
            trackEvent("feeds_flow_label_menu");
        }
    }

    private void subscribeFeedsEvents() {
        addSubscription(RxEventBus.getInstance()
                .observe(FeedsEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object event) {
                        handleFeedsEvent((FeedsEvent) event);
                    }

                    public void handleFeedsEvent(FeedsEvent event) {
                        switch (event.getType()) {
                            case "feeds_event_type_comment":
                                // Each case changes one row by feeds id; unknown types are
                                // ignored.
                                feedsAdapter.updateCommentCount(event.getFeedsId(), event.getCount());
                                break;
                            case "feeds_event_type_unlike":
                                feedsAdapter.removeItem(event.getFeedsId());
                                break;
                            case "feeds_event_type_like":
                                feedsAdapter.updateLikeState(event.getFeedsId(), event.getCount(), event.isLike());
                                break;
                            case "feeds_event_type_readed":
                                feedsAdapter.markItemRead(event.getFeedsId());
                                // A read feed is marked in the list and also hidden through the
                                // presenter, as when its article is opened from a tap.
                                presenter.hideFeed(event.getFeedsId());
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    private void loadFeeds() {
        // Only a full reload restarts paging at offset 0; pull and load-more keep the running
        // offset.
        if (refreshMode == 100) {
            loadedCount = 0;
        }
        // The tags of all selected labels are sent as one flat list; labels with tags [a, b] and
        // [c] produce [a, b, c].
        List<String> labels = new ArrayList<>();
        if (selectedLabels != null) {
            for (ListConfig label : selectedLabels) {
                labels.addAll(label.getTags());
            }
        }
        presenter.loadFeeds(loadedCount, labels);
    }

    private void uploadSelectedLabels(final List<ListConfig> labels) {
        // An empty selection uploads nothing.
        if (!DeviceUtils.isEmpty(labels)) {
            // User id and token are read now, on the calling thread, and captured for the request.
            final String userId = UserManager.getInstance(activity).getUserId();
            final String token = AppDataManager.getInstance(activity).getToken();
            final LabelProtos.UploadLabelSelectedListInfoParam.UploadType type = LabelProtos.UploadLabelSelectedListInfoParam.UploadType.TYPE_FEEDS_PAGE;

            ((Observable<List<LabelItem>>) RxAsyncHelper.toAsync(new Func0<List<LabelItem>>() {
                @Override
                public List<LabelItem> call() {
                    // Groups the selection into LabelItem messages before the upload request is
                    // built.
                    return buildUploadGroups(labels);
                }
            }).call()).flatMap(new Func1<List<LabelItem>, Observable<LabelFlagMessage>>() {
                @Override
                public Observable<LabelFlagMessage> call(List<LabelItem> labelItems) {
                    // The upload runs for each grouped list emitted by the step above.
                    return ApiClient.getInstance()
                            .uploadLabels(activity, userId, token, type, labelItems);
                }
            }).subscribe(new DefaultSubscriber() {
                @Override
                public void onNext(Object flag) {
                    onUploadSuccess((LabelFlagMessage) flag);
                }

                public void onUploadSuccess(LabelFlagMessage flag) {
                    // The result is only logged; no state in this fragment changes on success or
                    // failure.
                    Logger.debug("uploadLabelSelectedListInfo success");
                }

                @Override
                public void onError(Throwable e) {
                    Logger.debug("uploadLabelSelectedListInfo error" + e.getMessage());
                }
            });
        }
    }

    private List<LabelItem> buildUploadGroups(List<ListConfig> labels) {
        // Three maps keyed by group name: details, and the order id and group-selected flag taken
        // from the first label seen in each group.
        ArrayMap<String, List<LabelDetail>> map = new ArrayMap<>();
        ArrayMap<String, Integer> orderIdMap = new ArrayMap<>();
        ArrayMap<String, Boolean> selectedMap = new ArrayMap<>();
        for (ListConfig label : labels) {
            String groupName = label.getGroupName();
            List<LabelDetail> details = map.get(groupName);
            // A new group name gets a fresh list, and its order id and selected flag are recorded
            // once, from that first label.
            if (DeviceUtils.isEmpty(details)) {
                details = new ArrayList<>();
                map.put(groupName, details);
                orderIdMap.put(groupName, label.getOrderId());
                selectedMap.put(groupName, label.isGroupSelected());
            }
            LabelDetail.LabelDetailBuilder detailBuilder = LabelDetail.newBuilder();
            detailBuilder.setTitle(label.getName());
            // Description and tags are set only when present, so empty values are left out of the
            // message.
            if (!TextUtils.isEmpty(label.getDescription())) {
                detailBuilder.setDescription(label.getDescription());
            }
            List<String> tags = label.getTags();
            if (!DeviceUtils.isEmpty(tags)) {
                detailBuilder.addAllTags(tags);
            }
            details.add(detailBuilder.build());
        }
        List<LabelItem> groups = new ArrayList<>();
        for (Map.Entry<String, List<LabelDetail>> entry: map.entrySet()) {
            String groupName = entry.getKey();
            List<LabelDetail> details = entry.getValue();
            // Only groups with at least one detail become a LabelItem, with the group's order id
            // used as its label id.
            if (!DeviceUtils.isEmpty(details)) {
                LabelItem.LabelItemBuilder groupBuilder = LabelItem.newBuilder();
                groupBuilder.setName(groupName);
                groupBuilder.setLabelId(orderIdMap.get(groupName));
                groupBuilder.setSelected(selectedMap.get(groupName));
                groupBuilder.addAllDetails(details);
                groups.add(groupBuilder.build());
            }
        }
        return groups;
    }

    private void initLabelMenu() {
        labelMenuAdapter = new FeedsLabelMenuAdapter(getContext());
        labelMenuView = new LabelMenuView(getContext(), labelMenuAdapter);
        labelMenuView.setOnDismissListener(new LabelMenuView.DismissListener() {
            @Override
            public void onHiding() {
                ObjectAnimator animator = ObjectAnimator
                        .ofFloat(mIBLabelMenu, "rotation", 180f, 0f)
                        .setDuration(300);
                animator.start();
            }

            @Override
            public void onHidden() {
                List<ListConfig> labelList = getSelectedLabels();
                // The feed reloads only when the selection differs from the one in force, so
                // closing the menu unchanged costs no request.
                if (!isSameLabels(selectedLabels, labelList)) {
                    selectedLabels = labelList;
                    // Mode 100 makes loadFeeds restart at offset 0 and showFeeds replace the list.
                    refreshMode = 100;
                    mRefreshView.startRefresh();
                    uploadSelectedLabels(selectedLabels);
                }
                // INVISIBLE rather than GONE: the layout keeps its space while the menu is closed.
                mLabelMenuLayout.setVisibility(View.INVISIBLE);
                showSelectedLabels();
            }
        });
        mLabelMenuLayout.addView(labelMenuView);
        // Starts empty so loadFeeds and isSameLabels have a list before labels finish loading.
        selectedLabels = new ArrayList<>();
        loadLabels();
    }

    private boolean isSameLabels(List<ListConfig> one, List<ListConfig> other) {
        boolean same = true;
        // Two empty or null lists count as the same; otherwise sizes must match and other must
        // contain every element of one, by ListConfig.equals, so [A, B] and [B, A] count as the
        // same.
        if (!DeviceUtils.isEmpty(one) || !DeviceUtils.isEmpty(other)) {
            if (one.size() != other.size()) {
                same = false;
            } else {
                if (!other.containsAll(one)) {
                    same = false;
                }
            }
        }
        return same;
    }

    private String joinLabelNames(List<ListConfig> labelList) {
        StringBuilder builder = new StringBuilder();
        // Names are joined with " · ", so News and Tech give "News · Tech".
        for (int i = 0; i < labelList.size(); i++) {
            ListConfig label = labelList.get(i);
            if (i == 0) {
                builder.append(label.getName());
            } else {
                builder.append(" · ").append(label.getName());
            }
        }
        return builder.toString();
    }

    private void showSelectedLabels() {
        // With no selection the bar is left as it is; callers that clear the selection hide it
        // themselves.
        if (!DeviceUtils.isEmpty(selectedLabels)) {
            mTVSelectedLabel.setText(joinLabelNames(selectedLabels));
            mRLSelectedLabelContainer.setVisibility(View.VISIBLE);
        }
    }

    private List<ListConfig> getSelectedLabels() {
        List<ListConfig> labelList = new ArrayList<>();
        // Reads the live selected flags on the menu's label objects, which the menu adapter
        // changes as the user taps.
        for (EntryGroup group : labelGroups) {
            for (ListConfig label : group.getItems()) {
                if (label.isSelected()) {
                    labelList.add(label);
                }
            }
        }
        return labelList;
    }

    private void clearSelectedLabels() {
        // Clears both the kept selection and every label's flag, so onHidden's later comparison
        // sees two empty lists.
        selectedLabels.clear();
        for (EntryGroup group : labelGroups) {
            for (ListConfig label : group.getItems()) {
                if (label.isSelected()) {
                    label.setSelected(false);
                }
            }
        }
        labelMenuAdapter.notifyDataSetChanged();
        // Toggles the menu; if this hides it and onHidden runs, it finds no change because both
        // lists are already empty, so it does not start a second refresh.
        toggleLabelMenu();
        mRLSelectedLabelContainer.setVisibility(View.GONE);
        // A cleared filter reloads from offset 0 with no tags.
        refreshMode = 100;
        mRefreshView.startRefresh();
    }

    private void loadLabels() {
        Long time = AppDataManager.getInstance(getContext()).getLabelUpdateTime();
        // 86400000 ms is 24 hours: labels older than that are fetched again, newer ones come from
        // the database.
        if (System.currentTimeMillis() - time > 86400000L) {
            fetchLabels();
        } else {
            loadLabelsFromDb();
        }
    }

    private void loadLabelsFromDb() {
        AppDataManager.getInstance(activity)
                .getLabels()
                .map(new Func1<List<ListConfig>, List<EntryGroup>>() {
                    @Override
                    public List<EntryGroup> call(List<ListConfig> labels) {
                        // Database rows are grouped and sorted the same way as freshly fetched
                        // labels.
                        return groupLabels(labels.iterator());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object data) {
                        handleEntryGroups((List<EntryGroup>) data);
                    }

                    @Override
                    public void onCompleted() { // 此方法在 onNext 之后调用
                        // Unlike the network path, this path also rebuilds selectedLabels from the
                        // stored flags, so the bar matches the saved selection.
                        labelMenuAdapter.setGroups(labelGroups);
                        labelMenuAdapter.notifyDataSetChanged();
                        selectedLabels = getSelectedLabels();
                        showSelectedLabels();
                    }

                    public void handleEntryGroups(List<EntryGroup> list) {
                        labelGroups = new ArrayList<>();
                        // Hidden groups are removed before the adapter sees them, so the menu
                        // never shows them.
                        labelGroups.addAll(removeHiddenGroups(list));
                    }
                });
    }

    private List<EntryGroup> groupLabels(Iterator<ListConfig> iterator) {
        ArrayMap<String, List<ListConfig>> map = new ArrayMap<>();
        ArrayMap<String, Boolean> selectedMap = new ArrayMap<>();
        while (iterator.hasNext()) {
            ListConfig label = iterator.next();
            String groupName = label.getGroupName();
            List<ListConfig> group = map.get(groupName);
            // The first label of each group name creates the group and decides its selected flag;
            // later labels are only appended.
            if (DeviceUtils.isEmpty(group)) {
                group = new ArrayList<>();
                map.put(groupName, group);
                selectedMap.put(groupName, label.isGroupSelected());
            }
            group.add(label);
        }

        List<EntryGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<ListConfig>> entry: map.entrySet()) {
            EntryGroup group = new EntryGroup(entry.getKey(), entry.getValue(), selectedMap.get(entry.getKey()));
            groups.add(group);
        }
        // Groups are sorted by EntryGroup's natural ordering, since the map does not keep
        // insertion order.
        Collections.sort(groups);
        return groups;
    }

    private List<EntryGroup> removeHiddenGroups(List<EntryGroup> groups) {
        List<EntryGroup> newGroups = new ArrayList<>();
        for (EntryGroup group : groups) {
            // Groups named like the gender or position string resources are dropped; all others
            // pass through in their current order.
            if (!activity.getString(R.string.label_menu_gender).equals(group.getName())
                    && !activity.getString(R.string.label_menu_position).equals(group.getName())) {
                newGroups.add(group);
            }
        }
        return newGroups;
    }

    private List<ListConfig> toLabelList(LabelListMessage labelList) {
        List<LabelItem> labelItemList = labelList.getLabelsList();
        // A message with no label items gives an empty list, which is then saved as an empty label
        // set.
        if (DeviceUtils.isEmpty(labelItemList)) {
            return Collections.emptyList();
        }

        List<ListConfig> labelConfigList = new ArrayList<>();
        for (LabelItem item : labelItemList) {
            List<LabelDetail> innerList = item.getDetailsList();
            // Items with no details add nothing; each detail becomes one ListConfig carrying its
            // item's name, label id and selected flag.
            if (!DeviceUtils.isEmpty(innerList)) {
                String groupName = item.getName();
                int orderId = item.getLabelId();
                boolean isExpanded = item.getSelected();
                for (LabelDetail detail : innerList) {
                    ListConfig config = new ListConfig();
                    config.setName(detail.getTitle());
                    config.setGroupSelected(isExpanded);
                    config.setGroupName(groupName);
                    config.setOrderId(orderId);
                    // Tags are stored in JSON form through DeviceUtils.listToJson.
                    config.setTags(DeviceUtils.listToJson(detail.getTagsList()));
                    if (!TextUtils.isEmpty(detail.getDescription())) {
                        config.setDescription(detail.getDescription());
                    }
                    labelConfigList.add(config);
                }
            }
        }
        return labelConfigList;
    }

    private void fetchLabels() {
        ApiClient.getInstance()
                .fetchLabels(activity, UserManager.getInstance(activity)
                        .getUserId())
                .filter(new Func1<LabelListMessage, Boolean>() {
                    @Override
                    public Boolean call(LabelListMessage response) {
                        // A null response is dropped here, so nothing is saved and the stored
                        // labels stay as they are.
                        return response != null;
                    }
                })
                .map(new Func1<LabelListMessage, List<ListConfig>>() {
                    @Override
                    public List<ListConfig> call(LabelListMessage labelList) {
                        return toLabelList(labelList);
                    }
                })
                .flatMap(new Func1<List<ListConfig>, Observable<Iterable<ListConfig>>>() {
                    @Override
                    public Observable<Iterable<ListConfig>> call(List<ListConfig> labelList) {
                        // Stored labels are cleared before the new set is saved, so the database
                        // holds only the latest fetch.
                        AppDataManager.getInstance(activity).clearLabels();
                        return AppDataManager.getInstance(activity).saveLabels(labelList);
                    }
                })
                .map(new Func1<Iterable<ListConfig>, List<EntryGroup>>() {
                    @Override
                    public List<EntryGroup> call(Iterable<ListConfig> iterable) {
                        return groupLabels(iterable.iterator());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleEntryGroups((List<EntryGroup>) value);
                    }

                    @Override
                    public void onCompleted() {
                        labelMenuAdapter.setGroups(labelGroups);
                        labelMenuAdapter.notifyDataSetChanged();
                        // The update time is recorded only after a full success, so a failed fetch
                        // is retried on the next loadLabels.
                        AppDataManager.getInstance(getContext()).setLabelUpdateTime(System.currentTimeMillis());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure in the chain, the menu is filled from the database.
                        loadLabelsFromDb();
                    }

                    public void handleEntryGroups(List<EntryGroup> list) {
                        labelGroups = new ArrayList<>();
                        labelGroups.addAll(removeHiddenGroups(list));
                    }
                });
    }

    private void showNewbieGuide() {
        // The flag is set only when the popup is dismissed, so the guide appears again on each
        // visible period until the user dismisses it.
        boolean userTouched = AppDataManager.getInstance(activity).isFeedsGuideShown();
        if (!userTouched) {
            // The popup is anchored below the label-menu button and shifted 13 dp to the left,
            // converted to pixels for this screen.
            int xOffset = DensityUtils.dpToPx(activity, -13.0F);
            guidePopup = new NewbieGuidePopupWindow(activity, R.drawable.ic_newbie_guide_feeds_label_menu);
            guidePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AppDataManager.getInstance(activity).setFeedsGuideShown(true);
                }
            });
            guidePopup.showAsDropDown(mIBLabelMenu, xOffset, 0);
        }
    }
}
