/*
 * Shows clipboard text in a card placed in its own WindowManager window near the bottom of the
 * screen, with action icons whose clicks go to a ClipboardActionListener. The caller first calls
 * setParameter. show then fills or reuses the content view, adds or updates the window, starts a
 * 5-second dismiss timer and asynchronously asks ClipboardSyncHelper whether the text is a valid
 * URL. The timer is MSG_DISMISS_FLOAT_VIEW posted to the handler passed in. This view only posts
 * and removes that message and never handles it. Touches drive swipes: a sideways or upward swipe
 * animates the card out and calls dismiss, and any other release springs it back and restarts the
 * timer. dismiss slides the content down and then removes the window, and the added flag keeps
 * addView and removeView paired.
 */
package com.quarelia.app.yizhi.clipboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;
import com.evrivik.tools.common.text.CommonUtils;

import rx.android.schedulers.AndroidSchedulers;

public class ClipboardExternalFloatView extends LinearLayout {

  private static final String TAG = ClipboardExternalFloatView.class.getSimpleName();

  /**
   * Message code shared with the caller's handler. Every touch-down removes it, and every release
   * or show posts it again.
   */
  private final int MSG_DISMISS_FLOAT_VIEW = 1001;

  /**
   * Delay in milliseconds before the dismiss message is delivered, restarted on each release, each
   * show and a positive URL check.
   */
  private final int SHOW_TIME_IN_MILL_SECOND = 5000;

  /**
   * Release distances in raw pixels. A sideways drag past 200 or an upward drag past 40 counts as
   * a dismissing swipe in handleActionUp.
   */
  private final int HORIZONTAL_SWIPING_THRESHOLD = 200;
  private final int VERCITAL_SWIPING_THRESHOLD = 40;

  private Context context;
  private WindowManager windowManager;
  private DisplayMetrics displayMetrics;

  /**
   * True between a successful addView and removeFromWindow. It chooses addView versus
   * updateViewLayout in show and stops a second removeView.
   */
  private boolean added = false;
  /**
   * Set once a swipe-out animation finishes, so animateContentOut removes the window at once
   * instead of sliding again. Cleared on each attach.
   */
  private boolean animationEnded = false;

  private Handler handler;
  private WindowManager.LayoutParams layoutParams;
  private ClipboardActionListener listener;

  private View contentView;

  /**
   * Record given to setParameter. It is marked archived, saved and synced when the URL check
   * returns true.
   */
  private ItemState clipboardRecord;

  private String clipboardText;

  private LinearLayout container;
  private LinearLayout rootView;

  private float downX;
  private float downY;
  private long downTime;
  /**
   * Root height captured during vertical drags. An upward dismissal translates by minus this value
   * so the card leaves past its own height.
   */
  private int contentHeight;

  private boolean swipingHorizontal = false;
  private boolean swipingVertical = false;

  public ClipboardExternalFloatView(final Context context,
                                    ClipboardActionListener listener,
      final Handler handler) {
    super(context);

    this.context = context;
    this.handler = handler;
    this.listener = listener;

    // Inflated without a parent, then added with full width and wrapped height, so the outer
    // LinearLayout only wraps this root.
    rootView = (LinearLayout)LayoutInflater.from(context).inflate(
        R.layout.layout_float_notification_parent, null);
    container = (LinearLayout) rootView.findViewById(R.id.ll_content_container);
    addView(rootView, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    // For a Service context, the window service is requested from its Application rather than from
    // the Service itself.
    if (this.context instanceof Service) {
      windowManager = (WindowManager) ((Service) this.context).getApplication().getSystemService(Context.WINDOW_SERVICE);
    } else {
      windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }
    displayMetrics = context.getResources().getDisplayMetrics();
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        handleActionDown(event);
        break;
      case MotionEvent.ACTION_MOVE:
        handleActionMove(event);
        break;
      case MotionEvent.ACTION_UP:
        handleActionUp(event);
        break;
      default:
        break;
    }
    // Gestures are only observed here. Whether the event is consumed is left to LinearLayout's
    // default handling.
    return super.onTouchEvent(event);
  }

  private void handleActionUp(MotionEvent event) {
    float x = event.getRawX() - downX;
    float y = event.getRawY() - downY;
    final long duration = event.getEventTime() - downTime;
    // Sideways dismissal example: a release at x=250, y=10 qualifies because 250 > 200 and 10 <
    // 25. So does any release within 400 ms of the down event once a sideways drag has locked. An
    // upward dismissal needs a nearly straight upward move such as x=5, y=-60, or a quick release
    // of a locked vertical drag.
    if ((Math.abs(x) > HORIZONTAL_SWIPING_THRESHOLD && Math.abs(y) < 25)
        || (swipingHorizontal && duration < 400)) {
      dismissHorizontally(x);
    } else if ((Math.abs(x) < 25 && y < -VERCITAL_SWIPING_THRESHOLD)
        || (swipingVertical && duration < 400)) {
      dismissVertically(-contentHeight);
    } else {
      // No dismissing swipe was made, so the timer removed on touch-down is posted again and both
      // offsets animate back.
      handler.sendEmptyMessageDelayed(MSG_DISMISS_FLOAT_VIEW,
          SHOW_TIME_IN_MILL_SECOND);
      resetPosition();
      resetVerticalPosition();
    }
    // Cleared so the next gesture starts with no axis locked.
    swipingHorizontal = false;
    swipingVertical = false;
  }

  private void handleActionMove(MotionEvent event) {
    float x = event.getRawX() - downX;
    float y = event.getRawY() - downY;
    // The axis locks on the first clear move, for example 20 px or more vertically with under 20
    // px sideways. Once locked, later moves follow that axis. The !swiping checks make sure only
    // one axis can lock per gesture.
    if ((Math.abs(x) < 20 && !swipingHorizontal && Math.abs(y) > 20)
        || swipingVertical) {
      swipingVertical = true;
      moveVertically(y);
    }
    if ((y < 20 && !swipingVertical && Math.abs(x) > 20)
        || swipingHorizontal) {
      swipingHorizontal = true;
      moveHorizontally(x);
    }
  }

  private void handleActionDown(MotionEvent event) {
    downTime = event.getEventTime();
    downX = event.getRawX();
    downY = event.getRawY();

    // Pauses the auto-dismiss while a finger is down. handleActionUp either dismisses the card or
    // reposts the timer.
    handler.removeMessages(MSG_DISMISS_FLOAT_VIEW);
  }

  private void resetPosition() {
    // Animates from the current drag state back to full opacity at x=0 over 500 ms, undoing
    // moveHorizontally.
    ObjectAnimator alpha = ObjectAnimator.ofFloat(rootView, "alpha", 1f);
    ObjectAnimator translationX = ObjectAnimator.ofFloat(rootView, "translationX", 0f);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(500);
    animatorSet.playTogether(alpha, translationX);
    animatorSet.start();
  }

  private void resetVerticalPosition() {
    ObjectAnimator translationY = ObjectAnimator.ofFloat(rootView, "translationY", 0);
    translationY.setDuration(500);
    translationY.start();
  }

  private void moveHorizontally(float x) {
    rootView.setTranslationX(x);
    // Fades with distance. On a 1080 px-wide screen the divisor is 880, so a 440 px drag gives
    // alpha 0.5 and an 880 px drag gives 0.
    float alpha = 1 - (x > 0 ? x : -x) / (displayMetrics.widthPixels - HORIZONTAL_SWIPING_THRESHOLD);
    rootView.setAlpha(alpha);
  }

  private void moveVertically(float y) {
    contentHeight = rootView.getHeight();
    // Upward only. Any move that would put the card below its rest position is held at translation
    // 0.
    if (rootView.getTranslationY() + y >= 0) {
      rootView.setTranslationY(0);
    } else {
      rootView.setTranslationY(y);
    }
  }

  private void dismissHorizontally(final float x) {
    // Slides a full view width out on the side of the swipe. The end listener sets animationEnded
    // so dismiss skips the slide-down and removes the window directly.
    rootView.animate()
        .translationX(x > 0 ? getWidth() : -getWidth())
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

  private void dismissVertically(final float y) {
    // Receives minus contentHeight from handleActionUp, so the card moves up by its own height
    // before dismiss runs.
    rootView.animate()
        .translationY(y)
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

  public void setParameter(ItemState parameter) {
    // show reads both values: the text for the content and the URL check, and the record in the
    // check's callback.
    this.clipboardText = parameter.getTitle();
    this.clipboardRecord = parameter;
  }

  private void refreshContent() {
    ViewHolder viewHolder;
    // Inflates only once and keeps the ViewHolder in the view's tag. Later shows reuse it and only
    // rebind the text and listeners.
    if (contentView == null) {
      viewHolder = new ViewHolder();
      contentView = LayoutInflater.from(context).inflate(
          R.layout.layout_clipboard_float_view, rootView, false);
      viewHolder.bindViews(contentView);
      contentView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) contentView.getTag();
    }
    viewHolder.bindContent(clipboardText);
    // Cleared first so the reused content view is never added to the container twice.
    container.removeAllViews();
    container.addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }


  /**
   * Restarts the 5-second countdown from now and reveals btnShareAndCollect, which bindContent
   * hides on every show. Does nothing before any content has been inflated.
   */
  private void resetDismissTimer() {
    if (contentView != null) {
      handler.removeMessages(MSG_DISMISS_FLOAT_VIEW);
      handler.sendEmptyMessageDelayed(MSG_DISMISS_FLOAT_VIEW,
          SHOW_TIME_IN_MILL_SECOND);
      ViewHolder viewHolder = (ViewHolder) contentView.getTag();
      viewHolder.btnShareAndCollect.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Swaps the main panel for the prompt panel. The next show switches back, because bindContent
   * resets both panels.
   */
  public void showPromptView() {
    if (contentView != null) {
      ViewHolder viewHolder = (ViewHolder) contentView.getTag();
      viewHolder.llPromptView.setVisibility(View.VISIBLE);
      viewHolder.llMainView.setVisibility(View.GONE);
    }
  }

  public void show() {
    refreshContent();
    // Clears any offset and fade left by an earlier drag before the window is shown again.
    rootView.setTranslationX(0);
    rootView.setTranslationY(0);
    rootView.setAlpha(1f);
    // Removed before reposting below, so repeated shows leave one pending dismiss message rather
    // than several.
    handler.removeMessages(MSG_DISMISS_FLOAT_VIEW);
    if (windowManager != null) {
      try {
        if (!added) {
          WindowManager.LayoutParams params = getLayoutParams();
          // The window type is set only on the add path. When FloatCardManager reports no card
          // available, it is TYPE_PHONE above SDK 24 and TYPE_TOAST otherwise. Otherwise it is
          // TYPE_SYSTEM_ERROR. Updates reuse the same cached params object, so they keep this
          // type.
          if (!FloatCardManager.getInstance(context).isCardAvailable()) {
            if (Build.VERSION.SDK_INT > 24) {
              params.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
              params.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
          } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
          }
          windowManager.addView(this, params);
          added = true;
        } else {
          windowManager.updateViewLayout(this, getLayoutParams());
        }
      } catch (Exception e) {
        // A failed add is only logged and added stays false, so the next show tries addView again.
        // The timer and URL check below still run.
        Log.w(TAG, "Show SmsFloatView failed.", e);
      }
    }
    handler.sendEmptyMessageDelayed(MSG_DISMISS_FLOAT_VIEW,
        SHOW_TIME_IN_MILL_SECOND);

    checkCollected();
  }

  private void checkCollected() {
    // The answer is delivered on the main thread because the callback changes views. On true, it
    // restarts the timer, shows btnShareAndCollect, marks the record archived, saves it and syncs
    // a copy.
    ClipboardSyncHelper.getInstance(context)
        .isValidUrlAsync(clipboardText)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultSubscriber() {
          @Override
          public void onNext(Object o) {
            handleCollected((Boolean) o);
          }

          public void handleCollected(Boolean result) {
            if (result) {
              resetDismissTimer();
              clipboardRecord.setArchived(true);
              // subscribe with no observer only starts the save, and its result is ignored.
              AppDataManager.getInstance(context).saveItem(clipboardRecord).subscribe();
              ClipboardSyncHelper.getInstance(context).syncItem(clipboardRecord.copy());
            }
          }
        });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A fresh attach clears the swipe flag, so a later plain dismiss plays the slide-down again.
    animationEnded = false;
    animateContentIn();
  }

  private void animateContentIn() {
    // getHeight is 0 until the container has been laid out, in which case the slide starts at its
    // rest position.
    float height = container.getHeight();
    container.setTranslationY(height);
    // The listener is set to null because animateContentOut installs one on the same animator.
    // Without this reset, the slide-in would end by removing the window.
    container.animate().translationY(0).setListener(null).start();
  }

  private void animateContentOut() {
    // After a swipe-out the card is already off screen, so the window is removed without another
    // animation.
    if (!animationEnded) {
      float height = container.getHeight();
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
    animateContentOut();
  }

  private void removeFromWindow() {
    // The flag is cleared before removeView, so repeated dismiss calls do nothing. A failing
    // removeView is only logged.
    if (added) {
      added = false;
      if (windowManager != null) {
        try {
          windowManager.removeView(this);
        } catch (Exception e) {
          android.util.Log.w(TAG, "Exception", e);
        }
      }
    }
  }

  @Override
  public WindowManager.LayoutParams getLayoutParams() {
    // Built once and cached, and show changes its type on the same object. The window spans the
    // full screen width with wrapped height and sits bottom-centre 10 px above the edge. It is not
    // focusable and not touch-modal, so touches outside the card reach the windows below.
    if (layoutParams == null) {
      layoutParams = new WindowManager.LayoutParams();
      layoutParams.flags = WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
          | WindowManager.LayoutParams.FLAG_FULLSCREEN
          | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
          | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
          | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
      layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
      layoutParams.width = displayMetrics.widthPixels;
      layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      layoutParams.x = 0;
      layoutParams.y = 10;
      layoutParams.format = PixelFormat.TRANSLUCENT;
    }
    return layoutParams;
  }

  /**
   * Inner class so its listeners can use the enclosing view's handler, context and listener.
   */
  class ViewHolder {

    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.btn_share_collect)
    Button btnShareAndCollect;
    @BindView(R.id.tv_clipboard_content)
    TextView tvContent;
    @BindView(R.id.ll_clipboard_float_view)
    LinearLayout llMainView;
    @BindView(R.id.ll_shared_and_collected_prompt_view)
    LinearLayout llPromptView;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    void bindViews(View view) {
      ButterKnife.bind(this, view);
    }

    /**
     * Runs on every show. It scrolls the text back to the top, reinstalls every listener so they
     * capture the new content, and resets the panels: button and prompt hidden, main panel shown.
     */
    public void bindContent(final String content) {
      tvContent.setText(content);
      tvContent.setMovementMethod(new ScrollingMovementMethod());
      tvContent.scrollTo(tvContent.getScrollX(), 0);
      // Touching the text pauses the auto-dismiss and lifting the finger restarts it. Returning
      // false leaves scrolling to the movement method.
      tvContent.setOnTouchListener(new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              handler.removeMessages(MSG_DISMISS_FLOAT_VIEW);
              break;
            case MotionEvent.ACTION_UP:
              handler.sendEmptyMessageDelayed(MSG_DISMISS_FLOAT_VIEW,
                  SHOW_TIME_IN_MILL_SECOND);
              break;
            default:
              break;
          }
          return false;
        }
      });
      btnShareAndCollect.setVisibility(View.GONE);
      llPromptView.setVisibility(View.GONE);
      llMainView.setVisibility(View.VISIBLE);
      // Call and message icons appear only when CommonUtils judges the text a phone number. Their
      // listeners pass that same text on.
      if (CommonUtils.isPhoneNumber(content)) {
        ivCall.setVisibility(View.VISIBLE);
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            CommonUtils.sendMessage(context, content);
          }
        });
        ivCall.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            CommonUtils.call(context, content);
          }
        });
      } else {
        ivCall.setVisibility(View.GONE);
        ivMessage.setVisibility(View.GONE);
      }
      ivClose.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onShare(0);
          }
        }
      });
      ivSearch.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onPaste(0);
          }
        }
      });
      ivEdit.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onCut(0);
          }
        }
      });
      ivShare.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onCopy(0);
          }
        }
      });
      btnShareAndCollect.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onDelete(0);
          }
        }
      });
    }
  }
}
