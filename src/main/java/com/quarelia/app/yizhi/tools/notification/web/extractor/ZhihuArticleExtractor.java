/*
 * Maps the intent's data string to a web address by checking three cases in order. An articles/
 * path becomes a column post address, a questions/ path becomes a question address, and data that
 * already holds the site's http address is returned as is. Anything else gives null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class ZhihuArticleExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String content = innerIntent.getData();
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        String url = null;
        if (content.contains("articles/")) {
            String[] splits = content.split("articles/");
            if (splits.length > 1) {
                url = "https://zhuanlan.zhihu.com/p/" + splits[1];
            }
        } else if (content.contains("questions/")) {
            // Reached only when articles/ is absent, so a string containing both markers is
            // treated as an article.
            String[] splits = content.split("questions/");
            if (splits.length > 1) {
                url = "https://www.zhihu.com/question/" + splits[1];
            }
        } else if (content.contains("http://www.zhihu.com")) {
            url = content;
        }
        return url;
    }
}
