/*
 * Takes the containerid query value from the data of the intent rebuilt from the record's
 * icon-path JSON and appends it to a fixed pages URL.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeiboLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String data = intent.getData();
        if (TextUtils.isEmpty(data) || !data.contains("containerid=")) {
            return null;
        }
        // With no leading .* this finds the first occurrence; for data "a?containerid=1005&b=2"
        // group 1 is 1005, and a containerid with no ampersand after it gives null.
        String regExp = "containerid=(.*?)&";
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(intent.getData());
        String suffix = matcher.find() ? matcher.group(1) : null;
        if (suffix == null) {
            return null;
        }
        String link = "http://m.weibo.cn/pages/" + suffix;
        return link;
    }
}
