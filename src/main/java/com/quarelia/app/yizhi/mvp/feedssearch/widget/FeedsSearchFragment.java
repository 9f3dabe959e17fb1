/*
 * Feed search screen that works in one of two modes chosen by its type argument. Type 1 lists flow
 * feeds through FeedsFlowAdapter and pages its searches by an offset. Type 2 lists collected feeds
 * through FeedsCollectAdapter, searches by keyword alone and listens for comment and like events.
 * Each search bar edit either asks the presenter for results or, when the text is empty, returns
 * the empty view to its normal state; the presenter answers through the FeedsSearchView methods.
 * Item taps open FeedsArticleActivity, and the presenter is released when the view is destroyed.
 */
package com.quarelia.app.yizhi.mvp.feedssearch.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.andview.refreshview.XRefreshView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.FeedsArticleActivity;
import com.quarelia.app.yizhi.adapter.DataCallback;
import com.quarelia.app.yizhi.adapter.FeedsCollectAdapter;
import com.quarelia.app.yizhi.adapter.FeedsFlowAdapter;
import com.quarelia.app.yizhi.dialog.UnlikeDialog;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.FeedsEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.fragment.ClipboardUrlArticleFragment;
import com.quarelia.app.yizhi.login.LoginHelper;
import com.quarelia.app.yizhi.mvp.feedssearch.presenter.FeedsSearchPresenter;
import com.quarelia.app.yizhi.mvp.feedssearch.presenter.FeedsSearchPresenterImpl;
import com.quarelia.app.yizhi.mvp.feedssearch.view.FeedsSearchView;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.widget.ClearEditText;
import com.quarelia.app.yizhi.widget.RefreshHeaderView;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;

public class FeedsSearchFragment extends BaseFragment implements FeedsSearchView {

    /**
     * Created in onCreate, before any view exists, and used by searches, like changes and collect
     * removals.
     */
    private FeedsSearchPresenter presenter;

    private FeedsFlowAdapter flowAdapter;
    private FeedsCollectAdapter collectAdapter;
    /**
     * Set once in onCreate. 1 selects the flow mode and 2 the collect mode; any other value leaves
     * the list without an adapter and makes loadSearchResults do nothing.
     */
    private int fragmentType;
    /**
     * Changed only by addPageOffset, which adds to it, and read only by flow-mode searches.
     */
    private int pageOffset = 0;
    /**
     * Latest search bar text, written in afterTextChanged before that method starts a search.
     */
    private String searchKeyword;

    @BindView(R.id.lv_search_result)
    RecyclerView mListView;

    @BindView(R.id.action_bar)
    View mActionBar;

    @BindView(R.id.xrv_refresh_view)
    XRefreshView mRefreshView;

    @BindView(R.id.et_search_bar)
    ClearEditText mSearchEditText;

    /**
     * The two halves of the empty view found in initEmptyView; onDelete and showSearchContainer
     * switch which one is visible.
     */
    View emptySearchContainer;

    View emptyNormalContainer;

    public static FeedsSearchFragment newInstance(int type) {
        FeedsSearchFragment fragment = new FeedsSearchFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate(); when it is absent the type falls back to 1.
        bundle.putInt("arg_fragment_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its FeedsSearchView, so results come back through
        // showFlowFeeds, showCollectFeeds, onChooseAll and addPageOffset.
        this.presenter = new FeedsSearchPresenterImpl(getContext(), this);
        this.fragmentType = getArguments().getInt("arg_fragment_type", 1);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feeds_search, container, false);
        // Binding must come before initViews, which reads every bound field; the result goes into
        // the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View rootView) {
        // Top padding equal to the status bar height keeps the action bar from drawing under it.
        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        mSearchEditText.setFocusable(true);
        mSearchEditText.setFocusableInTouchMode(true);
        mSearchEditText.requestFocus();
        // Posting defers showSoftInput until the search bar has been attached and laid out, after
        // the focus request above.
        mSearchEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mSearchEditText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSearchEditText, 0);
            }
        });

        // Only the collect mode subscribes to feed events, since only its adapter has counts and
        // like states to update from them.
        switch (fragmentType) {
            case 1:
                flowAdapter = new FeedsFlowAdapter(activity, createArticleCallback(), createFlowListener());
                mListView.setAdapter(flowAdapter);
                break;
            case 2:
                collectAdapter = new FeedsCollectAdapter(activity, createArticleCallback(), createCollectListener());
                mListView.setAdapter(collectAdapter);
                subscribeFeedsEvents();
                break;
            default:
                break;
        }
        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mRefreshView.setCustomHeaderView(new RefreshHeaderView(activity));
        // A refresh repeats the current search with the same keyword and, in flow mode, the
        // current pageOffset.
        mRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadSearchResults();
            }
        });

        // The empty view is installed and enabled here, so the screen shows it until the presenter
        // delivers results.
        initEmptyView(mRefreshView);
        mRefreshView.enableEmptyView(true);
        mRefreshView.setPullRefreshEnable(false);
    }

    private void initEmptyView(XRefreshView xRefreshView) {
        // Inflated without a parent because XRefreshView receives it as its empty view below.
        View emptyContainer = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view_search, null, false);
        ImageView iconView = (ImageView) emptyContainer.findViewById(R.id.iv_icon);
        TextView titleView = (TextView) emptyContainer.findViewById(R.id.tv_title);
        emptySearchContainer = emptyContainer.findViewById(R.id.ll_search_container);
        emptyNormalContainer = emptyContainer.findViewById(R.id.ll_normal_container);

        // Only the collect mode swaps the icon and title; the flow mode keeps the layout's own.
        if (fragmentType == 2) {
            iconView.setImageResource(R.drawable.icon_search_feeds_collect);
            titleView.setText(getResources().getString(R.string.menu_feeds_collect_title));
        }

        xRefreshView.setEmptyView(emptyContainer);
    }

    /**
     * Runs when the keyword is cleared: the normal empty content replaces the search prompt.
     */
    private void onDelete() {
        emptySearchContainer.setVisibility(View.GONE);
        emptyNormalContainer.setVisibility(View.VISIBLE);
    }

    private void showSearchContainer() {
        emptySearchContainer.setVisibility(View.VISIBLE);
        emptyNormalContainer.setVisibility(View.GONE);
    }

    private DataCallback createArticleCallback() {
        return new DataCallback() {

            @Override
            public void onNumberSet(long articleId) {
                openFeedsArticle(false, articleId);
            }

            @Override
            public void onTextSet(String title, String content, String url) {
                // Both title and content must be non-empty; the url may be empty and is passed on
                // as is.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                    ClipboardUrlArticleFragment fragment = ClipboardUrlArticleFragment.newInstance(title, content, url);
                    activity.replaceFragment(fragment, true, fragment.getClass().getSimpleName());
                }
            }
        };
    }

    private FeedsFlowAdapter.ItemActionListener createFlowListener() {
        return new FeedsFlowAdapter.ItemActionListener() {
            @Override
            public void onLikeClick(ExtendedEntity entity, boolean like, CheckBox likeBox) {
                // Nothing changes unless requireLogin returns true. The count and checked state
                // are then updated locally before the presenter is told, so the box reflects the
                // tap at once. For example, a count of 4 becomes 5 on like and 3 on unlike.
                if (LoginHelper.requireLogin(activity, "feeds_search")) {
                    entity.setImageCount(entity.getImageCount() + (like ? 1 : -1));
                    entity.setRead(like);
                    likeBox.setText(String.valueOf(entity.getImageCount()));
                    likeBox.setChecked(like);
                    presenter.likeFeed(entity.getRowId(), like, entity.getImageCount());
                }
            }

            @Override
            public void onUnlikeClick(long articleId) {
                // The item is removed before the dialog opens and is put back by
                // restoreRemovedItem only when the dialog reports a cancel; any other dismissal
                // leaves it removed.
                flowAdapter.removeItem(articleId);

                UnlikeDialog dialog = UnlikeDialog.newInstance("feeds_flow");
                dialog.setListener(new UnlikeDialog.ReasonListener() {
                    @Override
                    public void onDismissed(boolean isCanceled) {
                        if (isCanceled) {
                            flowAdapter.restoreRemovedItem();
                        }
                    }
                });
                dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
            }

            @Override
            public void onCommentClick(long articleId) {
                // Comments need a login; true makes openFeedsArticle use the comment action.
                if (LoginHelper.requireLogin(activity, "feeds_search")) {
                    openFeedsArticle(true, articleId);
                }
            }
        };
    }

    private FeedsCollectAdapter.FeedActionListener createCollectListener() {
        return new FeedsCollectAdapter.FeedActionListener() {
            // Category and unlike taps do nothing in the collect mode.
            @Override
            public void onCategoryClick(int category) {

            }

            @Override
            public void onLikeChanged(long rowId, boolean like, int imageCount) {
                // Unlike the flow listener, this path makes no login check, and the new count
                // arrives already computed.
                presenter.likeFeed(rowId, like, imageCount);
            }

            @Override
            public void onUnlikeClick(long rowId) {

            }

            @Override
            public void onCommentClick(long rowId) {
                openFeedsArticle(true, rowId);
            }

            @Override
            public void onDeleteClick(FeedEntity feedEntity) {
                // The removal goes to the presenter; this listener does not change the adapter
                // itself.
                presenter.removeFromCollect(feedEntity);
            }
        };
    }

    private void subscribeFeedsEvents() {
        // The subscription goes to the base class through addSubscription. Events are moved to the
        // main thread because the handler updates adapter items.
        addSubscription(RxEventBus.getInstance().observe(FeedsEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    // Passes each delivered event on to the typed handler below
                    @Override
                    public void onNext(Object event) {
                        onFeedsEvent((FeedsEvent) event);
                    }

                    public void onFeedsEvent(FeedsEvent feedsEvent) {
                        // Comment events update an item's count, like events update its count and
                        // liked state, and other types are ignored. The null check skips all of
                        // them when the collect adapter was never created.
                        if (collectAdapter != null) {
                            switch (feedsEvent.getType()) {
                                case "feeds_event_type_comment":
                                    collectAdapter.updateItemCount(feedsEvent.getFeedsId(), feedsEvent.getCount());
                                    break;
                                case "feeds_event_type_like":
                                    collectAdapter.updateItemState(
                                            feedsEvent.getFeedsId(), feedsEvent.getCount(), feedsEvent.isLike());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }));
    }

    private void openFeedsArticle(boolean needscrollToBottom, long feedsId) {
        Intent intent = new Intent(getActivity(), FeedsArticleActivity.class);
        // The action tells FeedsArticleActivity whether to open on comments or on the article, and
        // the id travels under bundle_feeds_id.
        intent.setAction(needscrollToBottom ? "action_comment" : "action_article");
        intent.putExtra("bundle_feeds_id", feedsId);
        startActivity(intent);
    }

    private void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method is active and the field is still
        // bound; after unbinding the field is null and the call is skipped.
        if (imm.isActive() && mSearchEditText != null) {
            imm.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void showFlowFeeds(List<ExtendedEntity> entityList) {
        // Results are shown with enableEmptyView(false), while an empty keyword and onChooseAll use
        // enableEmptyView(true).
        mRefreshView.enableEmptyView(false);
        // setItems replaces the whole list, and notifyDataSetChanged redraws every row.
        flowAdapter.setItems(entityList);
        flowAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCollectFeeds(List<FeedEntity> feedEntities) {
        mRefreshView.enableEmptyView(false);
        // Clearing first makes each delivery replace the shown collect results rather than append
        // to them.
        collectAdapter.clear();
        collectAdapter.loadFeeds(feedEntities);
    }

    @Override
    public void onChooseAll() {
        mRefreshView.enableEmptyView(true);
    }

    @Override
    public void addPageOffset(int offset) {
        // Offsets accumulate: after increments of 20 and 20, the next flow search starts from 40.
        pageOffset += offset;
    }

    @OnTextChanged(value = R.id.et_search_bar, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Every edit, down to a single typed character, starts a new search while the text is
        // non-empty.
        searchKeyword = editable.toString();
        if (TextUtils.isEmpty(searchKeyword)) {
            onDelete();
            mRefreshView.enableEmptyView(true);
        } else {
            loadSearchResults();
            showSearchContainer();
        }
    }

    @OnClick(R.id.btn_cancel)
    void onClick(View view) {
        // Only the cancel button is bound to this handler, so any other id falls through
        // untouched.
        switch (view.getId()) {
            case R.id.btn_cancel:
                close();
                break;
        }
    }

    @Override
    public void close() {
        // The base close runs first; the keyboard is hidden afterwards through the activity's
        // input method service.
        super.close();
        // getActivity() can be null here; the keyboard is hidden only when it is not.
        if (getActivity() != null) {
            hideKeyboard(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after super.onDestroyView() so the presenter stops delivering to this view.
        presenter.release();
    }

    private void loadSearchResults() {
        // Flow searches are paged by pageOffset, while collect searches send only the keyword.
        switch (fragmentType) {
            case 1:
                presenter.searchFeeds(pageOffset, searchKeyword);
                break;
            case 2:
                presenter.searchArticles(searchKeyword);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with the same page name used in onPause().
        trackPageStart("page_feeds_flow_search");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the span opened in onResume under the same page name, which both fragment types
        // share.
        trackPageEnd("page_feeds_flow_search");
    }
}
