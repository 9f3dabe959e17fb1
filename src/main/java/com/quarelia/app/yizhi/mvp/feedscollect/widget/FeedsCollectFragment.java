/*
 * Shows the user's collected feeds as a paged, pull-to-refresh list that can be filtered by
 * labels, and lets the user create, delete and assign labels. A refresh or load-more from
 * XRefreshView sets loadMode and loadedFeedsCount and calls loadFeeds, which passes the offset,
 * the selected labels and the refresh flag to the presenter. The presenter answers through the
 * CollectView callbacks showFeeds, showLabels, onChooseAll and onDelete. The top label menu writes
 * the selected-label filter, and the right-side popup edits the labels of one feed and saves them
 * when it is dismissed. Event-bus subscriptions made in onCreateView refresh the list, react to
 * login, and copy like and comment counts into the adapter.
 */
package com.quarelia.app.yizhi.mvp.feedscollect.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.andview.refreshview.XRefreshView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.FeedsArticleActivity;
import com.quarelia.app.yizhi.adapter.CollectRightLabelMenuAdapter;
import com.quarelia.app.yizhi.adapter.CollectTopLabelMenuAdapter;
import com.quarelia.app.yizhi.adapter.DataCallback;
import com.quarelia.app.yizhi.adapter.FeedsCollectAdapter;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.dialog.CreateNewLabelDialog;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CollectRefreshEvent;
import com.quarelia.app.yizhi.event.model.FeedsEvent;
import com.quarelia.app.yizhi.event.model.LoginStateEvent;
import com.quarelia.app.yizhi.event.model.SettingClickEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.fragment.ClipboardUrlArticleFragment;
import com.quarelia.app.yizhi.fragment.MainFragment;
import com.quarelia.app.yizhi.login.LoginHelper;
import com.quarelia.app.yizhi.mvp.feedscollect.repository.FeedsCollectRepository;
import com.quarelia.app.yizhi.mvp.feedscollect.presenter.CollectPresenter;
import com.quarelia.app.yizhi.mvp.feedscollect.presenter.CollectPresenterImpl;
import com.quarelia.app.yizhi.mvp.feedscollect.view.CollectView;
import com.quarelia.app.yizhi.mvp.feedssearch.widget.FeedsSearchFragment;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.widget.NewbieGuidePopupWindow;
import com.quarelia.app.yizhi.widget.RefreshFooterView;
import com.quarelia.app.yizhi.widget.RefreshHeaderView;
import com.quarelia.app.yizhi.widget.RightSideLabelMenuPopupWindow;
import com.quarelia.app.yizhi.widget.TopCustomLabelMenuView;

import java.util.Arrays;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FeedsCollectFragment extends BaseFragment implements CollectView {

    @BindView(R.id.lv_favorites)
    RecyclerView mListView;
    @BindView(R.id.rl_main_title)
    RelativeLayout mRLTitle;
    @BindView(R.id.xrv_refresh_view)
    XRefreshView mRefreshView;
    @BindView(R.id.ib_label_menu_collect)
    ImageButton mIBLabelMenu;
    @BindView(R.id.Rl_label_menu_selected)
    RelativeLayout mSelectedLabelsContainer;
    @BindView(R.id.tv_label_menu_selected)
    TextView mTVSelectedLabels;
    @BindView(R.id.ll_label_menu_layout)
    LinearLayout mLabelMenuLayout;
    @BindView(R.id.rl_logo_tip)
    RelativeLayout mLoginTipLayout;

    /**
     * Both guide popups are kept so onInvisible can dismiss them when the page is hidden.
     */
    private NewbieGuidePopupWindow guidePopupLabelMenu = null;
    private NewbieGuidePopupWindow guidePopupAddLabel = null;
    /**
     * Counts taps on the login tip's close icon during this fragment's lifetime. After the third
     * close, showLoginTip stops showing the tip.
     */
    private int loginTipDismissCount = 0;
    /**
     * The paging offset passed to the presenter. A refresh resets it to 0, and each non-empty page
     * adds its size.
     */
    private int loadedFeedsCount = 0;
    // 100: refresh, 101: load more
    private int loadMode = 100;

    private FeedsCollectAdapter feedsAdapter;
    private CollectPresenter presenter;

    private TopCustomLabelMenuView topLabelMenu;
    private CollectTopLabelMenuAdapter topLabelMenuAdapter;

    private RightSideLabelMenuPopupWindow labelMenuPopup;
    private CollectRightLabelMenuAdapter rightLabelMenuAdapter;

    private CreateNewLabelDialog createLabelDialog;

    /**
     * The label filter for the next load. It is null until the top menu reports a selection, and
     * it is the adapter's own list, so deleteLabel removes from that list directly.
     */
    private List<NameTimestamp> labels;

    private GestureDetector gestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, because the view callbacks and onVisible
        // call into it.
        presenter = new CollectPresenterImpl(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feeds_collect, container, false /* attachToRoot */);
        // Binding must happen before setupViews, which reads every bound field.
        unbinder = ButterKnife.bind(this, view);

        setupViews();
        registerRefreshEvent();
        subscribeCommentEvent();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("page_feeds_collect");

        // Dismissing here also fires the dismiss listener from setupRightLabelMenu, so the edited
        // feed's labels are saved when the page pauses.
        if (labelMenuPopup != null && labelMenuPopup.isShowing()) {
            labelMenuPopup.dismiss();
        }
    }

    private void setupViews() {
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
        // The status bar height is applied as top padding so the title content starts below the
        // status bar.
        mRLTitle.setPadding(0, statusBarHeight, 0, 0);

        feedsAdapter = new FeedsCollectAdapter(activity, createArticleAdapterListener(), createFeedsAdapterListener());
        mListView.setAdapter(feedsAdapter);
        mListView.setLayoutManager(new LinearLayoutManager(activity));

        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(activity);
        refreshHeaderView.setCollectPage(true);
        mRefreshView.setCustomHeaderView(refreshHeaderView);
        mRefreshView.setCustomFooterView(new RefreshFooterView(activity));
        mRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean b) {
                // A refresh starts from offset 0 in refresh mode and clears load-complete, so
                // load-more works again after an earlier refresh reached the end.
                loadedFeedsCount = 0;
                loadMode = 100;
                mRefreshView.setLoadComplete(false);
                loadFeeds();
            }

            @Override
            public void onLoadMore(boolean b) {
                // Load-more keeps the current offset and sends its request 800 ms later through a
                // Handler on the thread that created it.
                loadMode = 101;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFeeds();
                    }
                }, 800);
            }
        });

        addEmptyView(mRefreshView);

        // With auto refresh on, the view starts a refresh by itself, and that refresh runs through
        // onRefresh to make the first load.
        mRefreshView.setAutoRefresh(true);
        mRefreshView.setSilenceLoadMore(true);
        mRefreshView.setAutoLoadMore(true);
        mRefreshView.setPullLoadEnable(true);
        mRefreshView.setPinnedTime(1000);
        mRefreshView.setHideFooterWhenComplete(true);

        // The label menus and dialog are built here, but they are first used only on user action;
        // setupLoginTip also subscribes to login events.
        setupTopLabelMenu();
        setupRightLabelMenu();
        setupCreateLabelDialog();
        setupGestureDetector();
        setupLoginTip();
    }

    private void setupLoginTip() {
        Button btnLogin = (Button) mLoginTipLayout.findViewById(R.id.btn_login);
        ImageView ivClose = (ImageView) mLoginTipLayout.findViewById(R.id.iv_close);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent("collect_login_tip_click_login");
                LoginHelper.requireLogin(activity, "feeds_collect");
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent("collect_login_tip_click_close");

                hideLoginTip();
                // The count goes up only on an explicit close, not when a login hides the tip.
                loginTipDismissCount++;
            }
        });

        registerLoginEvent();
    }

    private CollectTopLabelMenuAdapter.LabelActionListener createLabelMenuListener() {
        return new CollectTopLabelMenuAdapter.LabelActionListener() {
            @Override
            public void onSelectionChanged(List<NameTimestamp> selectedLabels) {
                // Only stored here; the filter takes effect on the next loadFeeds, which the
                // menu's dismiss triggers through startRefresh.
                labels = selectedLabels;
            }

            @Override
            public void onLabelDelete(final NameTimestamp label) {
                ConfirmDialog dialog = ConfirmDialog.newInstance(activity.getString(R.string.confirm_dialog_title),
                        activity.getString(R.string.label_delete_confirm_text),
                        activity.getString(R.string.confirm_dialog_btn_ok),
                        activity.getString(R.string.confirm_dialog_btn_cancel));
                // The raw Action1 receives Object, so the result has to be cast to DialogState.
                Action1 callback = new Action1() {
                    @Override
                    public void call(Object o) {
                        onDialogResult((ConfirmDialog.DialogState) o);
                    }

                    public void onDialogResult(ConfirmDialog.DialogState dialogState) {

                        // Only OK deletes; any other result leaves the label in place.
                        if (ConfirmDialog.DialogState.DIALOG_OK == dialogState) {
                            deleteLabel(label);
                        }
                    }
                };
                // The subscription is made before show so a result emitted by the dialog cannot be
                // missed.
                dialog.observeResult().subscribe(callback);
                dialog.show(getFragmentManager(), ConfirmDialog.TAG);
            }
        };
    }

    private void setupRightLabelMenu() {
        rightLabelMenuAdapter = new CollectRightLabelMenuAdapter(getContext());
        labelMenuPopup = new RightSideLabelMenuPopupWindow(getContext(), rightLabelMenuAdapter, new RightSideLabelMenuPopupWindow.OnAddLabelClickListener() {
            @Override
            public void onAddLabelClick() {
                // At 30 or more labels in the right menu, a toast is shown and the create dialog
                // is not opened. For example, 29 labels still opens it and 30 does not.
                if (rightLabelMenuAdapter.getItemCount() >= 30) {
                    ToastHelper.getInstance(getContext()).showToast(getString(R.string.create_too_many_labels_tip));
                } else {
                    trackEvent("collect_mark_labels_add");
                    createLabelDialog.show(getChildFragmentManager(), createLabelDialog.getTag());
                }
            }
        });

        labelMenuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismiss, including the one from onPause. It replaces the contents
                // of the feed's own label list, so the feed object held by feedsAdapter changes
                // too, and then it hands the feed to the presenter.
                trackEvent("collect_mark_labels_save");
                List<NameTimestamp> labelNames = rightLabelMenuAdapter.getSelectedLabels();
                FeedEntity feedEntity = rightLabelMenuAdapter.getCollect();
                List<NameTimestamp> feedLabels = feedEntity.getLabels();
                feedLabels.clear();
                feedLabels.addAll(labelNames);
                feedsAdapter.notifyDataSetChanged();

                presenter.collectFeed(feedEntity);
            }
        });
    }

    private void setupTopLabelMenu() {
        topLabelMenuAdapter = new CollectTopLabelMenuAdapter(getContext(), createLabelMenuListener());
        topLabelMenu = new TopCustomLabelMenuView(getContext(), topLabelMenuAdapter, new TopCustomLabelMenuView.OnEditModeListener() {
            @Override
            public void onEditModeChanged(boolean editable) {
                topLabelMenuAdapter.setEditMode(editable);
            }
        });
        topLabelMenu.setOnDismissListener(new TopCustomLabelMenuView.OnDismissListener() {
            @Override
            public void onDismissStart() {
                // Reverses the 0 to 180 degree rotation that toggleLabelMenu plays when the menu
                // opens.
                ObjectAnimator.ofFloat(mIBLabelMenu, "rotation", 180, 0).setDuration(300).start();
            }

            @Override
            public void onDismissEnd() {
                trackPageEnd("page_collect_label_view");
                // Edit mode is left on close so the menu reopens in normal mode.
                if (topLabelMenuAdapter.isEditMode()) {
                    topLabelMenu.toggleEditMode();
                    topLabelMenuAdapter.setEditMode(false);
                }

                mLabelMenuLayout.setVisibility(View.INVISIBLE);
                // Reloads the list so the label selection made in the menu is applied.
                mRefreshView.startRefresh();
            }
        });

        // The menu lives inside mLabelMenuLayout, which is made visible only while the menu is
        // open.
        mLabelMenuLayout.addView(topLabelMenu);
    }

    private void setupCreateLabelDialog() {
        createLabelDialog = new CreateNewLabelDialog();
        // The dialog can't be cancelled by back or an outside tap; the listener below dismisses it
        // after an accepted name.
        createLabelDialog.setCancelable(false);
        createLabelDialog.setListener(new CreateNewLabelDialog.CreateLabelListener() {
            @Override
            public void onLabelCreated(String label) {
                NameTimestamp labelNew = new NameTimestamp(label, 0L);
                // On a duplicate the dialog stays open with its input, so the user can edit the
                // name.
                if (rightLabelMenuAdapter.contains(labelNew)) {
                    ToastHelper.getInstance(getContext()).showToast(R.string.toast_the_label_has_already_create);
                } else {
                    // The keyboard is hidden before dismiss, while the dialog's view still exists.
                    DeviceUtils.hideKeyboard(createLabelDialog.getView());
                    createLabelDialog.clearInput();
                    createLabelDialog.dismiss();
                    // The label reaches both menus only after the repository reports success.
                    addLabel(labelNew);
                }
            }
        });
    }

    private void addLabel(final NameTimestamp labelNew) {
        FeedsCollectRepository.addLabel(activity, labelNew, new FeedsCollectRepository.AddLabelCallback() {
            @Override
            public void onSuccess(NameTimestamp nameTimestamp) {
                if (rightLabelMenuAdapter != null) {
                    rightLabelMenuAdapter.addLabel(nameTimestamp);
                    rightLabelMenuAdapter.notifyDataSetChanged();
                }

                if (topLabelMenuAdapter != null) {
                    topLabelMenuAdapter.addLabel(nameTimestamp);
                    topLabelMenuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure both adapters are left unchanged.
                ToastHelper.getInstance(activity).showToast(getString(R.string.add_label_failed));
            }
        });


    }

    private void deleteLabel(final NameTimestamp label) {
        if (label == null || topLabelMenuAdapter == null || rightLabelMenuAdapter == null) {
            return;
        }

        // The repository deletes a list of labels, so the one label is wrapped in a single-element
        // list.
        FeedsCollectRepository.deleteLabels(activity, Arrays.asList(label), new FeedsCollectRepository.DeleteLabelsCallback() {
            @Override
            public void onSuccess() {
                rightLabelMenuAdapter.removeLabel(label);
                rightLabelMenuAdapter.notifyDataSetChanged();
                topLabelMenuAdapter.removeLabel(label);
                topLabelMenuAdapter.notifyDataSetChanged();
                // Removes the deleted label from the feeds already shown.
                feedsAdapter.removeCategory(label);

                // Removes the label from the current filter so the next load no longer filters by
                // it; a null or empty filter is skipped.
                if (DeviceUtils.isNotEmpty(labels)) {
                    labels.remove(label);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void setupGestureDetector() {
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap on the title scrolls the list back to the first item.
                mListView.smoothScrollToPosition(0);
                return true;
            }
        });
    }

    private void addEmptyView(XRefreshView collectionView) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view, collectionView, false);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_empty_content);
        TextView tvShare = (TextView) view.findViewById(R.id.tv_share);
        ivIcon.setImageResource(R.drawable.ic_empty_view_no_data);
        tvContent.setText(R.string.empty_view_no_data);
        tvShare.setText(R.string.empty_view_no_data_retry);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry switches the parent MainFragment to its first tab; under any other parent
                // the tap does nothing.
                Fragment parent = getParentFragment();
                if (parent instanceof MainFragment) {
                    ((MainFragment) parent).selectTab(0);
                }
            }
        });

        collectionView.setEmptyView(view);
    }

    /**
     * 登录提示通过 mLoginTipLayout 的高度来显示或隐藏，高度大于 0 即为已显示
     *
     * @return true 表示已经进行显示
     */
    private boolean isLoginTipShown() {
        return mLoginTipLayout.getLayoutParams().height > 0;
    }

    private void showLoginTip() {
        boolean isShown = isLoginTipShown();
        // Shown only when the tip is collapsed and has been closed fewer than 3 times.
        if (!isShown && loginTipDismissCount < 3) {
            // Animates the layout height from 0 to 48 dp over 300 ms; at a density of 3 that is 0
            // to 144 px.
            ValueAnimator animator = ValueAnimator.ofInt(0, DensityUtils.dp2px(activity, 48.0F));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Frames can still run after unbind has nulled the field, so each frame checks
                    // it first.
                    if (mLoginTipLayout != null) {
                        ViewGroup.LayoutParams layoutParams = mLoginTipLayout.getLayoutParams();
                        layoutParams.height = (int) animation.getAnimatedValue();
                        mLoginTipLayout.setLayoutParams(layoutParams);
                    }
                }
            });
            animator.setDuration(300);
            animator.start();
        }
    }

    private void hideLoginTip() {
        boolean isShown = isLoginTipShown();
        if (isShown) {
            // The reverse of showLoginTip: the height goes from 48 dp to 0, and a height of 0
            // makes isLoginTipShown report false.
            ValueAnimator animator = ValueAnimator.ofInt(DensityUtils.dp2px(activity, 48.0F), 0);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (mLoginTipLayout != null) {
                        ViewGroup.LayoutParams layoutParams = mLoginTipLayout.getLayoutParams();
                        layoutParams.height = (int) animation.getAnimatedValue();
                        mLoginTipLayout.setLayoutParams(layoutParams);
                    }
                }
            });
            animator.setDuration(300);
            animator.start();
        }
    }

    private void registerRefreshEvent() {
        addSubscription(RxEventBus.getInstance().observe(CollectRefreshEvent.class)
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object event) {
                        handleEvent((CollectRefreshEvent) event);
                    }

                    public void handleEvent(CollectRefreshEvent e) {
                        // The event can arrive after the views are unbound, in which case it is
                        // ignored.
                        if (mRefreshView != null) {
                            mRefreshView.startRefresh();
                        }
                    }
                }));
    }

    private void registerLoginEvent() {
        addSubscription(RxEventBus.getInstance().observe(LoginStateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object event) {
                        handleEvent((LoginStateEvent) event);
                    }

                    public void handleEvent(LoginStateEvent e) {
                        // Only status 1 hides the tip and reloads; any other status is ignored.
                        if (e.getStatus() == 1) {
                            hideLoginTip();
                            mRefreshView.startRefresh();
                        }
                    }
                }));
    }

    private FeedsCollectAdapter.FeedActionListener createFeedsAdapterListener() {
        return new FeedsCollectAdapter.FeedActionListener() {

            @Override
            public void onDeleteClick(FeedEntity feed) {
                presenter.uncollectFeed(feed);
            }

            @Override
            public void onCommentClick(long feedId) {
                trackEvent("collect_feeds_comment");
                // Opens the article screen with action_comment and the feed id.
                Intent intent = new Intent(getActivity(), FeedsArticleActivity.class);
                intent.setAction("action_comment");
                intent.putExtra("bundle_feeds_id", feedId);

                startActivity(intent);
            }

            @Override
            public void onLikeChanged(long feedId, boolean isLike, int count) {
                presenter.likeFeed(feedId, isLike, count);
            }

            @Override
            public void onUnlikeClick(long feedId) {
            }

            @Override
            public void onCategoryClick(int position) {
                // The tapped feed becomes the right menu's current item; the dismiss listener
                // reads it back with getCollect to save its labels.
                FeedEntity feed = feedsAdapter.getItem(position);

                rightLabelMenuAdapter.setCollect(feed);
                rightLabelMenuAdapter.notifyDataSetChanged();
                labelMenuPopup.showAtLocation(mRLTitle, Gravity.END, 0, 0);
            }
        };
    }

    private DataCallback createArticleAdapterListener() {
        return new DataCallback() {

            @Override
            public void onNumberSet(long feedsId) {
                Intent intent = new Intent(getActivity(), FeedsArticleActivity.class);
                intent.setAction("action_article");
                intent.putExtra("bundle_feeds_id", feedsId);

                startActivity(intent);
            }

            @Override
            public void onTextSet(String title, String url, String oriUrl) {
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
                    return;
                }

                ClipboardUrlArticleFragment articleFragment = ClipboardUrlArticleFragment.newInstance(title, url, oriUrl);
                activity.replaceFragment(articleFragment, true, articleFragment.getClass().getSimpleName());
            }
        };
    }

    @OnClick({R.id.iv_setting, R.id.iv_search, R.id.ib_label_menu_collect})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_search:
                trackEvent("collect_feeds_search");
                FeedsSearchFragment searchFragment = FeedsSearchFragment.newInstance(2);
                activity.replaceFragment(searchFragment, true, searchFragment.getClass().getSimpleName());
                break;

            case R.id.iv_setting:
                RxEventBus.getInstance().post(new SettingClickEvent());
                break;

            case R.id.ib_label_menu_collect:
                toggleLabelMenu();
                break;

            default:
                break;
        }
    }

    @OnTouch({R.id.rl_main_title, R.id.tv_title})
    boolean onTouch(View view, MotionEvent event) {
        // Always returns true so the title consumes the whole touch sequence, including
        // ACTION_DOWN; the detector needs the whole sequence to recognise a double tap.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void showLabels(List<NameTimestamp> labels) {
        // Both menus receive the same list.
        rightLabelMenuAdapter.setLabels(labels);
        rightLabelMenuAdapter.notifyDataSetChanged();

        topLabelMenuAdapter.setLabels(labels);
        topLabelMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFeeds(List<FeedEntity> feeds) {
        // Null once the views are unbound, so a late result is dropped.
        if (mRefreshView == null)
            return;

        // In refresh mode the old items are cleared before the new page is applied.
        if (loadMode == 100) {
            feedsAdapter.clear();
        }

        // An empty page shows the empty view if nothing is loaded, and otherwise marks loading
        // complete. For example, a refresh with 0 results shows the empty view, while load-more
        // with 0 results after 20 items stops further paging.
        if (DeviceUtils.isEmpty(feeds)) {
            if (feedsAdapter.getAdapterItemCount() == 0) {
                mRefreshView.enableEmptyView(true);
            } else {
                mRefreshView.setLoadComplete(true);
            }
            mRefreshView.stopLoadMore();
            feedsAdapter.notifyDataSetChanged();
        } else {
            mRefreshView.stopLoadMore();
            feedsAdapter.loadFeeds(feeds);
            mRefreshView.enableEmptyView(false);
            // For example, 20 items loaded and a page of 15 makes the next offset 35.
            loadedFeedsCount += feeds.size();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        trackPageStart("page_feeds_collect");
        // hasData is taken now, and the guide is posted to run after the list has laid out,
        // because it anchors to the first row.
        final boolean hasData = feedsAdapter.getAdapterItemCount() > 0;
        mListView.post(new Runnable() {
            @Override
            public void run() {
                showNewbieGuide(hasData);
            }
        });

        // Logged-in users get load-more; logged-out users see the tip and auto load-more is turned
        // off.
        if (presenter.isLoggedIn()) {
            hideLoginTip();
            mRefreshView.setAutoLoadMore(true);
        } else {
            showLoginTip();
            mRefreshView.setAutoLoadMore(false);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        trackPageEnd("page_feeds_collect");

        // Both popups are assigned together in showNewbieGuide, so either both exist or neither
        // does.
        if (guidePopupLabelMenu != null && guidePopupAddLabel != null) {
            guidePopupLabelMenu.dismiss();
            guidePopupAddLabel.dismiss();
        }
    }

    @Override
    public void onChooseAll() {
        if (mRefreshView == null)
            return;

        // Passes true to mRefreshView.stopRefresh, then may show the newbie guide once the view is laid out,
        // if this page is showing.
        mRefreshView.stopRefresh(true);

        if (isShowing2()) {
            // The item count is read before posting, just as in onVisible.
            final boolean hasData = feedsAdapter.getAdapterItemCount() > 0;
            mRefreshView.post(new Runnable() {
                @Override
                public void run() {
                    showNewbieGuide(hasData);
                }
            });
        }
    }

    @Override
    public void onDelete() {
        if (mRefreshView == null)
            return;

        mRefreshView.stopRefresh(false);
        mRefreshView.stopLoadMore();
        // The empty view is shown exactly when the adapter holds no items.
        mRefreshView.enableEmptyView(feedsAdapter.getAdapterItemCount() == 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    private void subscribeCommentEvent() {
        addSubscription(RxEventBus.getInstance()
                .observe(FeedsEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object event) {
                        handleEvent((FeedsEvent) event);
                    }

                    public void handleEvent(FeedsEvent event) {
                        // Only the count that matches the event type is set; the other stays 0.
                        // For an unknown type, updateCounts still runs with both counts at 0.
                        int likeCount = 0;
                        int commentCount = 0;
                        switch (event.getType()) {
                            case "feeds_event_type_like":
                                likeCount = event.getCount();
                                feedsAdapter.updateItemState(event.getFeedsId(), event.getCount(), event.isLike());
                                break;

                            case "feeds_event_type_comment":
                                commentCount = event.getCount();
                                feedsAdapter.updateItemCount(event.getFeedsId(), event.getCount());
                                break;

                            default:
                                break;
                        }

                        presenter.updateCounts(event.getFeedsId(), likeCount, commentCount);
                    }
                }));
    }

    private void loadFeeds() {
        // The third argument is true only in refresh mode (100).
        presenter.loadCollectFeeds(loadedFeedsCount, labels, loadMode == 100);
    }

    private void toggleLabelMenu() {
        if (topLabelMenu != null) {
            // An open menu slides out and its dismiss listener does the rest; a closed one rotates
            // the button, shows the container and slides in.
            if (topLabelMenu.getShown()) {
                topLabelMenu.slideOut();
            } else {
                ObjectAnimator.ofFloat(mIBLabelMenu, "rotation", 0, 180).setDuration(300).start();
                mLabelMenuLayout.setVisibility(View.VISIBLE);
                topLabelMenu.slideIn(0);
                trackPageStart("page_collect_label_view");
            }
        }
    }

    private void showNewbieGuide(boolean hasData) {
        // 判断显示新手引导页
        if (!AppDataManager.getInstance(activity).isCollectGuideShown() && hasData) {
            final NewbieGuidePopupWindow labelMenuPopup = new NewbieGuidePopupWindow(activity,
                    R.drawable.ic_newbie_guide_collect_label_menu);
            labelMenuPopup.showAsDropDown(mIBLabelMenu, DensityUtils.dp2px(activity, -13.0F), 0);

            final NewbieGuidePopupWindow addLabelPopup = new NewbieGuidePopupWindow(activity,
                    R.drawable.ic_newbie_guide_collect_add_label);
            addLabelPopup.showAsDropDown(mListView.getChildAt(0).findViewById(R.id.tv_category),
                    DensityUtils.dp2px(activity, -85.0F), DensityUtils.dp2px(activity, -25.0F) - 123);

            // Stored so onInvisible can dismiss both popups.
            guidePopupLabelMenu = labelMenuPopup;
            guidePopupAddLabel = addLabelPopup;

            // The flag is written only when the label-menu popup is dismissed, so until then the
            // guide can appear again.
            labelMenuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AppDataManager.getInstance(activity).setCollectGuideShown(true);
                }
            });
        }
    }
}
