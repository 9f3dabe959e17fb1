/*
 * Shows a bottom-anchored, undimmed share sheet whose four buttons pass an Article to
 * ShareHelper's WeChat, QQ or Weibo methods, then dismiss and log an event; a fifth button
 * dismisses and logs a cancel. shareMode 3 reuses shareInfo, and any other mode builds a fixed
 * Article from string resources. Modes 0, 1 and 2 choose the event name, with mode 1 prefixed by a
 * value computed from shareCount. A receiver registered in onStart dismisses on a matching
 * broadcast, and the dismiss override unregisters it on every path through dismiss(), including
 * that broadcast.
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
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ShareHelper;

public class ShareDialog extends DialogFragment {

    /**
     * Defaults to 0, which is not 3 and selects moreEvent in trackShare.
     */
    private int shareMode;
    /**
     * Read only in trackShare, where DeviceUtils.getClassifyPrefix turns it into a prefix for the
     * mode-1 event name.
     */
    private int shareCount;
    private Article shareInfo;
    private BroadcastReceiver dismissReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is passed only to resolve the root's layout params; the view is returned, not
        // attached.
        View v = inflater.inflate(
                R.layout.dialog_share,
                (ViewGroup) getDialog().getWindow().findViewById(android.R.id.content),
                false);
        ButterKnife.bind(this, v);

        setupWindow();
        return v;
    }

    private void setupWindow() {
        Window w = getDialog().getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DefaultDialogAnim;
        // Dim amount 0 leaves the content behind the sheet undimmed. The other settings pin a
        // full-width, content-height window to the bottom with a transparent background.
        lp.dimAmount = 0.0F;
        w.setAttributes(lp);
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getContext() != null) {
            // The null guard stops onStart from registering a second receiver while one is already
            // held.
            if (dismissReceiver == null) {
                dismissReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Goes through the dismiss override, so the receiver unregisters itself
                        // from inside its own onReceive.
                        dismiss();
                    }
                };
                getContext().registerReceiver(dismissReceiver,
                        new IntentFilter("com.android.app.notificationbar.DisMiss_Dlg_Action"));
            }
        }
    }

    @OnClick({R.id.ll_share_wechat_session, R.id.ll_share_wechat_community, R.id.ll_share_qq_session, R.id.ll_share_sina_weibo, R.id.btn_cancel})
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
            // Cancel only dismisses and logs one fixed event, whatever shareMode is.
            case R.id.btn_cancel:
                dismiss();
                TrackerImpl.getInstance(getContext()).trackEvent("click_more_page_share_cancel");
                break;
        }
    }

    public void shareToWechatFriends() {
        // In mode 3 a null shareInfo means nothing is shared, though the dialog still dismisses
        // and logs.
        if (shareMode == 3) {
            if (shareInfo != null) {
                ShareHelper.shareWeChatWebpage(getContext(), 0, shareInfo);
            }
        } else {
            Resources res = getContext().getResources();
            shareInfo = new Article(res.getString(R.string.app_share_weixin_friends_title),
                    res.getString(R.string.app_share_weixin_friends_text),
                    "http://www.download-page.example/app/");
            ShareHelper.shareWeChatWebpage(getContext(), 0, shareInfo);
        }
        // This is the overridden dismiss, so the broadcast receiver is released here as well.
        dismiss();
        trackShare(
                "click_more_page_share_wechat_friends",
                "click_notification_records_share_wechat_friends",
                "click_push_share_wechat_friends");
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
                "click_more_page_share_wechat_timeline",
                "click_notification_records_share_wechat_timeline",
                "click_push_share_wechat_timeline");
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
                "click_more_page_share_qq_friends",
                "click_notification_records_share_qq_friends",
                "click_push_share_qq_friends");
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
                "click_more_page_share__weibo",
                "click_notification_records_share_weibo",
                "click_push_share__weibo");
    }

    /**
     * Mode 0 logs moreEvent, mode 1 logs notificationEvent behind the prefix, mode 2 logs
     * pushEvent, and any other mode logs nothing. With mode 1 and a Weibo share, the name is the
     * prefix for shareCount followed by click_notification_records_share_weibo.
     */
    private void trackShare(String moreEvent, String notificationEvent, String pushEvent) {
        switch (shareMode) {
            case 0:
                TrackerImpl.getInstance(getContext()).trackEvent(moreEvent);
                break;
            case 1:
                TrackerImpl.getInstance(getContext()).trackEvent(DeviceUtils.getClassifyPrefix(shareCount) + notificationEvent);
                break;
            case 2:
                TrackerImpl.getInstance(getContext()).trackEvent(pushEvent);
                break;
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs first. When getContext() is null the unregister step is skipped and
        // the field keeps its receiver.
        super.dismiss();
        if (getContext() != null) {
            if (dismissReceiver != null) {
                // Setting the field to null makes a second dismiss() call skip the unregister, which
                // would otherwise throw for a receiver that is no longer registered.
                getContext().unregisterReceiver(dismissReceiver);
                dismissReceiver = null;
            }
        }
    }
}
