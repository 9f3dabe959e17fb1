/*
 * Shows one FAQ answer as a web page in a WebView under a title bar. The item is kept across
 * recreation as protobuf bytes under "faq_item", or set through setFaqItem. onCreateView binds
 * views, then onChooseAll builds the page address from the item and onDelete sets the title,
 * checks the network and loads it; this order matters because onDelete reads the url that
 * onChooseAll writes. Script in the page can call back into JsBridge under the name "Permission".
 * onDestroyView clears the item and destroys the WebView.
 */
package com.quarelia.app.yizhi.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrivik.tools.common.log.core.Logger;
import com.google.protobuf.InvalidProtocolBufferException;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.floatcard.FloatCardManager;
import com.quarelia.app.yizhi.proto.FAQProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.NotificationViewUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;

import java.util.Locale;

public class FAQWebAnswerFragment extends BaseFragment {

    @BindView(R.id.actionbar_title)
    TextView mTVTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.action_bar)
    View mActionBar;

    protected FAQProtos.FaqItem faqItem;

    /**
     * Filled by onChooseAll; stays empty when the item has no url, and then no page is loaded.
     */
    private String url;

    @OnClick(R.id.actionbar_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                close();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen the system recreates gets its item back from the state saved below.
        if (savedInstanceState != null && savedInstanceState.containsKey("faq_item")) {
            try {
                faqItem = FAQProtos.FaqItem.parseFrom(savedInstanceState.getByteArray("faq_item"));
            } catch (InvalidProtocolBufferException e) {
                // On bad bytes faqItem keeps whatever setFaqItem gave it, possibly null.
                Logger.warn(e);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (faqItem != null) {
            outState.putByteArray("faq_item", faqItem.toByteArray());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_faq_answer_web, container, false);
        unbinder = ButterKnife.bind(this, view);

        onChooseAll();
        // Must follow onChooseAll, which prepares url.
        onDelete();

        return view;
    }

    @Override
    public void onDestroyView() {
        this.setFaqItem(null);
        // Setting the field to null after destroy lets hideWebView's null check skip the destroyed
        // view.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    private void onChooseAll() {
        url = faqItem.getUrl();
        // For a url U the result is U?versionName=1.0.5&flavor=C&model=M&language=L, where C is
        // the channel name, M the device model and L the default locale's language code, such as
        // "en".
        if (!TextUtils.isEmpty(url)) {
            url += "?versionName=1.0.5&flavor=" +
                    DeviceUtils.getChannelName(this.getContext()) + "&model=" +
                    Build.MODEL + "&language=" + Locale.getDefault().getLanguage();
        }
    }

    private void onDelete() {
        mTVTitle.setText(faqItem.getTitle());
        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        // Without a network the page is never loaded; the user sees a toast and a hidden web view.
        if (!DeviceUtils.isNetworkAvailable(activity)) {
            ToastHelper.getInstance(activity).showToast(R.string.web_view_network_error);
            hideWebView();
        } else if (!TextUtils.isEmpty(url)) {
            WebSettings settings = mWebView.getSettings();
            // JavaScript must be on for page script to reach the bridge registered next.
            settings.setJavaScriptEnabled(true);
            mWebView.addJavascriptInterface(new JsBridge(), "Permission");
            mWebView.loadUrl(url);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    ToastHelper.getInstance(activity).showToast(R.string.web_view_load_failure);
                    hideWebView();
                }
            });
        }
    }

    private class JsBridge {
        @JavascriptInterface
        public void step1Clicked() {
            NotificationViewUtils.requestNotificationAccess(FAQWebAnswerFragment.this.getActivity());
        }

        @JavascriptInterface
        public void step2Clicked() {
            // If the float card is not available it calls isCardEnabled on the manager; otherwise
            // it only shows a toast saying the float window need not be opened.
            if (!FloatCardManager.getInstance(FAQWebAnswerFragment.this.getActivity()).isCardAvailable()) {
                FloatCardManager.getInstance(FAQWebAnswerFragment.this.getActivity()).isCardEnabled();
            } else {
                ToastHelper.getInstance(activity).showToast(R.string.faq_first_question_dont_need_open_float_window);
            }
        }

        @JavascriptInterface
        public void step3Clicked() {

        }

    }

    private void hideWebView() {
        // Visibility is checked on the calling thread, but the change is posted to the UI thread
        // because bridge callbacks arrive off it; INVISIBLE keeps the view's layout space.
        if (mWebView != null && mWebView.getVisibility() == View.VISIBLE) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Must be called before the view is created unless onCreate restores the item from saved
     * state.
     */
    public void setFaqItem(FAQProtos.FaqItem faqItem) {
        this.faqItem = faqItem;
    }
}
