/*
 * Shows one feed article, with its comment list, in a single RecyclerView, plus a bottom toolbar
 * and an action-bar title. onCreate reads the feed id from the intent, builds the presenter and
 * the action helper, shows the loading state, prepares the list and starts loading. The presenter
 * answers through the ArticleView methods: processArticleData puts the article at list index 0 and
 * the comment header at index 1, and the comment callbacks hand pages to the adapter by position.
 * Toolbar clicks go to FeedArticlePresenter, and several of them first require login. Scroll
 * events drive the header title, the floating comment header and the toolbar's visibility, and
 * double taps on the title or the comment header jump to index 0 or index 1.
 */
package com.quarelia.app.yizhi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.andview.refreshview.XRefreshView;
import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.UserInfo;
import com.quarelia.app.yizhi.dialog.ArticleDeletedDialog;
import com.quarelia.app.yizhi.dialog.UnlikeDialog;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.FeedsEvent;
import com.quarelia.app.yizhi.login.LoginHelper;
import com.quarelia.app.yizhi.mvp.feedarticle.view.ArticleView;
import com.quarelia.app.yizhi.mvp.feedarticle.SwipeBackHelper;
import com.quarelia.app.yizhi.mvp.feedarticle.model.ArticleGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.model.ArticleGroupInfo;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentGroup;
import com.quarelia.app.yizhi.mvp.feedarticle.model.CommentItem;
import com.quarelia.app.yizhi.mvp.feedarticle.adapter.FeedsArticleAdapter;
import com.quarelia.app.yizhi.mvp.feedarticle.presenter.ArticlePresenter;
import com.quarelia.app.yizhi.mvp.feedarticle.presenter.ArticlePresenterImpl;
import com.quarelia.app.yizhi.mvp.feedarticle.FeedArticlePresenter;
import com.quarelia.app.yizhi.mvp.feedarticle.widget.CommentInputHelper;
import com.quarelia.app.yizhi.proto.FeedsCommentProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.widget.DrawableCenterTextView;
import com.quarelia.app.yizhi.widget.RefreshFooterView;
import com.evrivik.tools.common.log.core.StatusBarHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情页
 * <p>
 * 页面分为4部分，底部工具条，文章主体，点赞以及评论列表，头部详情文章标题
 * <p>
 * 监听列表竖直方向滚动, 根据滚动距离currentY 来判断是否要显示头部标题，currentY超过220时显示标题
 * 向下滚动时隐藏底部工具条，向上滚动或滚到底部时显示
 */

public class FeedsArticleActivity extends AppCompatActivity implements ArticleView {

    /**
     * Intent keys: the feed id is read under BUNDLE_FEEDS_ID, and an intent action equal to
     * ACTION_COMMENT makes processActionComment jump to the comments.
     */
    public static final String BUNDLE_FEEDS_ID = "bundle_feeds_id";
    public static final String ACTION_COMMENT = "action_comment";
    public static final String ACTION_ARTICLE = "action_article";

    /**
     * Some field names differ from their ids (cbCollect is R.id.tvCollect, llBottomBar is
     * R.id.bottomBar); the binder matches them by id.
     */
    @BindView(R.id.rlArticle)
    RelativeLayout rlArticle;//文章正文

    @BindView(R.id.rlList)
    RelativeLayout rlList;//整个列表

    @BindView(R.id.rvList)
    RecyclerView mListView;//列表

    @BindView(R.id.xrvRefreshView)
    XRefreshView xrvRefreshView;//刷新列表

    @BindView(R.id.llempty)
    LinearLayout llempty;//空页面

    @BindView(R.id.llWidget)
    LinearLayout llWidget;// 底部工具栏

    @BindView(R.id.tvCollect)
    DrawableCenterTextView cbCollect;// 收藏按钮

    @BindView(R.id.tvShare)
    DrawableCenterTextView tvShare; //分享按钮

    @BindView(R.id.tvLike)
    DrawableCenterTextView cbLike; //点赞按钮

    @BindView(R.id.tvComment)
    DrawableCenterTextView tvComment; //评论按钮

    @BindView(R.id.llCommentHeader)
    LinearLayout llCommentHeader; //滚动到评论区的头部

    @BindView(R.id.llLoading)
    LinearLayout llLoading; //读取页面

    @BindView(R.id.tvLoadingHint)
    TextView tvLoadingHint; //加载提示

    @BindView(R.id.bottomBar)
    LinearLayout llBottomBar; //底部工具条

    @BindView(R.id.actionbarTitle)
    TextView tvActionbarTitle; //头部标题

    /**
     * Whether the action-bar title currently shows the article title, so onScrolled calls setText
     * only when crossing the 220 threshold rather than on every scroll step.
     */
    private boolean titleVisible;

    /**
     * Mirrors llCommentHeader's visibility so the scroll listener changes it only on transitions.
     */
    private boolean commentHeaderVisible;

    private GestureDetector articleGestureDetector;

    private GestureDetector commentGestureDetector;

    /**
     * Set once the list has been scrolled to its end. While it is set, downward scrolls do not
     * hide the bottom bar, and any upward scroll past the jitter threshold clears it.
     */
    private boolean reachedBottom;

    /**
     * Added to groupPosition when a new top-level comment is submitted, so the comment lands after
     * the hot comments; e.g. groupPosition 2 plus 5 hot comments gives position 7.
     */
    private int hotCommentCount; //热评数量

    private LinearLayoutManager layoutManager; //recyclerview 列表显示

    private FeedsArticleAdapter adapter;

    private Context context;
    private ArticlePresenter presenter;
    /**
     * Receives the article row and the comment header before they are handed to the adapter.
     */
    private List<ArticleGroup> items = new ArrayList<>();
    private ArticleGroupInfo articleItem;
    /**
     * Set to 2 by processArticleData: the first list index after the article (0) and the comment
     * header (1). Hot comments are requested for this position.
     */
    private int groupPosition; //爬取评论列表 用到
    private long feedsId;
    private String action;
    private String userId;
    /**
     * Carries out collect, like, share and top-level comment submission for the toolbar buttons.
     */
    private FeedArticlePresenter actionHelper;
    private SwipeBackHelper swipeBackHelper;

    /**
     * Shows the deleted-article dialog on the platform fragment manager, whereas the share and
     * dislike flows use the support fragment manager.
     */
    @OnClick(R.id.tvSeeDetails)
    void onSeeDetailsClick() {
        ArticleDeletedDialog articleDeletedDialog = new ArticleDeletedDialog();
        articleDeletedDialog.show(getFragmentManager(), articleDeletedDialog.getClass().getSimpleName());
    }

    /**
     * One handler for all toolbar and back clicks, dispatched on the view id. Back and share are
     * tracked and run without login, and collect calls the helper directly. Comment, like and
     * dislike first pass LoginHelper.requireLogin and do nothing when it returns false.
     */
    @OnClick({R.id.actionbar_back, R.id.tvCollect, R.id.tvShare, R.id.tvLike, R.id.tvComment, R.id.tvDislike})
    void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                TrackerImpl.getInstance(context).trackEvent("feeds_article_click_go_back");
                finish();
                break;
            case R.id.tvCollect:
                actionHelper.toggleCollect(userId, getFeedsId(), cbCollect, articleItem);
                break;
            case R.id.tvComment:
                if (LoginHelper.requireLogin(FeedsArticleActivity.this, "feeds_article")) {
                    CommentInputHelper.show(FeedsArticleActivity.this, rlArticle, new CommentInputHelper.OnCommentSubmitListener() {
                        @Override
                        public void onSubmit(boolean b, String s) {
                            // Along with the text, the helper receives tvComment, articleItem and
                            // adapter, plus an insertion position past the fixed rows and the hot
                            // comments.
                            actionHelper.submitComment(
                                    userId,
                                    getFeedsId(),
                                    tvComment,
                                    articleItem,
                                    adapter,
                                    s,
                                    groupPosition + hotCommentCount
                            );
                        }
                    });
                }
                break;
            case R.id.tvLike:
                if (LoginHelper.requireLogin(FeedsArticleActivity.this, "feeds_article")) {
                    actionHelper.toggleLike(userId, getFeedsId(), cbLike, articleItem);
                }
                break;
            case R.id.tvShare:
                TrackerImpl.getInstance(context).trackEvent("feeds_article_share");
                actionHelper.share(getSupportFragmentManager(), userId, tvShare, articleItem);
                break;
            case R.id.tvDislike:
                TrackerImpl.getInstance(context).trackEvent("feeds_article_click_unlike");
                if (LoginHelper.requireLogin(FeedsArticleActivity.this, "feeds_article")) {
                    UnlikeDialog unlikeDialog = UnlikeDialog.newInstance("feeds_article");
                    unlikeDialog.setListener(new UnlikeDialog.ReasonListener() {
                        @Override
                        public void onDismissed(boolean isLogin) {
                            // A dismissal that reports isLogin as false posts an unlike FeedsEvent
                            // for this feed id on RxEventBus; a true value posts nothing.
                            if (!isLogin) {
                                RxEventBus.getInstance().post(new FeedsEvent(feedsId,
                                        "feeds_event_type_unlike", 0, false));
                            }
                        }
                    });
                    unlikeDialog.show(getSupportFragmentManager(), unlikeDialog.getClass().getSimpleName());
                }
                break;
        }
    }


    /**
     * Returning true consumes the whole touch sequence on tvCommentHeader, so
     * commentGestureDetector receives both taps it needs to report a double tap.
     */
    @OnTouch(R.id.tvCommentHeader)
    boolean onCommentHeaderTouch(View v, MotionEvent e) {
        commentGestureDetector.onTouchEvent(e);
        return true;
    }

    @OnTouch(R.id.actionbarTitle)
    boolean onArticleHeaderTouch(View v, MotionEvent e) {
        articleGestureDetector.onTouchEvent(e);
        return true;
    }


    /**
     * Order matters here. ButterKnife.bind must come before any view is used, parseIntent must set
     * feedsId before the presenter is built with it, and context must be assigned before userId,
     * setupList and the gesture detectors use it. setupList runs before loadArticle so the adapter
     * and its listeners exist when the presenter answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yizhi_article);
        getWindow().getDecorView().setBackground(null);
        ButterKnife.bind(this);
        // releaseAllVideos is static, so it stops any player still active anywhere in the app
        // before this page loads.
        GSYVideoPlayer.releaseAllVideos();
        parseIntent();
        context = this;
        userId = UserManager.getInstance(context).getUserId();
        presenter = new ArticlePresenterImpl(context, this, feedsId, userId);
        actionHelper = new FeedArticlePresenter(context);
        swipeBackHelper = new SwipeBackHelper(this, new SwipeBackHelper.SwipeBackListener() {
            @Override
            public void onSwipeBack() {
                TrackerImpl.getInstance(context).endPage("feeds_article_slide_go_back");
                finish();
            }
        });
        // Starts in the loading state (1); processArticleData later switches to the list (2) or
        // the empty page (3).
        setViewState(1);
        setupList();
        loadArticle();
    }

    @Override
    protected void onDestroy() {
        // Page tracking begins on every onResume but ends only here, once, after the helper,
        // presenter and videos are released.
        super.onDestroy();
        actionHelper.release();
        presenter.detach();
        GSYVideoPlayer.releaseAllVideos();
        TrackerImpl.getInstance(this).endPage("page_feeds_article");
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        TrackerImpl.getInstance(this).beginPage("page_feeds_article");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        StatusBarHelper.setup(this);
        // The light-status-bar flag exists only from API 23; it is OR-ed into the current flags so
        // flags already on the decor view are kept.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the video player leaves full-screen; otherwise, and for every
        // other key, the default handling runs.
        return keyCode == KeyEvent.KEYCODE_BACK && StandardGSYVideoPlayer.backFromWindowFull(this) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // swipeBackHelper sees every touch before the views do; when it returns true, the event
        // never reaches the list or the buttons.
        return swipeBackHelper.handleTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the back button and swipe-back both close the page without a
        // transition animation.
        overridePendingTransition(0, 0);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            // An empty or missing action leaves this.action null, which processActionComment
            // treats as not opening the comments.
            if (!TextUtils.isEmpty(action)) {
                this.action = action;
            }
            // getLong returns 0 when the key is absent, so feedsId is 0 in that case.
            feedsId = bundle.getLong(BUNDLE_FEEDS_ID);
        }
    }


    private void setupList() {
        adapter = new FeedsArticleAdapter(this);
        mListView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(adapter);
        // Runs on every scroll step and updates three separate pieces of UI, each guarded by a
        // flag or a visibility check so views change only on transitions.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An estimate from getScollYDistance, not the list's true scroll offset.
                int currentY = getScollYDistance();
                //标题高度
                if (currentY > 220 && !titleVisible) {
                    // Reached only when currentY passes 220 while the title is hidden; below 220
                    // the title is cleared, and at exactly 220 neither branch changes it.
                    tvActionbarTitle.setText(articleItem.getTitle());
                    titleVisible = true;
                } else if (currentY < 220 && titleVisible) {
                    tvActionbarTitle.setText("");
                    titleVisible = false;
                }
                //评论头是否显示
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // Position 0 is the article item. Once it has scrolled fully out of view, the
                // floating comment header is shown, and it is hidden again when the article is
                // back at the top.
                if (firstPosition > 0 && !commentHeaderVisible) {
                    llCommentHeader.setVisibility(View.VISIBLE);
                    commentHeaderVisible = true;
                } else if (firstPosition == 0 && commentHeaderVisible) {
                    llCommentHeader.setVisibility(View.GONE);
                    commentHeaderVisible = false;
                }
                //是否滚到底部
                if (isAtBottom(recyclerView)) {
                    // Reaching the end always shows the bar and sets reachedBottom, which the
                    // block below uses to keep the bar shown.
                    llBottomBar.setVisibility(View.VISIBLE);
                    reachedBottom = true;
                }
                //更新底部工具条
                if (Math.abs(dy) > 12) {
                    // Steps of 12 px or less are ignored as jitter. A downward step (dy > 0) hides
                    // a visible bar unless the list has reached the bottom, and an upward step
                    // clears reachedBottom and shows the bar. For example, dy = 20 mid-article
                    // hides it and dy = -20 brings it back.
                    if (dy > 0 && !reachedBottom && llBottomBar.getVisibility() == View.VISIBLE) {
                        llBottomBar.setVisibility(View.GONE);
                    } else if (dy < 0) {
                        reachedBottom = false;
                        llBottomBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        adapter.setListener(new FeedsArticleAdapter.OnCommentActionListener() {
            //加载更多子评论
            @Override
            public void onChildShowMoreClick(int position, int i, CommentItem commentRecordsInfo, CommentGroup commentGroup) {
                // Pages the children that follow the child at index i - 1 of the group's child
                // list, asking for up to 1000 normal replies at once.
                presenter.loadChildComments(
                        position,
                        getFeedsId(),
                        ((CommentItem) commentGroup.getChildList().get(i - 1)).getCommentId(),
                        commentGroup.getCommentId(),
                        1000,
                        FeedsCommentProtos.FetchFeedsCommentParam.Type.NORMAL);
            }

            //回复评论
            @Override
            public void onGroupClick(int position, CommentGroup commentGroup) {
                // Top-level comments and replies both go to replyToComment, with the group's
                // nickname or the reply's user name as the addressee.
                replyToComment(position, commentGroup.getCommentId(), commentGroup.getNickName());
            }

            //回复子评论
            @Override
            public void onChildClick(int position, int i, CommentItem commentRecordsInfo) {
                replyToComment(position, commentRecordsInfo.getCommentId(), commentRecordsInfo.getUserName());
            }
        });
        adapter.notifyDataSetChanged();
        //刷新列表
        xrvRefreshView.setPullRefreshEnable(false);
        // Pull-to-refresh is off; only the footer's load-more gesture is active, with
        // RefreshFooterView as the footer.
        xrvRefreshView.setPullLoadEnable(true);
        xrvRefreshView.setCustomFooterView(new RefreshFooterView(this));
        xrvRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // A value of -1 from getLastCommentId means there is no comment to page after, so
                // the footer is stopped at once. Otherwise the next page starts after that id, at
                // the adapter's last index.
                if (adapter.getLastCommentId() != -1L) {
                    loadCommentData(adapter.getLastIndex(), adapter.getLastCommentId());
                } else {
                    xrvRefreshView.stopLoadMore();
                }
            }
        });
        // Called from setupList, so the detectors exist before any touch on the headers can reach
        // them.
        setupGestureDetectors();
    }


    /**
     * 初始化标题和评论区手势，标题双击回到头部，评论区双击滚到评论区头部
     */
    private void setupGestureDetectors() {
        // A double tap on the title tracks the event and jumps to index 0, the article itself.
        articleGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                TrackerImpl.getInstance(context).trackEvent("feeds_article_return_to_top");
                moveToPosition(layoutManager, 0);
                return true;
            }
        });
        commentGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Index 1 is the comment section header added by processArticleData.
                moveToPosition(layoutManager, 1);
                return true;

            }
        });
    }

    /**
     * 1 加载中，2 显示列表，3 空页面
     */
    private void setViewState(int type) {
        // State 1 shows only the loading view and also hides the floating comment header. State 2
        // shows the list and toolbar and leaves llCommentHeader to the scroll listener. State 3
        // shows only the empty view, and any other value changes nothing.
        if (type == 1) {
            rlList.setVisibility(View.GONE);
            llWidget.setVisibility(View.GONE);
            llempty.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            llCommentHeader.setVisibility(View.GONE);
        } else if (type == 2) {
            rlList.setVisibility(View.VISIBLE);
            llWidget.setVisibility(View.VISIBLE);
            llempty.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
        } else if (type == 3) {
            rlList.setVisibility(View.GONE);
            llWidget.setVisibility(View.GONE);
            llempty.setVisibility(View.VISIBLE);
            llLoading.setVisibility(View.GONE);
        }
    }

    private void loadArticle() {
        // When offline, a toast and the error hint are shown and the presenter's loadArticleData
        // is called instead of the network request loadFeedDetail.
        if (!DeviceUtils.isNetworkAvailable(context)) {
            ToastHelper.getInstance(context).showToast(context.getString(R.string.article_network_anomaly));
            setErrorViewText();
            presenter.loadArticleData();
        } else {
            presenter.loadFeedDetail(getFeedsId());
        }
    }


    @Override
    public void processArticleData(UserInfo record) {
        // A null record switches to the empty page; otherwise the list is shown and its first two
        // rows are built.
        if (null == record) {
            setViewState(3);
        } else {
            setViewState(2);
            //设置头部文章详情
            articleItem = new ArticleGroupInfo(record, 101);
            // Index 0 is the article row, and the row added next, at index 1, is the comment
            // section header that the double taps and ACTION_COMMENT scroll to.
            items.add(articleItem);
            //设置评论分组的头
            items.add(new ArticleGroup(105));
            //评论追加分组 追加回复
            groupPosition = 2;
            //绑定底部收藏，分享，点赞，评论按钮
            adapter.addItems(items);
            // bindArticleInfo reads articleItem, so it must run after articleItem is assigned
            // above.
            bindArticleInfo();
        }
    }


    private void bindArticleInfo() {
        // The icons follow the item's collected and liked flags, and the four counts are then
        // written as plain integers.
        cbCollect.setDrawableLeft(articleItem.isCollected() ? R.drawable.detailspage_navigationbar_click_mark
                : R.drawable.detailspage_navigationbar_default_mark);
        // A server collect count of 0 with a locally stored collected record for this feed is
        // shown as 1; any other count is shown unchanged.
        if (articleItem.getCollectCount() == 0 && AppDataManager.getInstance(context).getCollectedArticle(feedsId) != null) {
            articleItem.setCollectCount(articleItem.getCollectCount() + 1);
        }
        cbLike.setDrawableLeft(articleItem.isLiked() ? R.drawable.detailspage_navigationbar_click_good
                : R.drawable.detailspage_navigationbar_default_good);
        cbCollect.setText(Integer.toString(articleItem.getCollectCount()));
        tvShare.setText(Integer.toString(articleItem.getShareCount()));
        cbLike.setText(Integer.toString(articleItem.getLikeCount()));
        tvComment.setText(Integer.toString(articleItem.getCommentCount()));
    }

    @Override
    public void loadHotCommentData() {
        // Asks for up to 5 hot comments to be placed at groupPosition.
        presenter.loadGroupCommentPage(
                groupPosition,
                getFeedsId(),
                5,
                FeedsCommentProtos.FetchFeedsCommentParam.Type.HOT);
    }

    @Override
    public void loadCommentData(int parentPosition, long lastCommentId) {
        // Pages the next 5 normal comments after lastCommentId; the load-more footer passes the
        // adapter's last index and last comment id.
        presenter.loadGroupCommentPageAfter(
                parentPosition, // 列表评论的position
                getFeedsId(), //feedId
                lastCommentId,
                5,
                FeedsCommentProtos.FetchFeedsCommentParam.Type.NORMAL);
    }

    private void replyToComment(final int parentPosition, final long commentId, final String nickName) {
        // Opens the input only after login; the submitted text goes to the presenter with
        // parentPosition, commentId and nickName as a reply.
        if (LoginHelper.requireLogin(this, "feeds_article")) {
            // context was set to this activity in onCreate, so the cast holds.
            CommentInputHelper.show((FeedsArticleActivity) context, rlArticle, new CommentInputHelper.OnCommentSubmitListener() {
                @Override
                public void onSubmit(boolean b, String s) {
                    presenter.submitChildComment(parentPosition, s, getFeedsId(), commentId, nickName);
                }
            });
        }
    }

    @Override
    public void loadMoreGroupCommentList(int parentPosition, List<ArticleGroup> groupList, boolean hasMore) {
        // These callbacks forward presenter results to the adapter by list position.
        adapter.addMoreItems(parentPosition, groupList, hasMore);
    }

    @Override
    public void loadMoreChildCommentList(int parentPosition, List<CommentItem> listData, boolean success) {
        adapter.appendComments(parentPosition, listData, false);
    }

    @Override
    public void addChildComment(int parentPosition, CommentItem commentRecordsInfo) {
        adapter.addComment(parentPosition, commentRecordsInfo);
    }

    @Override
    public void stopLoadMoreRefreshView() {
        // Lets the presenter end the footer's load-more state.
        xrvRefreshView.stopLoadMore();
    }

    @Override
    public void setErrorViewText() {
        tvLoadingHint.setText(context.getString(R.string.article_load_error));
    }

    @Override
    public void setHotCommentCount(int count) {
        // Kept for the insertion offset used when a top-level comment is submitted.
        this.hotCommentCount = count;
    }


    @Override
    public void processActionComment() {
        // Only an intent opened with ACTION_COMMENT jumps to the comment header; TextUtils.equals
        // returns false for a null action.
        if (TextUtils.equals(action, ACTION_COMMENT)) {
            moveToPosition(layoutManager, 1);
        }
    }

    public static void moveToPosition(LinearLayoutManager manager, int n) {
        // An offset of 0 places item n flush with the top of the list.
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }


    protected boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // The list is at the bottom when the end of the visible window reaches the content
            // height: offset 900 + extent 1100 >= range 2000 is true, while offset 850 gives 1950
            // and false. A null view counts as not at the bottom.
            int offset = recyclerView.computeVerticalScrollOffset();
            int extent = recyclerView.computeVerticalScrollExtent();
            int range = recyclerView.computeVerticalScrollRange();
            return offset + extent >= range;
        } else {
            return false;
        }
    }

    public int getScollYDistance() {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) mListView.getLayoutManager();
        // Estimates the scrolled distance as position times the height of the first visible row,
        // minus that row's top, so the result is exact only while the rows above share that
        // height. E.g. position 0 with top -150 gives 150, and position 2 with height 300 and top
        // -40 gives 640.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisView.getHeight();
        return (position) * itemHeight - firstVisView.getTop();
    }


    private long getFeedsId() {
        // The feed id the intent brought (parseIntent); nothing stores one in AppDataManager.
        return feedsId;
    }

}
