/*
 * Builds a news page address from the NewsID found in the MSG extra. The extra is matched as raw
 * text rather than parsed as JSON. A missing intent, extras or message, or a failed match, gives
 * null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YicaiExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String content = (String) innerIntent.getExtras().get("MSG");
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        String newsId = null;
        // The quoted value must be followed directly by a comma, so a NewsID written as the last
        // key does not match; "\"NewsID\":\"88\"," gives ".../news/88.html".
        Pattern pattern = Pattern.compile("\"NewsID\":\"(.*?)\",");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            newsId = matcher.group(1);
        }
        return TextUtils.isEmpty(newsId) ? null : "http://appshare.yicai.com/app/news/" + newsId + ".html";
    }
}
