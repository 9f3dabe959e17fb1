/*
 * XRefreshView drives this load-more footer through its callbacks. Each state callback rewrites
 * the progress bar and hint from scratch, so the states can arrive in any order. Hiding shrinks
 * the footer's height to zero instead of changing visibility. footerShown records which height is
 * current, so show() touches the layout params only on a change.
 */
package com.quarelia.app.yizhi.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.quarelia.app.yizhi.R;

/**
 * Footer for XRefreshView. The overridden methods are the library's callbacks, and each sets
 * the progress bar and hint for one state.
 */
public class RefreshFooterView extends LinearLayout implements IFooterCallBack {
    private ProgressBar progressBar;
    private View footerView;
    private TextView hintText;
    /**
     * Starts true to match the inflated layout, so show(true) on a fresh view does nothing.
     */
    private boolean footerShown = true;

    public RefreshFooterView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root returns the root, so footerView is this view itself, and
        // collapse and expand change the height this footer has in its parent.
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_refresh_view_footer, this);
        progressBar = (ProgressBar) findViewById(R.id.pb_refresh_progress);
        hintText = (TextView) findViewById(R.id.tv_pull_down_hint);
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {

    }

    @Override
    public void onStateReady() {
        progressBar.setVisibility(View.GONE);
        hintText.setText(R.string.xrefreshview_footer_hint_ready);
        hintText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateRefreshing() {
        progressBar.setVisibility(View.VISIBLE);
        hintText.setText(R.string.xrefreshview_header_hint_loading);
        hintText.setVisibility(View.VISIBLE);
        // Refreshing re-expands a footer that was collapsed, so the progress bar just made visible
        // can be seen.
        show(true);
    }

    @Override
    public void onReleaseToLoadMore() {
        progressBar.setVisibility(View.VISIBLE);
        hintText.setText(R.string.xrefreshview_footer_hint_release);
        hintText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateFinish(boolean hasMore) {
        progressBar.setVisibility(View.GONE);
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(R.string.xrefreshview_footer_hint_normal);
    }

    @Override
    public void onStateComplete() {
        progressBar.setVisibility(View.GONE);
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(R.string.xrefreshview_footer_hint_complete);
    }

    @Override
    public void show(boolean enable) {
        if (enable != footerShown) {
            footerShown = enable;
            if (enable) {
                expand();
            } else {
                collapse();
            }
        }
    }

    public void collapse() {
        // Needs the footer to be in a parent that gives it LinearLayout.LayoutParams; before it is
        // attached getLayoutParams has nothing to cast.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footerView.getLayoutParams();
        params.height = 0;
        footerView.setLayoutParams(params);
    }

    public void expand() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footerView.getLayoutParams();
        // WRAP_CONTENT lets the footer take the height of its inflated content again after a
        // collapse set it to 0.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        footerView.setLayoutParams(params);
    }

    @Override
    public boolean isShowing() {
        return footerShown;
    }

    @Override
    public int getFooterHeight() {
        // Returns the last measured height, which is 0 until the first measure pass.
        return getMeasuredHeight();
    }

}
