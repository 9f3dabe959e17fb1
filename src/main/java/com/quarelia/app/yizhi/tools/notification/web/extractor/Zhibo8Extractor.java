/*
 * Builds a news address by appending the intent_string_push_url extra to a fixed prefix. The
 * InnerIntent is rebuilt from appInfo.getIconPath(), and a missing intent, extras or value gives
 * null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class Zhibo8Extractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String content = (String) innerIntent.getExtras().get("intent_string_push_url");
        // No separator is inserted, so the value "/x.htm" gives ".../news/web/x.htm".
        return TextUtils.isEmpty(content) ? null : "http://m.zhibo8.cc/news/web" + content;
    }
}
