package com.quarelia.app.yizhi.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A frame with a container view (child view) and a background view (content).
 * <p>
 * {@link #attach(android.app.Activity, int)} detaches the activity's existing
 * top-level view, puts this frame in its place and re-adds the detached view
 * inside this frame as the background content, giving it the theme's
 * colorPrimary as background. A container view can be placed on top of it
 * with {@link #setContainerFrame(int)} or {@link #setContainerFrame(View)};
 * while the container has children, it receives all touch events.
 * </p>
 */
public class TopLevelFrame extends RelativeLayout {
    private View mContainerView;
    private View mContent;
    private boolean mAttached;

    public TopLevelFrame(Context context) {
        this(context, null);
    }

    public TopLevelFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopLevelFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Attach this frame onto the activity.
     *
     * @param activity The activity to attach onto.
     * @param frameStyle The style of this frame: 0 (FRAME_STYLE_WINDOW) attaches to the
     *                   window's decor view, 1 (FRAME_STYLE_CONTENT) attaches to the
     *                   android.R.id.content view.
     */
    public void attach(Activity activity, int frameStyle) {
        if (frameStyle != 0 && frameStyle != 1) {
            throw new IllegalArgumentException("frameStyle must be either FRAME_STYLE_WINDOW " +
                    "or FRAME_STYLE_CONTENT");
        }
        // A frame already in a hierarchy cannot be added again, so a second attach fails here
        // instead of in addView.
        if (getParent() != null) {
            throw new IllegalStateException("This TopLevelFrame appears to already be attached");
        }

        // determine colorPrimary.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.colorPrimary });
        // A theme without colorPrimary yields 0 here, which setBackgroundResource treats as
        // clearing the background.
        int primaryColorRes = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup groupToAttachTo;
        switch (frameStyle) {
            // Any other value was rejected above, so default only keeps groupToAttachTo definitely
            // assigned.
            default:
            case 1:
                // FRAME_STYLE_CONTENT
                groupToAttachTo = (ViewGroup) activity.findViewById(android.R.id.content);
                View content = groupToAttachTo.getChildAt(0);
                // The content must leave its old parent before setBackgroundContent adds it here,
                // since a view can have only one parent.
                groupToAttachTo.removeView(content);
                groupToAttachTo.addView(this);
                setBackgroundContent(content);
                // Only an unset background is replaced; the window style below always overwrites
                // it.
                if (content.getBackground() == null) {
                    content.setBackgroundResource(primaryColorRes);
                }
                break;

            case 0:
                // FRAME_STYLE_WINDOW
                groupToAttachTo = (ViewGroup) activity.getWindow().getDecorView();
                ViewGroup parent = (ViewGroup) groupToAttachTo.getChildAt(0);
                parent.setBackgroundResource(primaryColorRes);
                groupToAttachTo.removeView(parent);
                groupToAttachTo.addView(this);
                setBackgroundContent(parent);
                break;
        }

        mAttached = true;
    }

    private void setBackgroundContent(View viewToAttach) {
        if (mContent != null) {
            removeView(mContent);
        }
        mContent = viewToAttach;
        // Added before any container view, so the container stays drawn on top of the content.
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContainerFrame(int resId) {
        // Inflated without a parent, so root layout params in the resource are ignored and
        // MATCH_PARENT applies.
        setContainerFrame(LayoutInflater.from(getContext()).inflate(resId, null));
    }

    public void setContainerFrame(View containerView) {
        // Replacing the container removes the old one first, leaving at most one container child.
        if (mContainerView != null) {
            removeView(mContainerView);
        }
        mContainerView = containerView;
        addView(mContainerView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    public boolean isAttached() {
        return mAttached;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The container, not this frame's own dispatch, gets every event while it has any child,
        // so the background content sees none; mContainerView must be a ViewGroup and set first,
        // or this cast or call fails.
        return ((ViewGroup) mContainerView).getChildCount() > 0 ?
                mContainerView.dispatchTouchEvent(ev) :
                super.dispatchTouchEvent(ev);
    }
}
