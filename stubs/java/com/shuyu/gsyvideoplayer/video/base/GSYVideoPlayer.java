// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer (the library is not
// served): a player view over android.widget.VideoView with a start/pause button, a cover (thumb)
// slot, a loading indicator, title, back and full-screen buttons and the library's play states.
// Only one player plays at a time; GSYVideoManager holds it. A subclass may give its own layout in
// getLayoutId(); its views are found by the library's id names (start, title, back, fullscreen,
// surface_container, thumb, loading) and any that are missing are made here.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYVideoPlayer extends FrameLayout {

    private static final String TAG = "GSYVideoPlayer";

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Id of the full-screen copy inside the activity's content view. */
    private static final int FULLSCREEN_ID = View.generateViewId();

    protected int mCurrentState = CURRENT_STATE_NORMAL;

    protected View mStartButton;
    protected TextView mTitleTextView;
    protected View mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected View mLoadingProgressBar;
    protected VideoView mVideoView;

    protected String mUrl;
    protected boolean mCache;
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedShowWifiTip = true;
    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;

    protected boolean mIfCurrentIsFullscreen;
    /** In the full-screen copy: the player it was opened from. */
    private GSYVideoPlayer mSmallPlayer;
    private int mSavedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private boolean mSavedFullscreenFlag;
    private int mSeekOnStart;
    private boolean mPausedByHost;

    public GSYVideoPlayer(Context context) {
        this(context, false);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout this player inflates; 0 builds the standard controls in code. */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        mTextureViewContainer = findByName("surface_container", ViewGroup.class);
        if (mTextureViewContainer == null) {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mVideoView = new VideoView(context);
        mTextureViewContainer.addView(mVideoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mThumbImageViewLayout = findByName("thumb", ViewGroup.class);
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new FrameLayout(context);
            addView(mThumbImageViewLayout, indexOfChild(mTextureViewContainer) + 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        View top = null;
        mBackButton = findByName("back", View.class);
        mTitleTextView = findByName("title", TextView.class);
        if (mBackButton == null || mTitleTextView == null) {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            top = bar;
            if (mBackButton == null) {
                ImageView back = new ImageView(context);
                back.setImageResource(android.R.drawable.ic_menu_revert);
                bar.addView(back);
                mBackButton = back;
            }
            if (mTitleTextView == null) {
                mTitleTextView = new TextView(context);
                mTitleTextView.setTextColor(Color.WHITE);
                bar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }

        mFullscreenButton = findByName("fullscreen", ImageView.class);
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
            addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }

        mLoadingProgressBar = findByName("loading", View.class);
        if (mLoadingProgressBar == null) {
            mLoadingProgressBar = new ProgressBar(context);
            addView(mLoadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        mStartButton = findByName("start", View.class);
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mStartButton = start;
        }

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    backFromWindowFull(getContext());
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    backFromWindowFull(getContext());
                }
            }
        });

        // Initial look, set directly: subclasses' state hooks may not be ready during construction.
        mStartButton.setVisibility(VISIBLE);
        mLoadingProgressBar.setVisibility(GONE);
        mThumbImageViewLayout.setVisibility(VISIBLE);
        if (top != null && !mIfCurrentIsFullscreen) {
            mBackButton.setVisibility(GONE);
        }
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /** The view of the inflated layout with the library's id name, when it is of the type needed. */
    private <T extends View> T findByName(String name, Class<T> type) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    // ---- options ----

    /** Sets the URL to play; a player that is playing another URL is stopped first. */
    public boolean setUp(String url, boolean cacheWithPlay) {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            if (TextUtils.equals(url, mUrl)) {
                mCache = cacheWithPlay;
                manager.setListener(this);
                return true;
            }
            releaseVideo();
        }
        mUrl = url;
        mCache = cacheWithPlay;
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return !TextUtils.isEmpty(url);
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag == null ? "" : playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    /** Touch gestures (seek, volume, brightness) are not drawn by this stand-in; the flag is kept. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    /** When set, the full-screen copy locks the activity to landscape. */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** When set, starting playback on a mobile network asks first. */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    /** Puts the cover view into the thumb slot; it shows while nothing plays. */
    public void setThumbImageView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbImageView = view;
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        mEnlargeImageRes = enlargeImageRes;
        updateFullscreenImage();
    }

    public void setShrinkImageRes(int shrinkImageRes) {
        mShrinkImageRes = shrinkImageRes;
        updateFullscreenImage();
    }

    private void updateFullscreenImage() {
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    // ---- playback ----

    /** Start/pause button: starts, pauses or resumes depending on the state. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Log.w(TAG, "no url to play");
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case CURRENT_STATE_AUTO_COMPLETE:
                Activity activity = scanForActivity(getContext());
                if (mNeedShowWifiTip && activity != null && isMobileNetwork()) {
                    showWifiDialog(activity);
                } else {
                    startPlayLogic();
                }
                break;
            case CURRENT_STATE_PLAYING:
                mVideoView.pause();
                mPausedByHost = false;
                setStateAndUi(CURRENT_STATE_PAUSE);
                break;
            case CURRENT_STATE_PAUSE:
                mVideoView.start();
                setStateAndUi(CURRENT_STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    private void showWifiDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("当前为非WiFi网络，是否继续播放？")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startPlayLogic();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private boolean isMobileNetwork() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Makes this the playing player (stopping any other) and starts the URL. */
    public void startPlayLogic() {
        final GSYVideoManager manager = GSYVideoManager.instance();
        GSYVideoPlayer current = manager.listener();
        if (current != null && current != this) {
            current.releaseVideo();
        }
        manager.setListener(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (manager.listener() != GSYVideoPlayer.this) {
                    return;
                }
                if (mSeekOnStart > 0) {
                    mVideoView.seekTo(mSeekOnStart);
                    mSeekOnStart = 0;
                }
                mVideoView.start();
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (manager.listener() == GSYVideoPlayer.this) {
                    manager.setListener(null);
                }
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.w(TAG, "play error " + what + "/" + extra + " for " + mUrl);
                if (manager.listener() == GSYVideoPlayer.this) {
                    manager.setListener(null);
                }
                setStateAndUi(CURRENT_STATE_ERROR);
                return true;
            }
        });
        mVideoView.setVideoURI(Uri.parse(mUrl));
    }

    /** Stops this player and puts it back to its normal (not started) state. */
    public void releaseVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(null);
        }
        mVideoView.stopPlayback();
        mPausedByHost = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Stops the player that is playing, if any. */
    public static void releaseAllVideos() {
        GSYVideoPlayer current = GSYVideoManager.instance().listener();
        if (current != null) {
            current.releaseVideo();
        }
    }

    /** Host went to the background: pause if playing. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mVideoView.pause();
            mPausedByHost = true;
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Host came back: resume what onVideoPause paused (a pause by the user stays). */
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && mPausedByHost) {
            mPausedByHost = false;
            mVideoView.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    // ---- state looks (subclasses extend these) ----

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    protected void changeUiToNormal() {
        mStartButton.setVisibility(VISIBLE);
        mLoadingProgressBar.setVisibility(GONE);
        mThumbImageViewLayout.setVisibility(VISIBLE);
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        mStartButton.setVisibility(INVISIBLE);
        mLoadingProgressBar.setVisibility(VISIBLE);
        mThumbImageViewLayout.setVisibility(VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        mStartButton.setVisibility(VISIBLE);
        mLoadingProgressBar.setVisibility(GONE);
        mThumbImageViewLayout.setVisibility(GONE);
        updateStartImage();
    }

    protected void changeUiToPauseShow() {
        mStartButton.setVisibility(VISIBLE);
        mLoadingProgressBar.setVisibility(GONE);
        mThumbImageViewLayout.setVisibility(GONE);
        updateStartImage();
    }

    protected void changeUiToCompleteShow() {
        mStartButton.setVisibility(VISIBLE);
        mLoadingProgressBar.setVisibility(GONE);
        mThumbImageViewLayout.setVisibility(VISIBLE);
        updateStartImage();
    }

    protected void changeUiToError() {
        mStartButton.setVisibility(VISIBLE);
        mLoadingProgressBar.setVisibility(GONE);
        mThumbImageViewLayout.setVisibility(VISIBLE);
        updateStartImage();
    }

    // ---- full screen ----

    /**
     * Opens a full-screen copy of this player over the activity's content and carries playback
     * over to it. actionBar / statusBar: hide the action bar / the status bar meanwhile.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (Exception e) {
            Log.w(TAG, "cannot make a full-screen player", e);
            return null;
        }
        full.setId(FULLSCREEN_ID);
        full.mSmallPlayer = this;
        full.mUrl = mUrl;
        full.mCache = mCache;
        full.mPlayTag = mPlayTag;
        full.mPlayPosition = mPlayPosition;
        full.mIsTouchWiget = mIsTouchWiget;
        full.mRotateViewAuto = mRotateViewAuto;
        full.mLockLand = mLockLand;
        full.mShowFullAnimation = mShowFullAnimation;
        full.mNeedShowWifiTip = mNeedShowWifiTip;
        full.mEnlargeImageRes = mEnlargeImageRes;
        full.mShrinkImageRes = mShrinkImageRes;
        full.updateFullscreenImage();
        full.mTitleTextView.setText(mTitleTextView.getText());
        full.setBackgroundColor(Color.BLACK);

        if (statusBar) {
            full.mSavedFullscreenFlag = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            full.mSavedFullscreenFlag = true;
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        full.mSavedOrientation = activity.getRequestedOrientation();
        if (mLockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        boolean playing = GSYVideoManager.instance().listener() == this
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE);
        if (playing) {
            full.mSeekOnStart = mVideoView.getCurrentPosition();
            full.startPlayLogic();
        }
        return full;
    }

    /** Closes the full-screen player of this activity, if one is open; true when one was closed. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (!(view instanceof GSYVideoPlayer)) {
            return false;
        }
        GSYVideoPlayer full = (GSYVideoPlayer) view;
        boolean playing = GSYVideoManager.instance().listener() == full
                && (full.mCurrentState == CURRENT_STATE_PLAYING || full.mCurrentState == CURRENT_STATE_PAUSE);
        int position = full.mVideoView.getCurrentPosition();
        full.releaseVideo();
        content.removeView(full);
        if (!full.mSavedFullscreenFlag) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (activity.getActionBar() != null) {
            activity.getActionBar().show();
        }
        activity.setRequestedOrientation(full.mSavedOrientation);
        GSYVideoPlayer small = full.mSmallPlayer;
        if (small != null && playing) {
            small.mSeekOnStart = position;
            small.startPlayLogic();
        }
        return true;
    }

    private static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
