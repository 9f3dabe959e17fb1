/*
 * Builds an article link from the id extra of the intent rebuilt from the record's icon-path JSON
 * plus a date folder taken from the record's timestamp.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HexunLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String id = (String) intent.getExtras().get("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // The timestamp is read as milliseconds since the epoch and formatted in the default time
        // zone as year-month-day with hyphens, so a record near midnight can land on either day
        // depending on that zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String timeDir = df.format(new Date(appInfo.getTimestamp()));
        String link = "http://m.hexun.com/news/" + timeDir + "/" + id + ".html";
        return link;
    }
}
