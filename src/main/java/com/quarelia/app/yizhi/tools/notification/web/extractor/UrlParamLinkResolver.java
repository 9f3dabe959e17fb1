/*
 * Pulls a link out of the url= parameter inside the ZM extra of the intent rebuilt from the
 * record's icon-path JSON and URL-decodes it, returning null when the extra, the parameter or its
 * value is missing.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;
import com.quarelia.app.yizhi.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParamLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String jsonString = (String) intent.getExtras().get("ZM");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // The greedy prefix takes the last url= followed by an ampersand, and also matches inside
        // longer names ending in url=; in "x=1&url=a%2Fb&y=2" group 1 is a%2Fb, decoded to a/b.
        String regExp = ".*url=(.*?)&.*";
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(jsonString);
        String link = null;
        if (matcher.find()) {
            try {
                link = matcher.group(1);
                link = URLDecoder.decode(link, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.error(e);
                return null;
            }
        }
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        return link;
    }
}
