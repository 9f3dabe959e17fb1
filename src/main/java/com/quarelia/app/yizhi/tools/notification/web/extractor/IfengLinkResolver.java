/*
 * Picks one of two share-link formats by the class name of the intent's target component, after
 * rebuilding the intent from the record's icon-path JSON. A detail screen uses the news-id extra,
 * a photo-text screen uses the LR_ID live id, and any other class gives null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class IfengLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null || intent.getComponent() == null) {
            return null;
        }
        // Both the extras and the component are checked above.
        String className = intent.getComponent().getClassName();
        // Matching is by substring, so any class name containing DetailActivity, whatever its
        // package, takes this branch.
        if (className.contains("DetailActivity")) {
            String newsId = (String) intent.getExtras().get("extra.com.ifeng.news2.id");
            if (TextUtils.isEmpty(newsId)) {
                return null;
            }
            String link = "http://share.iclient.ifeng.com/sharenews.f?forward=1&aid=cmpp_" + newsId;
            return link;
        } else if (className.contains("PhotoTextNewActivity")) {
            String liveId = (String) intent.getExtras().get("LR_ID");
            if (TextUtils.isEmpty(liveId)) {
                return null;
            }
            String link = "http://liveshare.iclient.ifeng.com/live_share?liveId=" + liveId;
            return link;
        }
        // Reached for components matching neither name.
        return null;
    }
}
