/*
 * Builds a forum post address from the public_msg extra. The extra is matched as raw JSON-like
 * text, not parsed, and the c and n values are combined into a post id; an empty extra or a failed
 * match gives null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TianyaExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String content = (String) innerIntent.getExtras().get("public_msg");
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        String id = null;
        // Keys must appear in the order c, no, n, type, with the first three values quoted. Only
        // groups 1 and 3 are used: c "free" and n "9" give "post-free-9-1".
        Pattern pattern = Pattern.compile(".*\"c\":\"(.*?)\",\"no\":\"(.*?)\",\"n\":\"(.*?)\",\"type\":(.*?)\\}");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            id = "post-" + matcher.group(1) + "-" + matcher.group(3) + "-1";
        }

        return TextUtils.isEmpty(id) ? null : "http://bbs.tianya.cn/m/" + id + ".shtml";
    }
}
