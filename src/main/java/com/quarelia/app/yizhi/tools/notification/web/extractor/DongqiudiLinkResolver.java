/*
 * Builds a share-article link from a push notification's intent, trying two sources in turn. The
 * first is the JSON in the MSG extra, whose extra object carries the url. When MSG is empty,
 * resolveJpushLink reads the JSON in the cn.jpush.android.EXTRA extra instead. Either way only
 * URLs containing news/ give a link, with the text after that marker becoming the article id.
 * Parse failures are logged and give null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;
import com.quarelia.app.yizhi.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class DongqiudiLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String jsonString = (String) intent.getExtras().get("MSG");
        String link;
        // Only an empty MSG falls back; a MSG that is present but unusable returns null without
        // trying the other extra.
        if (TextUtils.isEmpty(jsonString)) {
            link = resolveJpushLink(appInfo);
        } else {
            try {
                JSONObject object = new JSONObject(jsonString);
                JSONObject extra = object.getJSONObject("extra");
                if (extra == null) {
                    link = null;
                } else {
                    // getString throws JSONException when the url key is absent, which the catch
                    // below turns into null.
                    String url = extra.getString("url");
                    if (TextUtils.isEmpty(url)) {
                        link = null;
                    } else if (!url.contains("news/")) {
                        link = null;
                    } else {
                        // Takes the text after the first "news/"; a URL ending in "news/" has no
                        // article id and gives no link.
                        String[] parts = url.split("news/");
                        link = parts.length < 2 ? null : "http://www.dongqiudi.com/share/article/" + parts[1];
                    }
                }
            } catch (JSONException e) {
                Logger.error(e);
                link = null;
            }
        }
        return link;
    }

    /**
     * Rebuilds the intent from the icon path again and parses the extra's top-level url; for url
     * "a/news/123" split gives ["a/", "123"] and the result ends in share/article/123.
     */
    private String resolveJpushLink(AppInfo appInfo) {
        InnerIntent intent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        String jsonString = (String) intent.getExtras().get("cn.jpush.android.EXTRA");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(jsonString);
            String url = object.getString("url");
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            if (!url.contains("news/")) {
                return null;
            }
            String[] parts = url.split("news/");
            if (parts.length < 2) {
                return null;
            }
            String articleId = parts[1];
            String link = "http://www.dongqiudi.com/share/article/" + articleId;
            return link;
        } catch (JSONException e) {
            Logger.error(e);
            return null;
        }
    }
}
