/*
 * Returns the openurl extra of the InnerIntent rebuilt from appInfo.getIconPath() unchanged. A
 * null AppInfo, an unparsable intent, missing extras or an empty value each give null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class OpenUrlExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String openUrl =  (String )innerIntent.getExtras().get("openurl");
        // An empty value becomes null, so callers only need to check for null.
        return TextUtils.isEmpty(openUrl) ? null : openUrl;
    }
}
