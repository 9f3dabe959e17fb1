/*
 * Rebuilds the intent from the record's icon-path JSON, deserializes its cn.jpush.android.EXTRA
 * extra with Gson into ArticleExtra and returns that object's single string field as the link
 * itself, with no prefix added.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

public class GsonArticleLinkResolver implements UrlExtractor {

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
        Gson gson = new Gson();
        // Gson throws on malformed JSON; such input yields no link.
        ArticleExtra extra;
        try {
            extra = gson.fromJson(jsonString, ArticleExtra.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
        // A JSON object without the key leaves the field null, which this check turns into no
        // link.
        if (extra == null || TextUtils.isEmpty(extra.a)) {
            return null;
        }
        return extra.a;
    }

    /**
     * Gson fills this class by reflection, so the private field needs no setter.
     */
    public static class ArticleExtra {
        // Field name is the JSON key Gson reads.
        private String a;
    }
}
