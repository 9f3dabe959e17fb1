/*
 * Full-width card drawn in its own window over other apps, built for one Card and dismissed by
 * swipe, tap, its close button or timeout. show attaches the card through WindowManager, or
 * updates the layout if it is already attached, and schedules message 1003 on the shared Handler
 * to remove it after 5 s; a touch-down cancels that timer. Touch moves are locked to a horizontal
 * or vertical drag that moves and fades the content. On release the card either flings out or
 * snaps back and restarts a 3 s timer. Every exit goes through dismiss, which slides the card up
 * and removes it from the window.
 */
package com.quarelia.app.yizhi.floatcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.scene.provider.android.db.Card;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.mvp.smartcard.adapter.CardListAdapter;

public class FloatCardView extends LinearLayout {
    private GestureDetector gestureDetector;
    private Handler handler;

    private Context context;
    private ViewGroup contentView;
    private DisplayMetrics metrics;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private Card card;
    private LinearLayout container;

    /**
     * Set on ACTION_DOWN in raw screen coordinates; every drag delta is measured from them.
     */
    private long downTime;
    private float downX;
    private float downY;
    /**
     * Content height recorded on the first vertical move; the swipe-up exit translates by its
     * negative.
     */
    private int height;

    /**
     * Axis lock for the current gesture: at most one of the two becomes true, and onTouchUp clears
     * both.
     */
    private boolean horizontalDrag = false;
    private boolean verticalDrag = false;
    /**
     * True between a successful addView and removeFromWindow. It chooses between addView and
     * updateViewLayout and stops the view from being removed twice.
     */
    private boolean attached = false;
    /**
     * Set when a swipe-out animation finishes, so animateOut skips its own slide and removes the
     * view at once; it is reset on attach.
     */
    private boolean animationEnded = false;

    public FloatCardView(Context context, Handler handler) {
        super(context);
        this.handler = handler;

        GestureDetector.SimpleOnGestureListener listener =  new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                // A tap opens the app, and returning true reports the tap as handled.
                return openMainActivity();
            }
        };
        gestureDetector = new GestureDetector(context, listener);

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        contentView = (ViewGroup) LayoutInflater.from(this.context)
                .inflate(R.layout.layout_float_notification_smart_card, this);

        container = (LinearLayout) contentView.findViewById(R.id.ll_content_container);
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        metrics = context.getResources().getDisplayMetrics();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;

            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;

            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;

            default:
                break;
        }
        // Each event first goes through the drag logic above and then to the detector, which turns
        // a tap into openMainActivity.
        return gestureDetector.onTouchEvent(event);
    }

    private void onTouchUp(MotionEvent event) {
        float deltaX = event.getRawX() - downX;
        float deltaY = event.getRawY() - downY;
        long touchDuration = event.getEventTime() - downTime;

        // Horizontal fling when the finger moved more than 200 px sideways with less than 25 px
        // vertical drift, or when any horizontal drag is released within 400 ms. For example,
        // deltaX 250 and deltaY 10 exit to the right.
        if ((Math.abs(deltaX) > 200.0f
                && Math.abs(deltaY) < 25.0f)
                || (horizontalDrag && touchDuration < 400L)) {
            animateOutHorizontal(deltaX);

        } else if ((Math.abs(deltaX) < 25.0f &&
                deltaY < -40.0f)
                || (verticalDrag && touchDuration < 400L)) {
            // Reached when sideways movement is under 25 px and upward movement is over 40 px
            // (deltaY below -40), or when a vertical drag is released within 400 ms. For example,
            // deltaX 10 and deltaY -60 slide the card up by its recorded height. The horizontal
            // check runs first and wins when both hold.
            animateOutVertical(-height);

        } else {
            // message 1003 removes the float card
            handler.sendEmptyMessageDelayed(1003, 3 * 1000L);
            // Any other release snaps the content back to zero translation and full opacity over
            // 500 ms, while the removal timer restarts at 3 s.
            animateIn();
            animateTopIn();
        }

        // Clearing both flags lets the next gesture choose its axis afresh.
        horizontalDrag = false;
        verticalDrag = false;
    }

    private void onTouchDown(MotionEvent event) {
        downTime = event.getEventTime();
        downX = event.getRawX();
        downY = event.getRawY();
        // Holding the card cancels the pending removal, so it cannot vanish in the middle of a
        // drag.
        handler.removeMessages(1003);
    }

    private void onTouchMove(MotionEvent event) {
        float deltaX = event.getRawX() - downX;
        float deltaY = event.getRawY() - downY;

        // Vertical wins when sideways movement is under 20 px and vertical movement is over 20 px,
        // and once set it stays set. For example, deltaX 5 and deltaY -30 start a vertical drag.
        if ((Math.abs(deltaX) < 20.0f && !horizontalDrag && Math.abs(deltaY) > 20.0f) || verticalDrag) {
            verticalDrag = true;
            moveVertically(deltaY);
        }

        // deltaY is compared with its sign, so any upward move passes. Because verticalDrag is
        // checked, this branch cannot start in the same gesture as a vertical drag; for example,
        // deltaX 40 and deltaY 3 start a horizontal drag.
        if ((deltaY < 20.0f && !verticalDrag && Math.abs(deltaX) > 20.0f) || horizontalDrag) {
            horizontalDrag = true;
            moveHorizontally(deltaX);
        }
    }

    public void setCard(Card card) {
        // A null card is ignored and the previous content stays.
        if (card != null) {
            this.card = card;

            // Each call replaces the content with a freshly inflated card item.
            container.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            final View root = layoutInflater.inflate(R.layout.layout_smart_card_item, container, false);
            ViewGroup layoutCardHeader = (ViewGroup) root.findViewById(R.id.fl_card_header_container);

            CardListAdapter.BaseViewHolder cardViewHolder = null;
            String sceneName = card.getSceneName();
            // The header layout and holder are chosen by matching the scene name, ignoring case,
            // against string resources. Travel cards are split further on whether the title equals
            // the travel reminder string.
            if (this.context.getString(R.string.card_scene_name_travel).equalsIgnoreCase(card.getSceneName())) {
                if (this.context.getResources().getString(R.string.travel_reminder).equalsIgnoreCase(card.getTitle())) {
                    layoutInflater.inflate(R.layout.layout_smart_card_header_travel_multi_key, layoutCardHeader);
                    cardViewHolder = new CardListAdapter.TravelMultiKeyViewHolder(root);
                } else {
                    layoutInflater.inflate(R.layout.layout_smart_card_header_travel_single_key, layoutCardHeader);
                    cardViewHolder = new CardListAdapter.TravelSingleKeyViewHolder(root);
                }

            } else if (this.context.getString(R.string.card_scene_name_bank).equalsIgnoreCase(sceneName)) {
                layoutInflater.inflate(R.layout.layout_smart_card_header_bank, layoutCardHeader);
                cardViewHolder = new CardListAdapter.BankViewHolder(root);

            } else if (this.context.getString(R.string.card_scene_name_express).equalsIgnoreCase(sceneName)) {
                layoutInflater.inflate(R.layout.layout_smart_card_header_express, layoutCardHeader);
                cardViewHolder = new CardListAdapter.ExpressViewHolder(root);

            } else if (this.context.getString(R.string.card_scene_name_hotel).equalsIgnoreCase(sceneName)) {
                layoutInflater.inflate(R.layout.layout_smart_card_header_hotel, layoutCardHeader);
                cardViewHolder = new CardListAdapter.HotelViewHolder(root);

            } else if (this.context.getString(R.string.card_scene_name_movie).equalsIgnoreCase(sceneName)) {
                layoutInflater.inflate(R.layout.layout_smart_card_header_movie, layoutCardHeader);
                cardViewHolder = new CardListAdapter.MovieViewHolder(root);
            }

            // An unmatched scene gets no holder, so the item is added with an empty header and no
            // bound data.
            if (cardViewHolder != null) {
                cardViewHolder.bindCard(card);
                cardViewHolder.setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openMainActivity();
                    }
                });
                // The card's delete button dismisses the floating view.
                cardViewHolder.setDeleteButton(R.drawable.icon_close, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }

            container.addView(root);
        }
    }

    private void animateIn() {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(contentView, View.ALPHA, 1f);
        ObjectAnimator translateIn = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(fadeIn, translateIn);
        animatorSet.start();
    }

    private void animateTopIn() {
        ObjectAnimator translateIn = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, 0f);
        translateIn.setDuration(500);
        translateIn.start();
    }

    private void moveHorizontally(float deltaX) {
        contentView.setTranslationX(deltaX);
        float value = deltaX > 0 ? deltaX : -deltaX;
        // Alpha falls linearly with distance and reaches 0 at the screen width minus 200 px: on a
        // 1080 px screen, a 440 px drag gives 1 - 440/880 = 0.5.
        float alpha = 1 - value / (metrics.widthPixels - 200.0f);
        contentView.setAlpha(alpha);
    }

    private void moveVertically(float deltaY) {
        // Remember the height for the swipe-up dismiss animation
        if (height == 0) {
            height = contentView.getHeight();
        }

        // Only upward movement is followed, and a downward total clamps to 0. For example,
        // translation 0 with deltaY 30 stays at 0, while deltaY -50 moves the content to -50.
        if (contentView.getTranslationY() + deltaY >= 0.0f) {
            contentView.setTranslationY(0.0f);

        } else {
            contentView.setTranslationY(deltaY);
        }
    }

    private void animateOutHorizontal(float deltaX) {
        // Slides the content by the view's full width in the swipe direction. When it finishes, it
        // marks the animation as done so dismiss removes the view without a second slide.
        contentView.animate()
                .translationX(deltaX > 0 ? getWidth() : (-getWidth()))
                .setDuration(500)
                .setStartDelay(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationEnded = true;
                        dismiss();
                    }
                });
    }

    private void animateOutVertical(float deltaY) {
        // Works like the horizontal exit but moves the content up by the given offset.
        contentView.animate()
                .translationY(deltaY)
                .setDuration(500)
                .setStartDelay(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationEnded = true;
                        dismiss();
                    }
                });
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        // The params are built once and cached. show may change the type before the first addView,
        // and later updateViewLayout calls reuse the same object.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            // Not focusable and not touch-modal, so key input and touches outside the card go to
            // the app below.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            // The width spans the screen as measured in init.
            layoutParams.width = metrics.widthPixels;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.format = PixelFormat.TRANSLUCENT;
        }
        return layoutParams;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-running show resets the card and updates the window layout after a configuration
        // change such as rotation.
        show();
    }

    public void show() {
        // Clears any pending removal so the timer restarts from this call.
        handler.removeMessages(1003);

        // Undoes any drag or fade left from a previous gesture.
        contentView.setTranslationX(0.0f);
        contentView.setTranslationY(0.0f);
        contentView.setAlpha(1.0f);

        if (windowManager != null) {
            try {
                if (attached) {
                    windowManager.updateViewLayout(this, getLayoutParams());
                } else {
                    WindowManager.LayoutParams params = getLayoutParams();
                    // When isCardAvailable reports false, the view is added as a toast window;
                    // otherwise it is added as a system error window.
                    if (!FloatCardManager.getInstance(context).isCardAvailable()) {
                        params.type = WindowManager.LayoutParams.TYPE_TOAST;
                    } else {
                        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                    }

                    windowManager.addView(this, params);
                    attached = true;
                }
            } catch (Exception e) {
                // A failed addView or update is only logged; attached then stays false, so the
                // next show tries addView again.
                Logger.warn("Show SmsFloatView failed.", e);
            }
            // The tracked page begins even if adding failed; animateOut ends it.
            TrackerImpl.getInstance(context).beginPage("page_card_float_view");
        }

        // Automatic removal after 5 s, unless a touch cancels or reschedules it.
        handler.sendEmptyMessageDelayed(1003, 5 * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh attach clears the flag so the next dismiss animates.
        animationEnded = false;
        animateDropIn();
    }

    private void animateDropIn() {
        // Start above the visible area and slide down
        int height = -container.getHeight();
        // The container starts at its negative height, so a 300 px container starts at -300 and
        // animates to 0.
        container.setTranslationY(height);
        // ViewPropertyAnimator keeps its listener between animations, so clearing it stops an
        // earlier exit listener from removing the view when the drop-in ends.
        container.animate().translationY(0).setListener(null).start();
    }

    private void animateOut() {
        TrackerImpl.getInstance(context).endPage("page_card_float_view");
        // After a swipe exit the content is already off screen, so removal is immediate; otherwise
        // the container first slides up by its height.
        if (!animationEnded) {
            int height = -container.getHeight();
            container.animate().translationY(height).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    removeFromWindow();
                }
            }).start();
        } else {
            removeFromWindow();
        }
    }

    public void dismiss() {
        // Every dismissal path runs through here, and the removal timer is cancelled as well.
        animateOut();
        handler.removeMessages(1003);
    }

    private void removeFromWindow() {
        if (attached) {
            // The flag is cleared before removeView, so repeated dismiss calls do nothing; a
            // removal error is only logged.
            attached = false;
            if (windowManager != null) {
                try {
                    windowManager.removeView(this);
                } catch (Exception e) {
                    Logger.warn("Exception", e);
                }
            }
        }
    }

    private boolean openMainActivity() {
        // The card is dismissed before the app opens.
        dismiss();
        TrackerImpl.getInstance(getContext()).trackEvent("event_click_float_smart_card");
        Intent intent = new Intent(context, MainActivity.class);
        // The extras carry the constant 1003 and, when a card is set, its scene name and id.
        intent.putExtra("key_permanent_notification_intent", 1003);
        if (card != null) {
            intent.putExtra("key_float_card_scene_name", card.getSceneName());
            intent.putExtra("key_float_card_id", card.getId());
        }

        // FloatCardManager builds this view with the application context, and starting an activity
        // from a non-Activity context needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // Returning true marks the tap as consumed.
        return true;
    }
}
