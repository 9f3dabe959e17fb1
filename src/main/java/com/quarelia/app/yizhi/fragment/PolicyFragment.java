/*
 * Shows a privacy policy page. After inflating and binding, onChooseAll pads the action bar below
 * the status bar and loads a fixed page into the web view. The back button only closes the screen.
 * Page start and end are reported under "page_policy" on resume and pause.
 */
package com.quarelia.app.yizhi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.utils.DeviceUtils;

public class PolicyFragment extends BaseFragment {
    @BindView(R.id.action_bar)
    LinearLayout mActionBar;

    @BindView(R.id.wv_policy)
    WebView mWVPolicy;

    @OnClick(R.id.actionbar_back)
    public void onIBtnToolbarNavigationIconClicked() {
        close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_policy, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Must run after ButterKnife.bind, since it uses both bound views.
        onChooseAll();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("page_policy");
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("page_policy");
    }

    private void onChooseAll() {
        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        // A plain WebViewClient makes links followed from the page load inside this web view
        // rather than in another app.
        mWVPolicy.setWebViewClient(new WebViewClient());
        mWVPolicy.loadUrl("http://www.policy-host.example/app/Privacy.html");
    }
}
