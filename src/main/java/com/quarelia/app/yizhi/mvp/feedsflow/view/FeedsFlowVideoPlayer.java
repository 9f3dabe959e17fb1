/*
 * Customizes the GSY standard video player for feed items with its own layout, enlarge and shrink
 * icons, and a first-start overlay. The overlay holds a large start image that starts playback on
 * click and a load-state text. It is shown in the normal and error states and hidden while
 * preparing or playing. An ImageView start button switches between the pause and small start
 * icons.
 */
package com.quarelia.app.yizhi.mvp.feedsflow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class FeedsFlowVideoPlayer extends StandardGSYVideoPlayer {

    private ImageView startImage;
    private LinearLayout firstStartLayout;
    private TextView loadStateText;

    public FeedsFlowVideoPlayer(final Context context, Boolean fullFlag) {
        super(context, fullFlag);

        initViews();
    }

    public FeedsFlowVideoPlayer(final Context context) {
        super(context);

        initViews();
    }

    public FeedsFlowVideoPlayer(final Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * All three constructors call this after super returns. The first_start, layout_first_start
     * and load_state views must exist in the layout that getLayoutId returns.
     */
    private void initViews() {
        setEnlargeImageRes(R.drawable.ic_video_player_enlarge);
        setShrinkImageRes(R.drawable.ic_video_player_shrink);

        startImage = (ImageView) findViewById(R.id.first_start);
        firstStartLayout = (LinearLayout) findViewById(R.id.layout_first_start);
        loadStateText = (TextView) findViewById(R.id.load_state);

        startImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feeds_flow_video_player;
    }

    @Override
    protected void updateStartImage() {
        // Only an ImageView start button gets the custom icons; any other kind falls back to the
        // base behaviour. In non-playing states only the icon changes, and the overlay keeps
        // whatever visibility the changeUiTo methods gave it.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_video_player_pause);
                firstStartLayout.setVisibility(View.INVISIBLE);
            } else {
                imageView.setImageResource(R.drawable.ic_video_player_start_small);
            }
        } else {
            super.updateStartImage();
        }
    }

    @Override
    protected void changeUiToNormal() {
        // super runs first so that these overlay settings override whatever the base method set;
        // the large start icon also replaces an earlier error image.
        super.changeUiToNormal();

        firstStartLayout.setVisibility(VISIBLE);
        startImage.setImageResource(R.drawable.ic_video_player_start_large);
        loadStateText.setVisibility(View.GONE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();

        // Hides the overlay as soon as preparing starts, before playback reports the playing
        // state.
        firstStartLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();

        firstStartLayout.setVisibility(VISIBLE);
        // The error state reuses the overlay with the error selector image and shows the
        // load-state text, which changeUiToNormal hides again.
        startImage.setImageResource(R.drawable.video_click_error_selector);
        loadStateText.setVisibility(View.VISIBLE);
    }
}
