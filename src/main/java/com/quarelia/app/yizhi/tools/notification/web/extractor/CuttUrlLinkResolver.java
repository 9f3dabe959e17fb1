/*
 * Rebuilds the notification intent from the record's icon-path JSON, reads the S.noticeJson extra
 * and returns the cuttURL value found in it by regex, or null when any step finds nothing.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CuttUrlLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String jsonString = (String) intent.getExtras().get("S.noticeJson");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // The pattern expects JSON embedded as an escaped string, matching cuttURL\":\"…\"; for
        // text containing cuttURL\":\"p/q\" group 1 is p/q, and the greedy prefix makes the last
        // such key win.
        String regExp = ".*cuttURL\\\\\\\":\\\\\\\"(.*?)\\\\\\\".*";
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(jsonString);
        String link = matcher.find() ? matcher.group(1) : null;
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        return link;
    }
}
