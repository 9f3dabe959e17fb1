/*
 * Builds a story address by appending the storyId extra to a fixed prefix. The InnerIntent is
 * rebuilt from appInfo.getIconPath(), and a missing intent, extras or id gives null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class ZhihuDuduExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String content = (String) innerIntent.getExtras().get("storyId");
        // For example, storyId "55" gives ".../story/55".
        return TextUtils.isEmpty(content) ? null : "http://dudu.zhihu.com/story/" + content;
    }
}
