/*
 * Returns the UTF-8 decoded value of a url= parameter found in the intent's data string. Unlike
 * the sibling extractors, it only needs the InnerIntent rebuilt from appInfo.getIconPath() to
 * exist, not to carry extras. Data without url= gives null.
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

public class UrlQueryExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null) {
            return null;
        }

        String content = innerIntent.getData();
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        String url = null;
        if (content.contains("url=")) {
            // The lazy group ends at the first '&', so url must be followed by another parameter.
            // An encoded ampersand stays as %26 until decoding, which is what lets a full address
            // survive.
            Pattern pattern = Pattern.compile("url=(.*?)&");
            Matcher matcher = pattern.matcher(content);
            try {
                if (matcher.find()) {
                    // Decoding turns %xx sequences and '+' into characters, so "url=a%20b&" gives
                    // "a b".
                    url = URLDecoder.decode(matcher.group(1), "UTF-8");
                }
                if (TextUtils.isEmpty(url)) {
                    return null;
                }
            } catch (UnsupportedEncodingException e) {
                // Both a failed decode and an empty result are reported to the caller as null.
                Logger.error(e);
                return null;
            }
        }

        return url;
    }
}
