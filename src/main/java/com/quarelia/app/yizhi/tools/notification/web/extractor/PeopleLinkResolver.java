/*
 * Builds a share link from the intent rebuilt from the record's icon-path JSON, choosing the
 * format by the target class name. A news-detail class uses the cms_ article id plus a date folder
 * from the record's timestamp, an article-detail class uses the id extra, and other classes give
 * null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PeopleLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null || intent.getComponent() == null) {
            return null;
        }
        // Both the extras and the component are checked above.
        String className = intent.getComponent().getClassName();
        if (className.contains("NewsDetailActivity")) {
            String articleid = (String) intent.getExtras().get("articleid");
            if (TextUtils.isEmpty(articleid) || !articleid.contains("cms_")) {
                return null;
            }
            // For articleid "cms_901" split gives ["", "901"]; the leading empty element is kept,
            // so parts[1] is 901.
            String[] parts = articleid.split("cms_");
            if (parts.length < 2) {
                return null;
            }
            // Slash-separated year/month/day from the timestamp in milliseconds, formatted in the
            // default time zone, becomes the directory before cms_901.html.
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
            String timeDir = df.format(new Date(appInfo.getTimestamp()));
            String id = parts[1];
            String link = "http://rmrbimg2.people.cn/data/rmrbwap/" + timeDir + "/cms_" + id + ".html";
            return link;
        } else if (className.contains("ArticleDetialAct")) {
            String id = (String) intent.getExtras().get("id");
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            String link = "http://app.peopleapp.com/Api/600/DetailApi/shareArticle?type=0&article_id=" + id;
            return link;
        }
        return null;
    }
}
