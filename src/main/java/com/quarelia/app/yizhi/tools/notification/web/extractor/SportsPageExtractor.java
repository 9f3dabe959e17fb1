/*
 * Turns the intent's data string into one of three page addresses, chosen by its pageType value.
 * Type 105 builds a match page from two percent-encoded halves of mid. Type 202 builds an article
 * address whose prefix depends on atype. Type 203 builds a video page from cid and vid. Any other
 * type, a missing field or an empty capture gives null.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import android.text.TextUtils;

import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.notification.entity.InnerIntent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SportsPageExtractor implements UrlExtractor {

    @Override
    public String extract(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        InnerIntent innerIntent = InnerIntent.buildFromJsonString(appInfo.getIconPath());
        if (innerIntent == null || innerIntent.getExtras() == null) {
            return null;
        }

        String content = innerIntent.getData();
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        String url = null;
        String id = null;

        // The lazy group stops at the first '&' after pageType=, so pageType cannot be the last
        // parameter; when nothing matches, control falls to the final return with url still null.
        Pattern pattern = Pattern.compile(".*pageType=(.*?)&.*");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            String type = matcher.group(1);
            if (TextUtils.isEmpty(type)) {
                return null;
            } else if (type.equals("105")) {
                // %3A is an encoded colon, so "mid=100000%3A123&" gives id "100000:123", rebuilt
                // with a literal colon.
                pattern = Pattern.compile(".*mid=(.*?)%3A(.*?)&.*");
                matcher = pattern.matcher(content);
                if (matcher.find()) {
                    id = matcher.group(1) + ":" + matcher.group(2);
                    if (TextUtils.isEmpty(matcher.group(1)) || TextUtils.isEmpty(matcher.group(2))) {
                        return null;
                    }
                }

                // Reached with id still null when the mid pattern did not match.
                if (TextUtils.isEmpty(id)) {
                    return null;
                }

                url = "http://sports.qq.com/kbsweb/game.htm?mid=" + id;
            } else if (type.equals("202")) {
                // atype must follow id directly; with "id=777&atype=11&" the id becomes "NBA777",
                // and with atype 0, 1 or 2 it becomes "SPO777".
                pattern = Pattern.compile(".*id=(.*?)&atype=(.*?)&.*");
                matcher = pattern.matcher(content);
                if (matcher.find()) {
                    String atype = matcher.group(2);
                    if (TextUtils.isEmpty(atype) || TextUtils.isEmpty(matcher.group(1))) {
                        return null;
                    }

                    if (atype.equals("2") || atype.equals("0") || atype.equals("1")) {
                        id = "SPO" + matcher.group(1);
                    } else if (atype.equals("11")) {
                        id = "NBA" + matcher.group(1);
                    } else {
                        return null;
                    }
                }

                if (TextUtils.isEmpty(id)) {
                    return null;
                }

                url = "http://view.inews.qq.com/a/" + id;
            } else if (type.equals("203")) {
                pattern = Pattern.compile(".*vid=(.*?)&cid=(.*?)&.*");
                matcher = pattern.matcher(content);
                if (matcher.find()) {
                    // cid comes first in the path: "vid=v1&cid=c9&" gives "c9/v1".
                    id = matcher.group(2) + "/" + matcher.group(1);
                    if (TextUtils.isEmpty(matcher.group(1)) || TextUtils.isEmpty(matcher.group(2)) || TextUtils.isEmpty(id)) {
                        return null;
                    }
                }

                if (TextUtils.isEmpty(id)) {
                    return null;
                }

                url = "https://v.qq.com/x/cover/" + id + ".html";
            } else {
                return null;
            }
        }

        return TextUtils.isEmpty(url) ? null : url;
    }
}
