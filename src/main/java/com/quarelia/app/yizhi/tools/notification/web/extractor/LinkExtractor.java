/*
 * Returns the link extra of the InnerIntent rebuilt from appInfo.getIconPath() unchanged. A null
 * AppInfo, an unparsable intent, missing extras or an empty value each give null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class LinkExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String url = (String) innerIntent.getExtras().get("link");
        // An empty string is turned into null, so callers only need to test for null.
        return TextUtils.isEmpty(url) ? null : url;
    }
}
