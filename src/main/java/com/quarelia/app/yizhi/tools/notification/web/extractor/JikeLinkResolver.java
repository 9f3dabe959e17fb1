/*
 * Returns a fixed message-share URL followed by the id extra of the intent rebuilt from the
 * record's icon-path JSON, or null if the intent, its extras or the id are missing.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class JikeLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String id = (String) intent.getExtras().get("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // An id of 77 is appended as is, with no separator added.
        String link = "http://share.jike.ruguoapp.com/messages/" + id;
        return link;
    }
}
