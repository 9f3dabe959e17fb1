/*
 * Screen callbacks the collect presenter drives: labels first, then the combined feed list and
 * completion.
 */
package com.quarelia.app.yizhi.mvp.feedscollect.view;

import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.entity.FeedEntity;

import java.util.List;

public interface CollectView {
    void showFeeds(List<FeedEntity> entityList);

    void onDelete();

    void showLabels(List<NameTimestamp> cached);

    void onChooseAll();
}
