// Stand-in for the old Sina Weibo SDK's com.sina.weibo.sdk.utils.Utility (the SDK is not served).
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    /** A new unique id (a random UUID without dashes). */
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
