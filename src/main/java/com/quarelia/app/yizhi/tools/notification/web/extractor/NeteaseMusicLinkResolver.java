/*
 * Turns the intent data rebuilt from the record's icon-path JSON into an activity-page link by
 * taking the text after topic/ and appending it to a fixed prefix.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class NeteaseMusicLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String data = intent.getData();
        if (TextUtils.isEmpty(data) || !data.contains("topic/")) {
            return null;
        }
        // Data ending in "topic/" leaves no second element, so there is no topic.
        String[] parts = data.split("topic/");
        if (parts.length < 2) {
            return null;
        }
        String topic = parts[1];
        String link = "http://music.163.com/#/activity/" + topic;
        return link;
    }
}
