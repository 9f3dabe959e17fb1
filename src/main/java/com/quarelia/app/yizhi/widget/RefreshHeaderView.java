/*
 * XRefreshView drives this pull-to-refresh header. It calls the state methods as the user pulls,
 * passes the trigger point, refreshes and finishes, and each call resets which of arrow, progress
 * bar and hint are visible. Two 180 ms rotations turn the arrow up when a release would refresh
 * and back down when the pull falls short. The finish state reuses the arrow view for a result
 * icon. collectPage, set from outside, changes only the success hint.
 */
package com.quarelia.app.yizhi.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.quarelia.app.yizhi.R;

public class RefreshHeaderView extends LinearLayout implements IHeaderCallBack {
    private ProgressBar progressBar;
    private ImageView arrowImage;
    private TextView hintText;
    private Animation rotateUp;
    private Animation rotateDown;
    /**
     * Read only when a refresh finishes successfully: true picks the newest-content hint instead
     * of the generic success hint.
     */
    private boolean collectPage = false;

    public RefreshHeaderView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_view_header, this);
        progressBar = (ProgressBar) findViewById(R.id.pb_refresh_progress);
        arrowImage = (ImageView) findViewById(R.id.iv_pull_down_icon);
        hintText = (TextView) findViewById(R.id.tv_pull_down_hint);
        // Pivots at half the view's own width and height, so the arrow turns about its centre,
        // from 0 to -180 degrees, which points it upward.
        rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateUp.setDuration(180);
        // fillAfter holds the final angle once the animation ends, so the arrow stays pointed up
        // until rotateDown or clearAnimation changes it.
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateDown.setDuration(180);
        rotateDown.setFillAfter(true);
    }

    @Override
    public void hide() {
        this.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateNormal() {
        progressBar.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);
        // Starts from -180, so this method assumes onStateReady() has run before; otherwise the arrow jumps
        // before it turns.
        arrowImage.startAnimation(rotateDown);
        arrowImage.setImageResource(R.drawable.ic_refresh_view_header_pull_down);
        hintText.setText(R.string.xrefreshview_header_hint_normal);
        hintText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateReady() {
        progressBar.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);
        // Clearing first drops any rotateDown still running or holding its end angle before
        // rotateUp starts.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(rotateUp);
        hintText.setText(R.string.xrefreshview_header_hint_ready);
        hintText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateRefreshing() {
        // Dropping the held rotation means that when onStateFinish shows the arrow view again, its
        // result icon is drawn unrotated.
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.GONE);
        progressBar.setVisibility(VISIBLE);
        hintText.setVisibility(View.GONE);
    }

    @Override
    public void onStateFinish(boolean success) {
        progressBar.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.VISIBLE);
        if (success) {
            // The arrow slot is reused to show a finished or error icon. onStateNormal() puts the pull-down
            // arrow back.
            arrowImage.setImageResource(R.drawable.ic_refresh_view_header_load_finish);
            if (!collectPage) {
                hintText.setText(R.string.xrefreshview_header_hint_success);
            }else{
                hintText.setText(R.string.xrefreshview_footer_hint_complete_newest);
            }
        } else {
            arrowImage.setImageResource(R.drawable.ic_refresh_view_header_error);
            hintText.setText(R.string.xrefreshview_header_hint_error);
        }
    }

    @Override
    public void onHeaderMove(double fraction, int headerHeight, int maxHeaderHeight) {

    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {

    }

    @Override
    public int getHeaderHeight() {
        return getMeasuredHeight();
    }

    /**
     * Set this before the refresh finishes, because onStateFinish reads it at that moment.
     */
    public void setCollectPage(boolean collectPage) {
        this.collectPage = collectPage;
    }
}
