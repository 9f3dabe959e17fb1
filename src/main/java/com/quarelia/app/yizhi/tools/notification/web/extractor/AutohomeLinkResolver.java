/*
 * Rebuilds a notification intent from the JSON stored in the record's icon path, pulls the newsid
 * query value out of the intent's data string and appends it to a fixed share-article URL; any
 * missing piece gives null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutohomeLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String jsonString = intent.getData();
        // The contains check returns early, before any regex work, when the parameter is absent.
        if (TextUtils.isEmpty(jsonString) || !jsonString.contains("newsid=")) {
            return null;
        }
        // The greedy leading .* picks the last newsid= that has an ampersand after it; for data
        // "a?newsid=42&b=1" group 1 is 42, while a newsid at the very end with no ampersand after
        // it does not match.
        String regExp = ".*newsid=(.*?)&";
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(jsonString);
        String newsId = matcher.find() ? matcher.group(1) : null;
        if (TextUtils.isEmpty(newsId)) {
            return null;
        }
        String link = "http://m.autohome.com.cn/share/article/" + newsId;
        return link;
    }
}
