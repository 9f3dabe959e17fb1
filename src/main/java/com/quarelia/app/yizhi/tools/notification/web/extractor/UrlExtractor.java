/*
 * The shared contract: an implementation maps an AppInfo to a web address string, and the ones in
 * this package return null when they cannot find one.
 */
package com.quarelia.app.yizhi.tools.notification.web.extractor;

import com.quarelia.app.yizhi.db.entity.AppInfo;

public interface UrlExtractor {

    String extract(AppInfo appInfo);
}
