/*
 * Builds a news detail address from the id that follows "news/" in the intent's data string. The
 * InnerIntent is rebuilt from appInfo.getIconPath() and must carry extras, and any step that fails
 * gives null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiebaoNewsExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }
        String urlQuery = innerIntent.getData();

        // This cheap contains test drops unrelated data before the regex is compiled.
        if (TextUtils.isEmpty(urlQuery) || !urlQuery.contains("news/")) {
            return null;
        }

        String url = null;
        // The lazy group stops at the first '?' after "news/", so data with no query string after
        // the id does not match and null is returned; ".../news/abc?x=1" gives newsid=abc.
        Pattern pattern = Pattern.compile("news/(.*?)\\?");
        Matcher matcher = pattern.matcher(innerIntent.getData());
        if (matcher.find()) {
            url = "http://m.news.liebao.cn/detail.html?newsid=" + matcher.group(1);
        }
        return url;
    }
}
