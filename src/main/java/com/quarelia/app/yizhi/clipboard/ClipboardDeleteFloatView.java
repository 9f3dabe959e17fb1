/*
 * Shows a bottom-anchored overlay window with three buttons and passes each press to a
 * DeleteActionListener. show() rebuilds the button row, then adds this view to the WindowManager,
 * or updates it if it is already added; attaching starts a slide-up of the content container.
 * dismiss() slides the container down and removes the window once the animation ends. The attached
 * flag, shared by show and removeFromWindow, keeps adds and removals paired, and the window params
 * are built once and reused.
 */
package com.quarelia.app.yizhi.clipboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;

public class ClipboardDeleteFloatView extends LinearLayout {

  private static final String TAG = ClipboardDeleteFloatView.class.getSimpleName();

  private Context context;

  private DeleteActionListener listener;

  private WindowManager.LayoutParams params;

  private WindowManager windowManager;

  private DisplayMetrics displayMetrics;

  private LinearLayout rootLayout;
  private LinearLayout contentContainer;

  /**
   * Set only after addView succeeds and cleared before removeView; show reads it to choose between
   * adding and updating.
   */
  private boolean attached = false;

  /**
   * The listener is called without a null check on each press, so it must be non-null.
   */
  public ClipboardDeleteFloatView(Context context, DeleteActionListener listener) {
    super(context);
    this.context = context;
    this.listener = listener;
    LayoutInflater inflater = LayoutInflater.from(context);
    rootLayout = (LinearLayout) inflater
        .inflate(R.layout.layout_float_notification_parent, null);
    contentContainer = (LinearLayout) rootLayout.findViewById(R.id.ll_content_container);
    this.addView(rootLayout,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

    displayMetrics = context.getResources().getDisplayMetrics();
  }

  private void buildButtons() {

    View layout = LayoutInflater.from(context)
        .inflate(R.layout.layout_clipboard_delete_button, rootLayout, false);
    layout.findViewById(R.id.btn_choose_all).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        listener.onChooseAll();
      }
    });
    layout.findViewById(R.id.btn_delete).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        listener.onDelete();
      }
    });
    layout.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        listener.onCancel();
      }
    });

    // Clearing first keeps a single button row when show is called again while the panel is
    // visible.
    contentContainer.removeAllViews();
    contentContainer.addView(layout,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void show() {

    buildButtons();

    // Resets the whole panel's offset and fade; the slide animations move only contentContainer.
    rootLayout.setTranslationX(0);
    rootLayout.setTranslationY(0);
    rootLayout.setAlpha(1f);
    if (windowManager != null) {
      try {
        if (attached) {
          windowManager.updateViewLayout(this, getLayoutParams());
        } else {
          WindowManager.LayoutParams params = getLayoutParams();

          // Overwrites the default type, and only on the first add. Without an available card, API
          // 25 and above get TYPE_PHONE and 24 or below get TYPE_TOAST, so API 24 gives
          // TYPE_TOAST; with a card the type is TYPE_SYSTEM_ERROR.
          if (!FloatCardManager.getInstance(context).isCardAvailable()) {
            if (Build.VERSION.SDK_INT > 24){
              params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }else{
              params.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
          } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
          }
          windowManager.addView(this, params);
          attached = true;
        }
      } catch (Exception e) {
        // After a failed add, attached stays false, so the next show tries to add again.
        Log.w(TAG, "Show SmsFloatView failed.", e);
      }
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    animateIn();
  }

  private void animateIn() {

    // Starts one container height below its resting place and slides to zero; clearing the
    // listener stops an earlier exit listener from removing the window when this animation ends.
    float translationY = contentContainer.getHeight();
    contentContainer.setTranslationY(translationY);

    contentContainer.animate().translationY(0).setListener(null).start();
  }

  private void animateOut() {

    int translationY = contentContainer.getHeight();

    contentContainer.animate().translationY(translationY).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {

        ClipboardDeleteFloatView.this.removeFromWindow();
      }
    }).start();
  }

  public void dismiss() {

    animateOut();
  }

  /**
   * Clearing the flag before removeView turns repeated calls into no-ops; removal errors are only
   * logged.
   */
  private void removeFromWindow() {
    if (attached) {
      attached = false;
      if (windowManager != null) {
        try {
          windowManager.removeView(this);
        } catch (Exception e) {
          Log.w(TAG, "Exception", e);
        }
      }
    }
  }

  /**
   * Overrides View.getLayoutParams, so this view reports the window params: built once at display
   * width, bottom-centre and translucent. NOT_FOCUSABLE with NOT_TOUCH_MODAL keeps key focus away
   * and lets touches outside the panel reach windows behind it.
   */
  @Override
  public WindowManager.LayoutParams getLayoutParams() {
    if (params == null) {
      params = new WindowManager.LayoutParams();
      params.flags = WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
          | WindowManager.LayoutParams.FLAG_FULLSCREEN
          | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
          | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
          | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
      params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
      params.width = displayMetrics.widthPixels;
      params.height = LayoutParams.WRAP_CONTENT;
      params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      params.format = PixelFormat.TRANSLUCENT;
    }
    return params;
  }

  public interface DeleteActionListener {

    void onDelete();

    void onChooseAll();

    void onCancel();
  }
}
