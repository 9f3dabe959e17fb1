package com.quarelia.app.yizhi.clipboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;
import com.evrivik.tools.common.text.CommonUtils;

/**
 * Floating clipboard card for a record picked inside the app, added straight to the WindowManager
 * at the top of the screen. Unlike the external float it has no timeout and no swipe: it stays
 * until one of its actions or hideAllFloats closes it. Every action reports position 1.
 */
public class ClipboardInternalFloatView extends LinearLayout {

  private static final String TAG = ClipboardInternalFloatView.class.getSimpleName();

  private Context context;
  private WindowManager windowManager;
  private DisplayMetrics displayMetrics;

  private boolean added = false;

  private WindowManager.LayoutParams layoutParams;
  private ClipboardActionListener listener;

  private View contentView;

  private String clipboardText;

  private LinearLayout container;
  private LinearLayout rootView;

  public ClipboardInternalFloatView(Context context, ClipboardActionListener listener) {
    super(context);

    this.context = context;
    this.listener = listener;

    rootView = (LinearLayout) LayoutInflater.from(context).inflate(
        R.layout.layout_float_notification_parent, null);
    container = (LinearLayout) rootView.findViewById(R.id.ll_content_container);
    addView(rootView, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    // A Service context obtains the WindowManager through its Application rather than through the
    // Service itself.
    if (this.context instanceof Service) {
      windowManager = (WindowManager) ((Service) this.context).getApplication().getSystemService(Context.WINDOW_SERVICE);
    } else {
      windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }
    displayMetrics = context.getResources().getDisplayMetrics();
  }

  /**
   * Only the title is shown; the listener keeps the record the actions work on.
   */
  public void setParameter(ItemState parameter) {
    this.clipboardText = parameter.getTitle();
  }

  /**
   * Inflates the content layout once and reuses it through its tagged ViewHolder on later shows.
   */
  private void refreshContent() {
    ViewHolder viewHolder;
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
    container.removeAllViews();
    container.addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void show() {
    refreshContent();
    container.setTranslationY(0);
    // Measured and laid out here, so getHeight() gives the card's height right after show(),
    // before the window's own layout pass has run.
    measure(MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    if (windowManager != null) {
      try {
        if (!added) {
          WindowManager.LayoutParams params = getLayoutParams();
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
        Log.w(TAG, "Show ClipboardInternalFloatView failed.", e);
      }
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    animateContentIn();
  }

  private void animateContentIn() {
    // Starts the content one container height above its place and slides it down.
    float height = container.getHeight();
    container.setTranslationY(-height);
    container.animate().translationY(0).setListener(null).start();
  }

  public void dismiss() {
    if (!added) {
      return;
    }
    float height = container.getHeight();
    container.animate().translationY(-height).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        removeFromWindow();
      }
    }).start();
  }

  private void removeFromWindow() {
    // Clears added before removing, so repeated dismiss calls remove the view at most once.
    if (added) {
      added = false;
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
   * Built once and cached; y is recomputed on every call: without the float card the view sits
   * below the status bar, otherwise flush at the top.
   */
  @Override
  public WindowManager.LayoutParams getLayoutParams() {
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
      layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      layoutParams.x = 0;
      layoutParams.format = PixelFormat.TRANSLUCENT;
    }
    if (!FloatCardManager.getInstance(context).isCardAvailable()) {
      layoutParams.y = CommonUtils.getStatusBarHeight(context);
    } else {
      layoutParams.y = 0;
    }
    return layoutParams;
  }

  class ViewHolder {

    ImageView ivEdit;
    ImageView ivShare;
    ImageView ivSearch;
    ImageView ivClose;
    TextView tvContent;

    void bindViews(View view) {
      ivEdit = (ImageView) view.findViewById(R.id.iv_edit);
      ivShare = (ImageView) view.findViewById(R.id.iv_share);
      ivSearch = (ImageView) view.findViewById(R.id.iv_search);
      ivClose = (ImageView) view.findViewById(R.id.iv_close);
      tvContent = (TextView) view.findViewById(R.id.tv_clipboard_content);
      // The content layout is shared with the external float; its call, message, setting and
      // share-and-collect parts have no action here.
      view.findViewById(R.id.iv_call).setVisibility(View.GONE);
      view.findViewById(R.id.iv_message).setVisibility(View.GONE);
      view.findViewById(R.id.iv_setting).setVisibility(View.GONE);
      view.findViewById(R.id.btn_share_collect).setVisibility(View.GONE);
      view.findViewById(R.id.ll_shared_and_collected_prompt_view).setVisibility(View.GONE);
    }

    void bindContent(String content) {
      tvContent.setText(content);
      tvContent.setMovementMethod(new ScrollingMovementMethod());
      tvContent.scrollTo(tvContent.getScrollX(), 0);
      ivClose.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onShare(1);
          }
        }
      });
      ivSearch.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onPaste(1);
          }
        }
      });
      ivEdit.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onCut(1);
          }
        }
      });
      ivShare.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onCopy(1);
          }
        }
      });
    }
  }
}
