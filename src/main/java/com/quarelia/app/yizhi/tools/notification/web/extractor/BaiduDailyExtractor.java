/*
 * Returns a fixed web address for one specific target activity and null for everything else. The
 * InnerIntent is rebuilt from the JSON held in appInfo.getIconPath(), must carry extras, and its
 * component's class name must match the expected activity exactly.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class BaiduDailyExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        InnerIntent.ComponentPackage component = innerIntent.getComponent();
        if (component == null) {
            return null;
        }

        String className = component.getClassName();
        // The isEmpty test also rejects a null class name, which would otherwise throw on equals.
        if (TextUtils.isEmpty(className) || !className.equals("com.baidu.iknow.daily.activity.DailyActivity")) {
            return null;
        }

        return "https://zhidao.baidu.com/daily";
    }
}
