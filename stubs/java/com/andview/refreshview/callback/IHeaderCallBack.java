// Stand-in for XRefreshView's com.andview.refreshview.callback.IHeaderCallBack (the library is not
// served): what XRefreshView tells a custom header view.
package com.andview.refreshview.callback;

public interface IHeaderCallBack {
    /** Pulled less than the header height: "pull to refresh". */
    void onStateNormal();

    /** Pulled past the header height: "release to refresh". */
    void onStateReady();

    /** Refreshing. */
    void onStateRefreshing();

    /** Refresh ended, successfully or not. */
    void onStateFinish(boolean success);

    /** While pulling: fraction of the header height pulled, offset and change in pixels. */
    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    int getHeaderHeight();
}
