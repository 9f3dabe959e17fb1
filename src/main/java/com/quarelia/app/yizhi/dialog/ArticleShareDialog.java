/*
 * A bottom-anchored sheet that shares an Article to one of four targets or copies its link. The
 * caller passes the article and an optional ShareListener through setters before showing it.
 * onCreateView inflates the layout, binds clicks so they reach onClick, and styles the window.
 * Each action checks that the article has a URL, does its work and then dismisses; the listener
 * hears about the four share actions but not the copy. Between onStart and onStop, a broadcast
 * receiver dismisses the sheet, and page tracking brackets that visible period.
 */
package com.quarelia.app.yizhi.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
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
import com.quarelia.app.yizhi.clipboard.ClipboardFileUtil;
import com.quarelia.app.yizhi.entity.Article;
import com.quarelia.app.yizhi.utils.ShareHelper;
import com.quarelia.app.yizhi.utils.ToastHelper;

public class ArticleShareDialog extends DialogFragment {
    /**
     * Set only through setArticle; while it is null every action just dismisses the sheet, with no
     * toast.
     */
    private Article article;
    private ShareListener shareListener;
    private BroadcastReceiver dismissReceiver;

    public static ArticleShareDialog newInstance() {
        return new ArticleShareDialog();
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final Window window = getDialog().getWindow();
        // The window's content view is passed as parent only so the root's layout params resolve;
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_article_share, window == null ? null : (ViewGroup) window.findViewById(android.R.id.content), false);
        ButterKnife.bind(this, view);
        setupWindow();
        return view;
    }

    /**
     * Makes the dialog full width, as tall as its content and pinned to the bottom edge, with the
     * background behind dimmed by 0.75.
     */
    private void setupWindow() {
        final Window window = getDialog().getWindow();
        if (window != null) {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.DefaultDialogAnim;
            layoutParams.dimAmount = 0.75f;
            window.setAttributes(layoutParams);
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check on dismissReceiver stops a second registration if onStart runs again
        // before onStop; getContext() is null once the fragment is detached.
        if (getContext() != null && dismissReceiver == null) {
            dismissReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    dismiss();
                }
            };
            getContext().registerReceiver(dismissReceiver, new IntentFilter("com.android.app.notificationbar.DisMiss_Dlg_Action"));
        }
        // Opens a tracking page that onStop closes under the same name, so the pair must stay
        // matched.
        TrackerImpl.getInstance(getContext()).beginPage("page_feeds_article_share_dialog");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here balances the registration in onStart, and nulling the field lets the
        // next onStart register a fresh receiver.
        if (getContext() != null && dismissReceiver != null) {
            getContext().unregisterReceiver(dismissReceiver);
            dismissReceiver = null;
        }
        TrackerImpl.getInstance(getContext()).endPage("page_feeds_article_share_dialog");
    }

    @OnClick({R.id.ll_share_qq_session, R.id.ll_share_wechat_session, R.id.ll_share_wechat_community,
            R.id.ll_share_sina_weibo, R.id.ll_share_copy})
    public void onClick(View v) {
        // For the four share ids the share method, which has already called dismiss(), runs before
        // the listener is told; the copy id never notifies the listener.
        switch (v.getId()) {
            case R.id.ll_share_qq_session:
                shareToQq();
                if (shareListener != null) {
                    shareListener.onShared();
                }
                break;
            case R.id.ll_share_wechat_session:
                shareToWechatSession();
                if (shareListener != null) {
                    shareListener.onShared();
                }
                break;
            case R.id.ll_share_wechat_community:
                shareToWechatCommunity();
                if (shareListener != null) {
                    shareListener.onShared();
                }
                break;
            case R.id.ll_share_sina_weibo:
                shareToWeibo();
                if (shareListener != null) {
                    shareListener.onShared();
                }
                break;
            case R.id.ll_share_copy:
                copyLink();
                break;
            default:
                break;
        }
    }

    public void shareToWechatSession() {
        if (hasArticleUrl(article)) {
            // Passes 0 where shareToWechatCommunity passes 1; that argument is all that separates
            // the two calls to the same helper.
            ShareHelper.shareWeChatWebpage(getContext(), 0, article);
        }
        dismiss();
    }

    public void shareToWechatCommunity() {
        if (hasArticleUrl(article)) {
            ShareHelper.shareWeChatWebpage(getContext(), 1, article);
        }
        dismiss();
    }

    public void shareToQq() {
        if (hasArticleUrl(article)) {
            ShareHelper.shareToQq(getContext(), article);
        }
        dismiss();
    }

    public void shareToWeibo() {
        if (hasArticleUrl(article)) {
            ShareHelper.shareToWeibo(getContext(), article);
        }
        dismiss();
    }

    /**
     * Copies only the URL string, then confirms with a toast; a missing URL falls through to a
     * plain dismiss.
     */
    public void copyLink() {
        if (hasArticleUrl(article)) {
            ClipboardFileUtil.copyToClipboard(getContext(), article.getUrl());
            ToastHelper.getInstance(getContext()).showToast(getContext().getString(R.string.article_url_copy));
        }
        dismiss();
    }

    /**
     * Returns true only for a non-null article with a non-empty URL. Example: an article whose URL
     * is "" shows the article_no_url toast and returns false, while a null article returns false
     * silently.
     */
    private boolean hasArticleUrl(final Article article) {
        boolean result = false;
        if (article != null) {
            if (!TextUtils.isEmpty(article.getUrl())) {
                result = true;
            } else {
                ToastHelper.getInstance(getContext()).showToast(getContext().getString(R.string.article_no_url));
            }
        }
        return result;
    }

    public interface ShareListener {
        void onShared();
    }
}
