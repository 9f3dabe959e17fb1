/*
 * Shows a web page for a title and URL passed as fragment arguments, with back and share buttons.
 * onAttach copies the arguments into fields; onCreateView binds the views, pads the action bar and
 * calls onChooseAll to configure the WebView and load the URL. A load error retries once with the
 * history URL, then shows a toast and hides the WebView. On teardown the WebView is destroyed
 * after a delay.
 */
package com.quarelia.app.yizhi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.dialog.ArticleShareDialog;
import com.quarelia.app.yizhi.entity.Article;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;


public class ClipboardUrlArticleFragment extends BaseFragment {

    @BindView(R.id.actionBar)
    LinearLayout mActionBar;
    @BindView(R.id.tv_title)
    TextView mTVTitle;
    @BindView(R.id.wv_article)
    WebView mWVArticle;
    /**
     * Fallback address loaded when the main URL fails; an empty value disables the fallback.
     */
    private String historyUrl;
    private String url;
    private String title;

    @OnClick({R.id.ib_back, R.id.ib_share})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                this.close();
                break;
            case R.id.ib_share:
                // The share dialog gets an Article built from the current title and URL, with an
                // empty string as its second value.
                Article article = new Article(this.title, "", this.url);

                ArticleShareDialog dialog = ArticleShareDialog.newInstance();
                dialog.setArticle(article);
                dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
                break;
        }
    }


    /**
     * The keys "title", "url" and "history_url" must match the ones read in onAttach.
     */
    public static ClipboardUrlArticleFragment newInstance(String title, String url, String historyUrl) {
        ClipboardUrlArticleFragment fragment = new ClipboardUrlArticleFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        args.putString("history_url", historyUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clipboard_url_article, container, false);
        this.unbinder = ButterKnife.bind(this, view);

        // Top padding equal to the status bar height keeps the action bar content below it.
        this.mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);

        // Needs the bound mWVArticle and mTVTitle, so it runs after ButterKnife.bind.
        this.onChooseAll();

        return view;
    }


    @Override
    public void onDestroyView() {

        // Runs before the null check below, so this line needs mWVArticle to be non-null when onDestroyView()
        // is called.
        this.mWVArticle.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The WebView is kept in a local so the delayed destroy still reaches this instance after
        // super.onDestroyView() has run.
        final WebView webView = this.mWVArticle;

        super.onDestroyView();

        if (webView != null) {
            // Destroy the WebView only after its zoom controls have timed out
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.destroy();
                }
            }, timeout);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle arguments = this.getArguments();

        if (arguments != null) {
            // getString with a default yields "" when a key is absent or null; with no arguments
            // at all the fields stay null.
            this.title = arguments.getString("title", "");
            this.url = arguments.getString("url", "");
            this.historyUrl = arguments.getString("history_url", "");
        }
    }

    private void onChooseAll() {
        WebSettings settings = this.mWVArticle.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString("Mozilla/5.0 (Custom Browser browser.example) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/54.0.2824.0 Safari/537.36");
        settings.setBuiltInZoomControls(true);

        this.mWVArticle.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView, and returning true stops the system from
                // handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {

                // Fall back to the history URL before giving up; this callback's error codes are
                // the negative WebViewClient.ERROR_* values.
                if (errorCode < 0 && !TextUtils.isEmpty(historyUrl) && !failingUrl.equals(historyUrl)) {
                    mWVArticle.loadUrl(historyUrl);
                } else {
                    ToastHelper.getInstance(activity).showToast(R.string.web_view_load_failure);
                    onDelete();
                }
            }
        });

        this.mWVArticle.loadUrl(this.url);
        this.mTVTitle.setText(this.title);
    }

    private void onDelete() {
        if (this.mWVArticle != null && this.mWVArticle.getVisibility() == View.VISIBLE) {
            // Hiding is posted to the UI thread, and only a visible WebView is hidden.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWVArticle.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
}
