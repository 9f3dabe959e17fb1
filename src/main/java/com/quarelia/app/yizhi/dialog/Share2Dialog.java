/*
 * Shows a bottom-anchored share sheet whose four buttons pass an Article to ShareHelper's WeChat,
 * QQ or Weibo methods, then dismiss the dialog and log an analytics event. The int shareMode set
 * by newInstance steers two things. Mode 3 reuses the shareInfo field instead of building a fixed
 * download-page Article, and modes 6, 7 and 8 pick which of three event names trackShare and
 * trackCancel send. A broadcast receiver registered in onStart closes the dialog when its action
 * arrives, and onStop unregisters it and logs a cancel.
 */
package com.quarelia.app.yizhi.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.entity.Article;
import com.quarelia.app.yizhi.utils.ShareHelper;

public class Share2Dialog extends DialogFragment {

    /**
     * Set only by newInstance. A value of 0 is not 3 and matches no case in trackShare or
     * trackCancel, so such a dialog builds the fixed Article and logs nothing.
     */
    private int shareMode;
    /**
     * The Article to share. In mode 3 it is read as it stands; in every other mode each share
     * method overwrites it with one built from string resources.
     */
    private Article shareInfo;
    private BroadcastReceiver dismissReceiver;

    /**
     * The mode goes straight into the field; nothing else is configured before the fragment is
     * shown.
     */
    public static Share2Dialog newInstance(int shareMode) {
        Share2Dialog dialog = new Share2Dialog();
        dialog.shareMode = shareMode;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content frame of the dialog's own window is passed as parent only so the layout
        // root's params can be resolved. attachToRoot false leaves adding the view to the
        // fragment.
        View v = inflater.inflate(
                R.layout.dialog_share2,
                (ViewGroup) getDialog().getWindow().findViewById(android.R.id.content),
                false);
        ButterKnife.bind(this, v);

        // Runs here because getDialog() already returns a dialog with a window, so the attributes
        // are in place before the dialog is shown in onStart.
        setupWindow();
        return v;
    }

    private void setupWindow() {
        Window w = getDialog().getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Builds a full-width, content-height window pinned to the bottom and dims what lies
        // behind it by 0.75. The transparent background means only the inflated layout's own
        // drawing shows.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DefaultDialogAnim;
        lp.dimAmount = 0.75F;
        w.setAttributes(lp);
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered only once. The null check keeps repeated calls of onStart from
        // registering a second copy.
        if (getContext() != null) {
            if (dismissReceiver == null) {
                dismissReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        dismiss();
                    }
                };
                getContext().registerReceiver(dismissReceiver,
                        new IntentFilter("com.android.app.notificationbar.DisMiss_Dlg_Action"));
            }
        }
    }

    /**
     * Every ID listed here is also bound by the binder. The switch picks the share method from the
     * clicked view's ID, and any other ID does nothing.
     */
    @OnClick({R.id.ll_share_wechat_session, R.id.ll_share_wechat_community, R.id.ll_share_qq_session, R.id.ll_share_sina_weibo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share_qq_session:
                shareToQq();
                break;
            case R.id.ll_share_wechat_session:
                shareToWechatFriends();
                break;
            case R.id.ll_share_wechat_community:
                shareToWechatMoments();
                break;
            case R.id.ll_share_sina_weibo:
                shareToWeibo();
                break;
        }
    }

    public void shareToWechatFriends() {
        // Mode 3 shares the existing shareInfo and skips the share when it is null; dismiss and
        // tracking still run in both cases.
        if (shareMode == 3) {
            if (shareInfo != null) {
                // Passes scene value 0 for this path; shareToWechatMoments passes 1 with its own
                // strings.
                ShareHelper.shareWeChatWebpage(getContext(), 0, shareInfo);
            }
        } else {
            Resources res = getContext().getResources();
            // Fixed content: a title and text from string resources plus the download-page link.
            // The result is also kept in shareInfo.
            shareInfo = new Article(res.getString(R.string.app_share_weixin_friends_title),
                    res.getString(R.string.app_share_weixin_friends_text),
                    "http://www.download-page.example/app/");
            ShareHelper.shareWeChatWebpage(getContext(), 0, shareInfo);
        }
        // Dismissal comes after the share call so the context from getContext() is still attached while the
        // share starts.
        dismiss();
        trackShare(
                "click_drawer_menu_share_wechat_friends",
                "click_clipboard_empty_view_share_wechat_friends",
                "click_smart_card_wechat_friends");
    }

    public void shareToWechatMoments() {
        if (shareMode == 3) {
            if (shareInfo != null) {
                ShareHelper.shareWeChatWebpage(getContext(), 1, shareInfo);
            }
        } else {
            Resources res = getContext().getResources();
            shareInfo = new Article(res.getString(R.string.app_share_weixin_moments_title),
                    res.getString(R.string.app_share_weixin_moments_text),
                    "http://www.download-page.example/app/");
            ShareHelper.shareWeChatWebpage(getContext(), 1, shareInfo);
        }
        dismiss();
        trackShare(
                "click_drawer_menu_share_wechat_moment",
                "click_clipboard_empty_view_share_wechat_moment",
                "click_smart_card_share_wechat_moment");
    }

    public void shareToQq() {
        if (shareMode == 3) {
            if (shareInfo != null) {
                ShareHelper.shareToQq(getContext(), shareInfo);
            }
        } else {
            shareInfo = new Article(getContext().getString(R.string.app_share_qq_title),
                    getContext().getString(R.string.app_share_qq_text),
                    "http://www.download-page.example/app/");
            ShareHelper.shareToQq(getContext(), shareInfo);
        }
        dismiss();
        trackShare(
                "click_drawer_menu_share_qq_friends",
                "click_clipboard_empty_view_share_qq_friends",
                "click_smart_card_share_qq_friends");
    }

    public void shareToWeibo() {
        if (shareMode == 3) {
            if (shareInfo != null) {
                ShareHelper.shareToWeibo(getContext(), shareInfo);
            }
        } else {
            shareInfo = new Article(getContext().getString(R.string.share_sina_weibo_multi_message_title),
                    getContext().getString(R.string.share_sina_weibo_multi_message_description),
                    "http://www.download-page.example/app/");
            ShareHelper.shareToWeibo(getContext(), shareInfo);
        }
        dismiss();
        trackShare(
                "click_drawer_menu_share_weibo",
                "click_clipboard_empty_view_share_weibo",
                "click_smart_card_share_weibo");
    }

    /**
     * Logs one of three names by mode: 6 sends drawerEvent, 7 sends clipboardEvent, 8 sends
     * smartCardEvent, and any other mode logs nothing. For example, shareMode 7 with a QQ share
     * logs click_clipboard_empty_view_share_qq_friends.
     */
    private void trackShare(String drawerEvent, String clipboardEvent, String smartCardEvent) {
        switch (shareMode) {
            case 6:
                TrackerImpl.getInstance(getContext()).trackEvent(drawerEvent);
                break;
            case 7:
                TrackerImpl.getInstance(getContext()).trackEvent(clipboardEvent);
                break;
            case 8:
                TrackerImpl.getInstance(getContext()).trackEvent(smartCardEvent);
                break;
        }
    }

    /**
     * Uses the same mode mapping as trackShare, with fixed cancel event names.
     */
    private void trackCancel() {
        switch (shareMode) {
            case 6:
                TrackerImpl.getInstance(getContext()).trackEvent("click_drawer_menu_share_cancel");
                break;
            case 7:
                TrackerImpl.getInstance(getContext()).trackEvent("click_clipboard_empty_view_share_cancel");
                break;
            case 8:
                TrackerImpl.getInstance(getContext()).trackEvent("click_smart_card_share_cancel");
                break;
        }
    }

    /**
     * Every teardown that still holds a receiver is counted as a cancel, even one that follows a
     * completed share, because dismiss() does not clear the receiver here.
     */
    @Override
    public void onStop() {
        super.onStop();
        // getContext() is null once the fragment is detached. In that case the cancel is not
        // logged and the receiver is not unregistered.
        if (getContext() != null) {
            if (dismissReceiver != null) {
                trackCancel();
                // Unregistering is paired with the registration in onStart. Setting the field to null
                // lets a later onStart register the receiver again.
                getContext().unregisterReceiver(dismissReceiver);
                dismissReceiver = null;
            }
        }
    }
}
