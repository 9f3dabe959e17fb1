/*
 * Builds an article address from the groupid parameter in the intent's data string. The
 * InnerIntent is rebuilt from appInfo.getIconPath() and must carry extras; otherwise, or when the
 * id is missing or empty, null is returned.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class ToutiaoGroupExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String content = innerIntent.getData();
        String url = null;
        if (!TextUtils.isEmpty(content) && content.contains("groupid=")) {
            // A limit of 2 keeps everything after the first groupid= in splits[1], and the next
            // split drops any following parameters: "a?groupid=55&x=1" gives ".../a55".
            String[] splits = content.split("groupid=", 2);
            String groupId = splits[1].split("&", 2)[0];
            if (!TextUtils.isEmpty(groupId)) {
                url = "http://toutiao.com/a" + groupId;
            }
        }
        return url;
    }
}
