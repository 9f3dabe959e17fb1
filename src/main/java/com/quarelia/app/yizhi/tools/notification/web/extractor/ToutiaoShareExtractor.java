/*
 * Builds a share page address from a news id taken from one of two sources. The Id extra is used
 * first; if it is empty, the EXTRA_KEY_MSG extra is parsed as JSON and extra.NewsId is read
 * instead. Parse failures are logged and give null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;
import com.quarelia.app.yizhi.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ToutiaoShareExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        // Id takes priority, so the JSON message is parsed only when Id is null or empty.
        String newsId = (String) innerIntent.getExtras().get("Id");
        if (TextUtils.isEmpty(newsId)) {
            String content = (String) innerIntent.getExtras().get("EXTRA_KEY_MSG");
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            try {
                JSONObject object = new JSONObject(content);
                // getJSONObject and getString throw JSONException when a key is missing, which the
                // catch turns into a logged null result.
                object = object.getJSONObject("extra");
                if (object == null) {
                    return null;
                }
                newsId = object.getString("NewsId");
                if (TextUtils.isEmpty(newsId)) {
                    return null;
                }
            } catch (JSONException e) {
                Logger.error(e);
                return null;
            }
        }

        // Both id sources feed the same prefix, so for newsId "12" the result ends in
        // "/Home/Share/12".
        return "http://wx.toutiaojunshi.com//Home/Share/" + newsId;
    }
}
