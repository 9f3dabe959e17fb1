package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

/**
 * Builds a story address by appending the newsId extra to a fixed prefix. The InnerIntent is
 * rebuilt from appInfo.getIconPath(), and a missing intent, extras or id gives null.
 */
public class ZhihuDailyExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String content = (String) innerIntent.getExtras().get("newsId");
        // For example, newsId "9001" gives ".../story/9001".
        return TextUtils.isEmpty(content) ? null : "http://daily.zhihu.com/story/" + content;
    }
}
