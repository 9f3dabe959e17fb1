/*
 * Rebuilds the intent from the record's icon-path JSON, finds article_id in the
 * cn.jpush.android.EXTRA text by regex and appends it to a fixed pick-page URL, returning null
 * when the extra or the id is missing.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GuokrLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String jsonString = (String) intent.getExtras().get("cn.jpush.android.EXTRA");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // The key must come directly after an opening brace; for {"article_id":815} group 1 is
        // 815, and a quoted value would keep its quotes.
        String regExp = "\\{\"article_id\":(.*?)\\}";
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(jsonString);
        String articleId = matcher.find() ? matcher.group(1) : null;
        if (TextUtils.isEmpty(articleId)) {
            return null;
        }
        String link = "http://jingxuan.guokr.com/pick/" + articleId;
        return link;
    }
}
