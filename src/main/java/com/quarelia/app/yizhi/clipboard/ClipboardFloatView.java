/*
 * Shows clipboard content in a view meant for a window near the top of the screen. The constructor
 * inflates the content layout into this view, and onAttachedToWindow slides that content up into
 * place. getLayoutParams builds the window parameters once and sets the vertical offset again on
 * every call.
 */
package com.quarelia.app.yizhi.clipboard;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;
import com.evrivik.tools.common.text.CommonUtils;

public class ClipboardFloatView extends LinearLayout {

  private static final String TAG = ClipboardFloatView.class.getSimpleName();

  private Context context;
  private WindowManager.LayoutParams layoutParams;
  private DisplayMetrics displayMetrics;
  private LinearLayout contentView;

  private String content;
  private boolean attached;

  /**
   * Holds the context and its display metrics, which getLayoutParams reads, and the content that
   * slides in on attach.
   */
  protected ClipboardFloatView(Context context) {
    super(context);
    this.context = context;
    displayMetrics = context.getResources().getDisplayMetrics();
    // Inflated with this view as parent only for its layout parameters, then added explicitly.
    contentView = (LinearLayout) LayoutInflater.from(context).inflate(
        R.layout.layout_clipboard_float_view, this, false);
    addView(contentView);
  }

  public void setParameter(String parameter) {
    content = parameter;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = false;
    animateIn();
  }

  private void animateIn() {
    // The content starts one view height below its place and slides up.
    float height = contentView.getHeight();
    contentView.setTranslationY(height);
    contentView.animate().translationY(0).setListener(null).start();
  }

  /**
   * Field set matching the ids that ClipboardFloatView$ViewHolder$$ViewBinder fills and clears.
   */
  class ViewHolder {

    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_clipboard_content)
    TextView tvContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
  }

  @Override
  public WindowManager.LayoutParams getLayoutParams() {
    // Flags, size, gravity and format are set only on the first call.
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
      layoutParams.y = 10;
      layoutParams.format = PixelFormat.TRANSLUCENT;
    }
    // Recomputed on every call. With TOP gravity, y counts down from the top edge, so the card
    // sits below the status bar when no card is available and flush with the top otherwise. The
    // initial 10 is always replaced.
    if (!FloatCardManager.getInstance(context).isCardAvailable()) {
      layoutParams.y = CommonUtils.getStatusBarHeight(context);
    } else {
      layoutParams.y = 0;
    }
    return layoutParams;
  }

}
