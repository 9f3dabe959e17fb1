/*
 * Returns the url extra of the intent rebuilt from the record's icon-path JSON as the link,
 * unchanged; a missing intent, extras or an empty value gives null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class UrlExtraLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        // Keys are case-sensitive: this reads lowercase url, not URL.
        String link = (String) intent.getExtras().get("url");
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        return link;
    }
}
