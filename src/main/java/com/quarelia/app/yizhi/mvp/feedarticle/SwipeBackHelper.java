package com.quarelia.app.yizhi.mvp.feedarticle;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe right to go back. The activity passes every touch to handleTouchEvent first; once a touch
 * moves clearly rightwards (more sideways than vertical) the helper takes the gesture: the views
 * get a cancel, the page follows the finger, and on release it calls the listener when the page was
 * dragged a third of its width or flung right; otherwise the page slides back.
 */
public class SwipeBackHelper {

    public interface SwipeBackListener {
        void onSwipeBack();
    }

    private final Activity activity;
    private final SwipeBackListener listener;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean tracking;
    private boolean swiping;

    public SwipeBackHelper(Activity activity, SwipeBackListener listener) {
        this.activity = activity;
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        this.touchSlop = configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    /**
     * Returns true when the touch belongs to a swipe-back gesture and must not reach the views.
     */
    public boolean handleTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                tracking = true;
                swiping = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(ev);
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger is not a swipe back.
                if (!swiping) {
                    tracking = false;
                }
                return swiping;
            case MotionEvent.ACTION_MOVE: {
                if (!tracking) {
                    return false;
                }
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                if (!swiping) {
                    if (dx > touchSlop && dx > Math.abs(dy) * 2) {
                        swiping = true;
                        cancelChildren(ev);
                    } else if (Math.abs(dy) > touchSlop || dx < -touchSlop) {
                        tracking = false;
                        return false;
                    }
                }
                if (swiping) {
                    content().setTranslationX(Math.max(0, dx));
                }
                return swiping;
            }
            case MotionEvent.ACTION_UP: {
                boolean wasSwiping = swiping;
                if (swiping) {
                    float dx = ev.getRawX() - downX;
                    float velocityX = 0;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                        velocityTracker.computeCurrentVelocity(1000);
                        velocityX = velocityTracker.getXVelocity();
                    }
                    View content = content();
                    if (dx > content.getWidth() / 3f || velocityX > minFlingVelocity) {
                        listener.onSwipeBack();
                    } else {
                        content.animate().translationX(0).setDuration(150).start();
                    }
                }
                reset();
                return wasSwiping;
            }
            case MotionEvent.ACTION_CANCEL: {
                boolean wasSwiping = swiping;
                if (swiping) {
                    content().animate().translationX(0).setDuration(150).start();
                }
                reset();
                return wasSwiping;
            }
            default:
                return swiping;
        }
    }

    private void reset() {
        tracking = false;
        swiping = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private View content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The views saw the start of this touch; a cancel ends it for them (no click, no press state).
     */
    private void cancelChildren(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        activity.getWindow().superDispatchTouchEvent(cancel);
        cancel.recycle();
    }
}
