/*
 * Rebuilds the intent from the record's icon-path JSON, takes the key_article_path extra, cuts it
 * at the json suffix and turns the remaining path into an .html page under a fixed prefix; missing
 * extras or a path without that suffix give null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GovLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String path = (String) intent.getExtras().get("key_article_path");
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The lazy group stops at the first match, so "a/b/7.json" gives "a/b/7" and the link ends
        // in a/b/7.html.
        String regExp = "(.*?).json";
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(path);
        String part = matcher.find() ? matcher.group(1) : null;
        if (TextUtils.isEmpty(part)) {
            return null;
        }
        String link = "http://app.www.gov.cn/govdata/gov/" + part + ".html";
        return link;
    }
}
