/*
 * Shows a web search for a keyword inside a WebView. newInstance stores the search URL template
 * and the keyword as fragment arguments, onCreate reads them back, and onCreateView binds the
 * WebView and loads the built page. onResume and onPause bracket a tracked page whose name ends in
 * a label picked from the URL template.
 */
package com.quarelia.app.yizhi.clipboard;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;

public class ClipboardSearchFragment extends Fragment {

  private String searchUrl;
  private String keyword;

  private String pageUrl;

  @BindView(R.id.wv_search_content)
  WebView mWebView;

  /**
   * Arguments are kept by the platform across fragment recreation, unlike constructor parameters.
   */
  public static ClipboardSearchFragment newInstance(String searchUrl, String keyword) {
    ClipboardSearchFragment fragment = new ClipboardSearchFragment();
    Bundle args = new Bundle();
    args.putString("bundle_arg_search_url", searchUrl);
    args.putString("bundle_arg_search_keyword", keyword);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // Without arguments both fields stay null and loadPage loads nothing.
    if (bundle == null) {
      return;
    }
    searchUrl = bundle.getString("bundle_arg_search_url");
    keyword = bundle.getString("bundle_arg_search_keyword");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_clipboard_search, container, false);
    ButterKnife.bind(this, view);
    loadPage();
    return view;
  }

  private void loadPage() {
    // Every '#' is replaced by the percent-encoded keyword; a template ending in 'q=#' with
    // keyword 'a b' becomes 'q=a%20b'.
    if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(searchUrl)) {
      // "#" in the search url is the placeholder for the keyword
      pageUrl = searchUrl.replace("#", Uri.encode(keyword));
    }

    // pageUrl stays set after the first build, so a recreated view reloads the same page.
    if (!TextUtils.isEmpty(pageUrl)) {
      mWebView.getSettings().setJavaScriptEnabled(true);
      mWebView.loadUrl(pageUrl);
    }
  }

  /**
   * Maps four exact URL templates to short labels and returns null for any other template, which
   * makes the tracked page name end in 'null'.
   */
  private String engineNameOf(String searchUrl) {
    String engine = null;
    if (TextUtils.isEmpty(this.searchUrl)) {
      return null;
    }
    if ("https://m.baidu.com/s?word=#".equals(searchUrl)) {
        engine = "baidu";
    } else if ("https://s.m.taobao.com/h5?q=#".equals(searchUrl)) {
        engine = "taobao";
    } else if ("http://so.m.jd.com/ware/search.action?keyword=#".equals(searchUrl)) {
        engine = "jd";
    } else if ("https://m.youdao.com/translate?inputtext=#&type=AUTO".equals(searchUrl)) {
        engine = "youdao";
    }
    return engine;
  }

  @Override
  public void onResume() {
    super.onResume();
    TrackerImpl.getInstance(getContext()).beginPage(
        "page_clipboard_search_by_" + engineNameOf(searchUrl));
  }

  @Override
  public void onPause() {
    super.onPause();
    TrackerImpl.getInstance(getContext()).endPage("page_clipboard_search_by_" + engineNameOf(searchUrl));
  }
}
