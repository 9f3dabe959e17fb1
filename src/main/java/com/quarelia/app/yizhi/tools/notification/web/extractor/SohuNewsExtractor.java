/*
 * Builds an article address from the newsId parameter found inside the urlLink extra string. The
 * InnerIntent is rebuilt from appInfo.getIconPath(), and whenever the extra or the id is missing,
 * url stays null and null is returned.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SohuNewsExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String content = (String) innerIntent.getExtras().get("urlLink");
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        String url = null;
        if (content.contains("newsId=")) {
            // The lazy group ends at the first '&', so newsId must be followed by another
            // parameter; "a?newsId=42&b=1" gives ".../t/n42", while "a?newsId=42" gives null.
            Pattern pattern = Pattern.compile("newsId=(.*?)&");
            Matcher matcher = pattern.matcher(content);
            if (matcher.find()) {
                url = "http://3g.k.sohu.com/t/n" + matcher.group(1);
            }
        }

        return url;
    }
}
