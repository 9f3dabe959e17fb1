// Stand-in for XRefreshView's com.andview.refreshview.callback.IFooterCallBack (the library is not
// served): what XRefreshView tells a custom footer view.
package com.andview.refreshview.callback;

import com.andview.refreshview.XRefreshView;

public interface IFooterCallBack {
    /** Called when load-more is not automatic: the footer may offer a click to load. */
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);

    /** The end of the list is reached: "load more". */
    void onStateReady();

    /** Loading more. */
    void onStateRefreshing();

    /** Pulled up past the footer: "release to load". */
    void onReleaseToLoadMore();

    /** Loading ended. */
    void onStateFinish(boolean hideFooter);

    /** Everything is loaded. */
    void onStateComplete();

    void show(boolean show);

    boolean isShowing();

    int getFooterHeight();
}
