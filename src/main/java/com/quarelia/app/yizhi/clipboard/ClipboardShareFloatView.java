/*
 * Shows a bottom-anchored overlay panel for sharing one clipboard item, using the same window
 * handling as the delete panel: cached window params, an attached flag, a slide-in on attach and a
 * slide-out before removal. setShareContent stores the item and a mode. show() then lays out the
 * reused share view for that mode, adds or updates the window and begins a tracked page. In the
 * inner ViewHolder, a share row sends the item's text or image through ShareHelper, dismisses the
 * panel and records an event, while the return and close buttons report back through the listener.
 */
package com.quarelia.app.yizhi.clipboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.ShareHelper;

public class ClipboardShareFloatView extends LinearLayout {

  private static final String TAG = ClipboardShareFloatView.class.getSimpleName();

  private Context context;

  private ClipboardActionListener listener;

  private WindowManager.LayoutParams params;

  private WindowManager windowManager;

  private DisplayMetrics displayMetrics;

  private LinearLayout rootLayout;
  private LinearLayout contentContainer;

  private boolean attached = false;

  /**
   * When true, dismiss removes the window at once without sliding out; it is reset to false on
   * each attach.
   */
  private boolean skipExitAnimation = false;
  /**
   * Inflated on the first show and reused afterwards, with its ViewHolder stored as the tag.
   */
  private View shareView;

  private ItemState item;
  private int mode;

  public ClipboardShareFloatView(Context context, ClipboardActionListener listener) {
    super(context);
    this.context = context;
    this.listener = listener;
    LayoutInflater inflater = LayoutInflater.from(context);
    rootLayout = (LinearLayout) inflater
        .inflate(R.layout.layout_float_notification_parent, null);
    contentContainer = (LinearLayout) rootLayout.findViewById(R.id.ll_content_container);
    this.addView(rootLayout,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    // For a Service context the window manager is taken from its Application.
    if (this.context instanceof Service) {
      windowManager = (WindowManager) ((Service) this.context).getApplication()
          .getSystemService(Context.WINDOW_SERVICE);
    } else {
      windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    displayMetrics = context.getResources().getDisplayMetrics();
  }

  /**
   * Call this before show: setupViews reads mode when show runs, and the share actions read item
   * when a row is pressed.
   */
  public void setShareContent(ItemState item, final int type) {

    this.item = item;
    this.mode = type;
  }

  /**
   * Non-static, so its handlers can read the outer context, item, mode and listener and can call
   * dismiss.
   */
  class ViewHolder {

    @BindView(R.id.tv_share_title)
    TextView tvShareTitil;

    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.ll_body)
    LinearLayout llBody;

    @BindView(R.id.ll_share_wechat_session)
    LinearLayout llShareWechatession;

    @BindView(R.id.ll_share_wechat_community)
    LinearLayout llShareWechatCommunity;

    @BindView(R.id.ll_share_qq_session)
    LinearLayout llShareQqSesion;

    @BindView(R.id.ll_share_sina_weibo)
    LinearLayout llShareWeibo;

    @BindView(R.id.ll_share_container)
    LinearLayout llShareContainer;

    public void bindViews(View view) {

      ButterKnife.bind(this, view);
    }

    public void setupViews() {

      // Modes 1, 3 and 4 show the title with a return arrow and hide the body; mode 1 also fixes
      // the share container at 128 dp, converted to pixels, while modes 3 and 4 let it wrap. Mode
      // 2 shows the body and a close button under an empty title. Any other value leaves the views
      // as the previous setup left them, since the share view is reused.
      if (mode == 1) {

        tvShareTitil.setText(R.string.clipboard_showto);
        ivReturn.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.GONE);
        llBody.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = llShareContainer.getLayoutParams();
        params.height = DensityUtils.dpToPx(context, 128);
        llShareContainer.setLayoutParams(params);
      } else if (mode == 2) {

        tvShareTitil.setText("");
        ivReturn.setVisibility(View.GONE);
        ivClose.setVisibility(View.VISIBLE);
        llBody.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams params = llShareContainer.getLayoutParams();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        llShareContainer.setLayoutParams(params);
      } else if (mode == 3 || mode == 4) {

        tvShareTitil.setText(R.string.clipboard_showto);
        ivReturn.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.GONE);
        llBody.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = llShareContainer.getLayoutParams();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        llShareContainer.setLayoutParams(params);
      }

      // Listeners are set again on each setup, replacing the previous ones.
      ivReturn.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {

          goBack();
        }
      });

      ivClose.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {

          cancelShare();
        }
      });

      llShareWechatession.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {

          // The session row passes 0 and the community row passes 1 as the target selector.
          shareToWechat(context, 0, "click_clipboard_preview_wechat_friends");
        }
      });

      llShareWechatCommunity.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {

          shareToWechat(context, 1, "click_clipboard_preview_share_wechat_moment");
        }
      });

      llShareQqSesion.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {

          shareToQq();
        }
      });

      llShareWeibo.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {

          shareToWeibo();
        }
      });

    }

    private void shareToWeibo() {

      // When getVisible is true the item's title is shared as text; otherwise getColor is read as
      // an image file path and decoded, and an empty path shares nothing. The panel is dismissed
      // and the event is tracked in every case.
      if (item.getVisible()) {
        ShareHelper.shareTextToWeibo(context, item.getTitle());
      } else {
        String image = item.getColor();
        if (!TextUtils.isEmpty(image)) {
          Bitmap bitmap = BitmapFactory.decodeFile(image);
          ShareHelper.shareImageToWeibo(context, bitmap);
        }
      }

      ClipboardShareFloatView.this.dismiss();
      TrackerImpl.getInstance(context).trackEvent("click_clipboard_preview_share_weibo");
    }

    private void shareToQq() {

      // Same text-or-image rule and closing steps as shareToWeibo, with its own ShareHelper calls
      // and event name.
      if (item.getVisible()) {
        ShareHelper.shareTextToQq(context, item.getTitle());
      } else {
        String image = item.getColor();
        if (!TextUtils.isEmpty(image)) {
          Bitmap bitmap = BitmapFactory.decodeFile(image);
          ShareHelper.shareImageToQq(context, bitmap);
        }
      }

      ClipboardShareFloatView.this.dismiss();
      TrackerImpl.getInstance(context).trackEvent("click_clipboard_preview_share_qq_friends");
    }

    private void shareToWechat(Context context, int which, String clickEvent) {

      // Same rule again; which picks the target and clickEvent names the tracked event, so both
      // rows use this one method.
      if (item.getVisible()) {
        ShareHelper.shareWeChatText(context, which, item.getTitle());
      } else {
        String image = item.getColor();
        if (!TextUtils.isEmpty(image)) {
          Bitmap bitmap = BitmapFactory.decodeFile(image);
          ShareHelper.shareWeChatImage(context, which, bitmap);
        }
      }

      ClipboardShareFloatView.this.dismiss();
      TrackerImpl.getInstance(context).trackEvent(clickEvent);
    }

    private void cancelShare() {

      // Reports cancel as onShare(2); the event is tracked even when there is no listener.
      if (listener != null) {
        listener.onShare(2);
      }

      TrackerImpl.getInstance(context)
          .trackEvent("click_clipboard_preview_share_cancel");
    }

    private void goBack() {

      // Mode 3 reports onSelectAll(0) and mode 1 reports onSelectAll(1); any other mode makes no
      // call.
      if (listener != null) {
        if (mode == 3) {
          listener.onSelectAll(0);
        } else if (mode == 1) {
          listener.onSelectAll(1);
        }
      }
    }
  }

  private void refreshContent() {

    ViewHolder viewHolder;
    // The first call inflates and binds the share view; later calls take the holder from the tag
    // instead of binding again.
    if (shareView == null) {
      viewHolder = new ViewHolder();
      shareView = LayoutInflater.from(context)
          .inflate(R.layout.layout_clipboard_share_float_view, rootLayout, false);
      viewHolder.bindViews(shareView);
      shareView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) shareView.getTag();
    }

    viewHolder.setupViews();

    // removeAllViews also detaches shareView from the container, so it can be added again; a view
    // that still has a parent cannot be added.
    contentContainer.removeAllViews();
    contentContainer.addView(shareView,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void show() {

    refreshContent();

    rootLayout.setTranslationX(0);
    rootLayout.setTranslationY(0);
    rootLayout.setAlpha(1f);
    if (windowManager != null) {
      try {
        if (attached) {
          windowManager.updateViewLayout(this, getLayoutParams());
        } else {
          WindowManager.LayoutParams params = getLayoutParams();

          // Without an available card the type is TYPE_TOAST, and with one it is
          // TYPE_SYSTEM_ERROR; this applies only on the first add.
          if (!FloatCardManager.getInstance(context).isCardAvailable()) {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
          } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
          }
          windowManager.addView(this, params);
          attached = true;
        }
      } catch (Exception e) {
        Log.w(TAG, "Show SmsFloatView failed.", e);
      }
      // beginPage runs on each show that has a window manager, including repeat shows while
      // attached; endPage runs only when removeFromWindow removes an attached view.
      TrackerImpl.getInstance(context).beginPage("page_clipboard_share");
    }
  }

  /**
   * Same window settings as the delete panel: built once, display-wide, bottom-centre,
   * translucent, not focusable, and letting touches outside the panel pass to windows behind it.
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

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    skipExitAnimation = false;
    animateIn();
  }

  private void animateIn() {

    // Starts one container height below its resting place and slides up; clearing the listener
    // keeps an earlier exit listener from removing the window when this animation ends.
    float translationY = contentContainer.getHeight();
    contentContainer.setTranslationY(translationY);

    contentContainer.animate().translationY(0).setListener(null).start();
  }

  private void animateOut() {

    // Normally removal waits for the slide-down to finish; with skipExitAnimation set, it happens
    // at once.
    if (!skipExitAnimation) {

      int translationY = contentContainer.getHeight();

      contentContainer.animate().translationY(translationY)
          .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

              ClipboardShareFloatView.this.removeFromWindow();
            }
          }).start();
    } else {
      removeFromWindow();
    }
  }

  private void removeFromWindow() {
    // Clearing the flag first makes a second call a no-op; the page end is recorded even if
    // removeView threw.
    if (attached) {
      attached = false;
      if (windowManager != null) {
        try {
          windowManager.removeView(this);
        } catch (Exception e) {
          Log.w(TAG, "Exception", e);
        }
        TrackerImpl.getInstance(context).endPage("page_clipboard_share");
      }
    }
  }

  public void dismiss() {

    animateOut();
  }
}
