/*
 * Fixed integer ids for two status bar view resources.
 */
package com.evrivik.tools.common.log;

public final class ResourceIds {
    public static final class Ids {
        public static final int statusbarutil_fake_status_bar_view = 2131689489;
        public static final int statusbarutil_translucent_view = 2131689490;
    }
}
