/*
 * Recovers a link carried percent-encoded in the pushurl parameter of the r extra, in the intent
 * rebuilt from the record's icon-path JSON; the encoded query string is dropped and the rest is
 * URL-decoded.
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

public class PushUrlLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String jsonString = (String) intent.getExtras().get("r");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // The greedy prefix selects the last pushurl= that has an encoded question mark after it;
        // for pushurl=a%2Fb%3Fc%3D1 group 1 is a%2Fb, which decodes to a/b.
        String regExp = ".*pushurl=(.*?)%3F.*";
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
