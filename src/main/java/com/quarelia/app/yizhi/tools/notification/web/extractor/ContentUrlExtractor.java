/*
 * Extracts a web address from a non-http intent data URI. The InnerIntent is rebuilt from
 * appInfo.getIconPath() and must carry extras; its data string is parsed with Uri, and the value
 * of the contenturl query parameter is returned.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.net.Uri;
import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class ContentUrlExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }
        String intentUri = innerIntent.getData();
        // Data that already starts with http is rejected, so a plain web link yields null instead
        // of being searched for a contenturl parameter.
        if (TextUtils.isEmpty(intentUri) || intentUri.startsWith("http")) {
            return null;
        }
        Uri uri = Uri.parse(intentUri);
        if (uri != null) {
            // getQueryParameter returns the decoded value, or null when contenturl is absent.
            return uri.getQueryParameter("contenturl");
        }
        return null;
    }
}
