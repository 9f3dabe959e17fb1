/*
 * Maps a notification whose intent targets a class containing DetailsActivity to a share page
 * named after the record's category. It reads no extras, only the component of the intent rebuilt
 * from the record's icon-path JSON. Any other target class gives null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class MiercnLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        String clazz = intent.getComponent().getClassName();
        if (clazz == null) {
            return null;
        }
        if (clazz.contains("DetailsActivity")) {
            String category = String.valueOf(appInfo.getCategory());
            String link = "http://wap.miercn.com/app/share/" + category + ".html";
            return link;
        }
        return null;
    }
}
