/*
 * Reads a BeanPush parcelable from the notification's intent and builds a share link from its type
 * and id. The intent is first unmarshalled from the record's content bytes, and only when that
 * yields null is it rebuilt from the record. Any exception on the way is logged and gives null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.content.Intent;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.IntentUtils;
import com.quarelia.app.yizhi.tools.notification.web.entity.BeanPush;
import com.quarelia.app.yizhi.utils.Logger;

public class PushBeanLinkResolver implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }
        try {
            Intent intent = IntentUtils.bytesToParcelable(appInfo.getContent(), Intent.CREATOR);
            if (intent == null) {
                intent = IntentUtils.buildIntent(appInfo);
            }
            // The extras class loader must be set before getParcelableExtra, or the BeanPush class
            // cannot be found when the bundle is unmarshalled.
            intent.setExtrasClassLoader(BeanPush.class.getClassLoader());
            BeanPush notiBean = intent.getParcelableExtra("bean_push");
            String type = notiBean.getType();
            // Comma-separated: base URL, then the page paths for "spc", "doc" and "live".
            String formatHtml = "http://3g.163.com/ntes/special/," +
                    "00340EPA/wapSpecialModule.html?sid=,0034073A/article_share.html?docid=," +
                    "00340BF8/seventlive.html?roomid=";
            // Splitting gives the base at index 0 and the three paths at 1 to 3; type doc with id
            // 88 returns the base, the docid path, then 88.
            String[] allStr = formatHtml.split(",");
            if (allStr.length == 4) {
                if ("spc".equals(type)) {
                    return allStr[0] + allStr[1] + notiBean.getId();
                } else if ("doc".equals(type)) {
                    return allStr[0] + allStr[2] + notiBean.getId();
                } else if ("live".equals(type)) {
                    return allStr[0] + allStr[3] + notiBean.getId();
                }
            }
            // Unknown types have no link.
            return null;
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }
}
