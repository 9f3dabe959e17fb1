// Stand-in for XRefreshView's com.andview.refreshview.XRefreshView (the library is not served): a
// vertical container around one content view (a list). Pulling the list down past the header's
// height and letting go refreshes; reaching the end of the list loads more. It shows the header and
// footer views the app gives (IHeaderCallBack / IFooterCallBack) in each state, calls its listener's
// onRefresh / onLoadMore, and can swap in an empty view.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends LinearLayout {

    /** Callbacks of a refresh view. */
    public interface XRefreshViewListener {
        /** A refresh started; isPullDown is true when the user pulled the list. */
        void onRefresh(boolean isPullDown);

        /** Loading more started; isSilence is true when no footer is shown for it. */
        void onLoadMore(boolean isSilence);
    }

    /** A listener with empty callbacks, to override the ones needed. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private View mContentView;
    private View mEmptyView;
    private View mHeaderView;
    private View mFooterView;
    private IHeaderCallBack mHeaderCallBack;
    private IFooterCallBack mFooterCallBack;
    private XRefreshViewListener mListener;

    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mAutoRefresh;
    private boolean mAutoRefreshPending;
    private boolean mAutoLoadMore = true;
    private boolean mSilenceLoadMore;
    private boolean mHideFooterWhenComplete = true;
    private int mPinnedTime;

    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mLoadComplete;
    private boolean mFooterReady;
    private boolean mEmptyShown;

    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mPulling;
    private boolean mHeaderReady;
    private boolean mPullStarted;
    private int mPullOffset;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && mContentView == null) {
            setContentView(getChildAt(0));
        }
    }

    private void setContentView(View content) {
        mContentView = content;
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        content.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                checkLoadMore();
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContentView == null && child != mHeaderView && child != mFooterView && child != mEmptyView) {
            setContentView(child);
        }
    }

    // ---- settings ----

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
        if (enable) {
            ensureHeader();
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (enable) {
            ensureFooter();
        } else if (mFooterCallBack != null) {
            mFooterCallBack.show(false);
        }
    }

    /** Sets the header view; it must implement IHeaderCallBack. */
    public void setCustomHeaderView(View header) {
        if (!(header instanceof IHeaderCallBack)) {
            throw new IllegalArgumentException("the header view must implement IHeaderCallBack");
        }
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        mHeaderCallBack = (IHeaderCallBack) header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHeaderCallBack.hide();
    }

    /** Sets the footer view; it must implement IFooterCallBack. */
    public void setCustomFooterView(View footer) {
        if (!(footer instanceof IFooterCallBack)) {
            throw new IllegalArgumentException("the footer view must implement IFooterCallBack");
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footer;
        mFooterCallBack = (IFooterCallBack) footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without automatic load-more the footer is what the user taps to load.
                if (mFooterReady && !mLoadingMore) {
                    startLoadMore();
                }
            }
        });
        mFooterCallBack.show(false);
    }

    /** Shows this view instead of the list while {@link #enableEmptyView(boolean)} is on. */
    public void setEmptyView(View emptyView) {
        if (mEmptyView != null) {
            removeView(mEmptyView);
        }
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyView = emptyView;
        int index = mContentView == null ? getChildCount() : indexOfChild(mContentView) + 1;
        addView(emptyView, index, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        emptyView.setVisibility(mEmptyShown ? VISIBLE : GONE);
    }

    /** Shows the empty view (true) or the list (false). */
    public void enableEmptyView(boolean enable) {
        mEmptyShown = enable;
        if (mEmptyView != null) {
            mEmptyView.setVisibility(enable ? VISIBLE : GONE);
            if (mContentView != null) {
                mContentView.setVisibility(enable ? GONE : VISIBLE);
            }
        }
    }

    /** Refreshes by itself once the view is laid out. */
    public void setAutoRefresh(boolean autoRefresh) {
        mAutoRefresh = autoRefresh;
        if (autoRefresh) {
            if (isLaidOut()) {
                startRefresh();
            } else {
                mAutoRefreshPending = true;
            }
        }
    }

    /** Loads more as soon as the end is reached (true) or when the footer is tapped (false). */
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /** Loads more without showing the footer. */
    public void setSilenceLoadMore(boolean silenceLoadMore) {
        mSilenceLoadMore = silenceLoadMore;
    }

    /** How long, in ms, the finished state of the header stays before it hides. */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = Math.max(0, pinnedTime);
    }

    public void setHideFooterWhenComplete(boolean hide) {
        mHideFooterWhenComplete = hide;
    }

    /** true: everything is loaded, no more load-more; false: loading more is possible again. */
    public void setLoadComplete(boolean complete) {
        mLoadComplete = complete;
        if (mFooterCallBack == null) {
            return;
        }
        if (complete) {
            mLoadingMore = false;
            mFooterReady = false;
            mFooterCallBack.onStateComplete();
            mFooterCallBack.show(!mHideFooterWhenComplete);
        } else {
            mFooterCallBack.onStateFinish(true);
            mFooterCallBack.show(false);
        }
    }

    // ---- refresh ----

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mAutoRefreshPending) {
            mAutoRefreshPending = false;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mAutoRefresh) {
                        startRefresh();
                    }
                }
            });
        }
    }

    /** Starts a refresh from code: shows the refreshing header, calls onRefresh(false) (not pulled). */
    public void startRefresh() {
        doRefresh(false);
    }

    private void doRefresh(boolean isPullDown) {
        if (!mPullRefreshEnable || mRefreshing) {
            return;
        }
        ensureHeader();
        mRefreshing = true;
        mHeaderReady = false;
        setHeaderOffset(-1);
        mHeaderCallBack.show();
        mHeaderCallBack.onStateRefreshing();
        if (mListener != null) {
            mListener.onRefresh(isPullDown);
        }
    }

    /** Ends the refresh: the header shows the result for the pinned time, then hides. */
    public void stopRefresh(boolean success) {
        if (mHeaderCallBack == null) {
            mRefreshing = false;
            return;
        }
        mHeaderCallBack.onStateFinish(success);
        mHeaderCallBack.setRefreshTime(System.currentTimeMillis());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                if (!mPulling) {
                    mHeaderCallBack.hide();
                    mHeaderCallBack.onStateNormal();
                    setHeaderOffset(-1);
                }
            }
        }, mPinnedTime);
    }

    public void stopRefresh() {
        stopRefresh(true);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    // ---- load more ----

    private void checkLoadMore() {
        if (!mPullLoadEnable || mLoadingMore || mLoadComplete || mRefreshing || mEmptyShown || mContentView == null) {
            return;
        }
        // At the end of a list that scrolls: it can scroll up but no further down.
        boolean atEnd = !mContentView.canScrollVertically(1) && mContentView.canScrollVertically(-1);
        if (!atEnd) {
            return;
        }
        if (mAutoLoadMore) {
            startLoadMore();
        } else if (!mFooterReady) {
            ensureFooter();
            mFooterReady = true;
            mFooterCallBack.show(true);
            mFooterCallBack.onStateReady();
            mFooterCallBack.callWhenNotAutoLoadMore(this);
        }
    }

    /** Starts loading more: shows the loading footer (unless silent), calls onLoadMore. */
    public void startLoadMore() {
        if (mLoadingMore || mLoadComplete) {
            return;
        }
        ensureFooter();
        mLoadingMore = true;
        mFooterReady = false;
        mFooterCallBack.show(!mSilenceLoadMore);
        mFooterCallBack.onStateRefreshing();
        if (mListener != null) {
            mListener.onLoadMore(mSilenceLoadMore);
        }
    }

    /** Ends the current load-more. */
    public void stopLoadMore() {
        mLoadingMore = false;
        if (mFooterCallBack == null) {
            return;
        }
        if (mLoadComplete) {
            mFooterCallBack.onStateComplete();
            mFooterCallBack.show(!mHideFooterWhenComplete);
        } else {
            mFooterCallBack.onStateFinish(true);
            mFooterCallBack.show(false);
        }
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (canPull() && dy > mTouchSlop) {
                    mPulling = true;
                    mLastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    if (!canPull() || ev.getY() - mDownY <= mTouchSlop) {
                        return false;
                    }
                    mPulling = true;
                }
                int delta = (int) ((ev.getY() - mLastY) / 2);
                mLastY = ev.getY();
                pullTo(Math.max(0, mPullOffset + delta), delta);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    mPullStarted = false;
                    boolean ready = mHeaderReady;
                    mPullOffset = 0;
                    if (ready) {
                        doRefresh(true);
                    } else if (!mRefreshing) {
                        mHeaderCallBack.hide();
                        mHeaderCallBack.onStateNormal();
                        setHeaderOffset(-1);
                    }
                    return true;
                }
                return false;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canPull() {
        return mPullRefreshEnable && !mRefreshing && !mLoadingMore
                && (mContentView == null || !mContentView.canScrollVertically(-1));
    }

    private void pullTo(int offset, int delta) {
        ensureHeader();
        mPullOffset = offset;
        int headerHeight = measuredHeaderHeight();
        mHeaderCallBack.show();
        setHeaderOffset(offset);
        mHeaderCallBack.onHeaderMove(headerHeight == 0 ? 0 : (double) offset / headerHeight, offset, delta);
        boolean ready = offset >= headerHeight && headerHeight > 0;
        if (!mPullStarted) {
            mPullStarted = true;
            mHeaderReady = false;
            mHeaderCallBack.onStateNormal();
        }
        if (ready != mHeaderReady) {
            mHeaderReady = ready;
            if (ready) {
                mHeaderCallBack.onStateReady();
            } else {
                mHeaderCallBack.onStateNormal();
            }
        }
    }

    /** Slides the header in by offset pixels (negative: all the way in). */
    private void setHeaderOffset(int offset) {
        if (mHeaderView == null) {
            return;
        }
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = offset < 0 ? 0 : Math.min(0, offset - measuredHeaderHeight());
        mHeaderView.setLayoutParams(params);
    }

    private int measuredHeaderHeight() {
        int height = mHeaderCallBack.getHeaderHeight();
        if (height <= 0) {
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = mHeaderView.getMeasuredHeight();
        }
        return height;
    }

    // ---- default header and footer ----

    private void ensureHeader() {
        if (mHeaderCallBack == null) {
            setCustomHeaderView(new SimpleHeader(getContext()));
        }
    }

    private void ensureFooter() {
        if (mFooterCallBack == null) {
            setCustomFooterView(new SimpleFooter(getContext()));
        }
    }

    /** Header used when the app sets none: a line of text with a progress spinner. */
    private static class SimpleHeader extends LinearLayout implements IHeaderCallBack {
        private final TextView text;
        private final ProgressBar progress;

        SimpleHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            progress = new ProgressBar(context);
            text = new TextView(context);
            addView(progress);
            addView(text);
            onStateNormal();
        }

        @Override public void onStateNormal() { progress.setVisibility(GONE); text.setText("下拉刷新"); }
        @Override public void onStateReady() { progress.setVisibility(GONE); text.setText("松开刷新数据"); }
        @Override public void onStateRefreshing() { progress.setVisibility(VISIBLE); text.setText("正在刷新..."); }
        @Override public void onStateFinish(boolean success) { progress.setVisibility(GONE); text.setText(success ? "刷新成功" : "刷新失败"); }
        @Override public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) { }
        @Override public void setRefreshTime(long lastRefreshTime) { }
        @Override public void hide() { setVisibility(GONE); }
        @Override public void show() { setVisibility(VISIBLE); }
        @Override public int getHeaderHeight() { return getMeasuredHeight(); }
    }

    /** Footer used when the app sets none. */
    private static class SimpleFooter extends LinearLayout implements IFooterCallBack {
        private final TextView text;
        private final ProgressBar progress;
        private boolean showing = true;

        SimpleFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            progress = new ProgressBar(context);
            text = new TextView(context);
            addView(progress);
            addView(text);
            progress.setVisibility(GONE);
        }

        @Override public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) { }
        @Override public void onStateReady() { progress.setVisibility(GONE); text.setText("点击加载更多"); }
        @Override public void onStateRefreshing() { progress.setVisibility(VISIBLE); text.setText("正在加载..."); }
        @Override public void onReleaseToLoadMore() { progress.setVisibility(GONE); text.setText("松开加载更多"); }
        @Override public void onStateFinish(boolean hideFooter) { progress.setVisibility(GONE); text.setText(""); }
        @Override public void onStateComplete() { progress.setVisibility(GONE); text.setText("没有更多数据了"); }
        @Override public void show(boolean show) { showing = show; setVisibility(show ? VISIBLE : GONE); }
        @Override public boolean isShowing() { return showing; }
        @Override public int getFooterHeight() { return getMeasuredHeight(); }
    }
}
