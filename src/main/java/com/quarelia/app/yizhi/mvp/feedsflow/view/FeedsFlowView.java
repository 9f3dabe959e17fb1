/*
 * Callbacks the feed-flow presenter makes on the main thread: feed lists, fetch errors and
 * completion.
 */
package com.quarelia.app.yizhi.mvp.feedsflow.view;

import com.quarelia.app.yizhi.entity.ExtendedEntity;

import java.util.List;

public interface FeedsFlowView {

    void showFeeds(List<ExtendedEntity> feedsList);

    void showCachedFeeds(List<ExtendedEntity> feedsList);

    void onDelete();

    void onChooseAll();
}
