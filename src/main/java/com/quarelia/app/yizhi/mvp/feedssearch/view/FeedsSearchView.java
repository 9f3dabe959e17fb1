/*
 * Callbacks a feed search screen implements to receive flow results, collected results, page
 * offset increments and a choose-all reset.
 */
package com.quarelia.app.yizhi.mvp.feedssearch.view;

import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.entity.FeedEntity;

import java.util.List;

public interface FeedsSearchView {

    void onChooseAll();

    void addPageOffset(int offset);

    void showFlowFeeds(List<ExtendedEntity> feeds);

    void showCollectFeeds(List<FeedEntity> feeds);

}
