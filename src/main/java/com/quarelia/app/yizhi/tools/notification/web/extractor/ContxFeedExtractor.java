/*
 * Builds an article page address from the article_id extra of the InnerIntent rebuilt from
 * appInfo.getIconPath(). A null AppInfo, an unparsable intent, missing extras or an empty id each
 * give null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class ContxFeedExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String content = (String) innerIntent.getExtras().get("article_id");
        // For example, article_id "123" yields ".../tp4/123.html?share=true".
        return TextUtils.isEmpty(content) ? null : "https://c.contx.cn/v1/feedDetail/tp4/" + content + ".html?share=true";
    }
}
