/*
 * Builds an article address from a JSON message held in the MSG extra. It parses MSG, reads
 * body.custom, splits that value on '|' and uses the second piece as the article id. JSON errors
 * are logged and turned into null, as is any missing piece along the way.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;
import com.quarelia.app.yizhi.utils.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ThePaperExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        // The extras are cast to HashMap<String, String>, so the MSG value is read as a String
        // without a further cast.
        HashMap<String, String> map = (HashMap<String, String>) innerIntent.getExtras();
        if (map == null) {
            return null;
        }

        String content = map.get("MSG");
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        String url = null;
        try {
            JSONObject object = new JSONObject(content);
            // getJSONObject throws JSONException when body is missing or is not an object, and the
            // catch below turns that into null.
            object = object.getJSONObject("body");
            if (object == null) {
                return null;
            }

            String paperId = object.getString("custom");
            if (!TextUtils.isEmpty(paperId) && paperId.contains("|")) {
                // split takes a regex, so the pipe is escaped. For "1|5678|x" the id is "5678".
                // For "abc|" the trailing empty piece is dropped, only one piece remains and url
                // stays null.
                String[] splits = paperId.split("\\|");
                if (splits.length > 1) {
                    url = "http://m.thepaper.cn/newsDetail_forward_" + splits[1];
                }
            }
        } catch (JSONException e) {
            Logger.error(e);
            return null;
        }
        return url;
    }
}
