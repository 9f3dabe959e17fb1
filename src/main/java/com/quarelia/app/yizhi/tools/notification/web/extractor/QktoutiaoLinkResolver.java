/*
 * Deserializes the S.cn.jpush.android.EXTRA extra of the intent rebuilt from the record's
 * icon-path JSON into ShareCode with Gson, then appends its field to a fixed URL as the c query
 * parameter. A missing extra or empty field gives null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class QktoutiaoLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String jsonString = (String) intent.getExtras().get("S.cn.jpush.android.EXTRA");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        Gson gson = new Gson();
        ShareCode shareCode = gson.fromJson(jsonString, ShareCode.class);
        if (shareCode == null || TextUtils.isEmpty(shareCode.a)) {
            return null;
        }
        String link = "http://a.qktoutiao.com/s/?c=" + shareCode.a;
        return link;
    }

    /**
     * Gson fills the private field by reflection from the matching JSON key.
     */
    public static class ShareCode {
        // Field name is the JSON key Gson reads.
        private String a;
    }
}
