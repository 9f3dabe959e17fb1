package com.evrivik.romres;

import com.quarelia.app.yizhi.R;

/**
 * String ids the Rom classes read through Rom.getLocalizedString: the titles and descriptions of
 * the permission pages and queues, and the on-screen texts the accessibility actions match.
 */
public final class PermissionResIds {
    public static final class StringResIds {
        public static final int permission_float_view_name = R.string.permission_float_view_name;
        public static final int permission_float_view_desc = R.string.permission_float_view_desc;
        public static final int permission_sms_listener_name = R.string.permission_sms_listener_name;
        public static final int permission_sms_listener_desc = R.string.permission_sms_listener_desc;
        public static final int permission_notification_listener_name = R.string.permission_notification_listener_name;
        public static final int permission_notification_listener_desc = R.string.permission_notification_listener_desc;
        public static final int permission_start_up_name = R.string.permission_start_up_name;
        public static final int permission_start_up_desc = R.string.permission_start_up_desc;
        public static final int oppo_permission_start_up_name = R.string.oppo_permission_start_up_name;
        public static final int oppo_permission_start_up_desc = R.string.oppo_permission_start_up_desc;
        public static final int oppo_permission_power_manager_name = R.string.oppo_permission_power_manager_name;
        public static final int oppo_permission_power_manager_desc = R.string.oppo_permission_power_manager_desc;
        public static final int color_os_2_1_float_window_manager = R.string.color_os_2_1_float_window_manager;
        public static final int color_os_3_0_background_reeze = R.string.color_os_3_0_background_reeze;
        public static final int color_os_3_0_optimize = R.string.color_os_3_0_optimize;
        public static final int color_os_3_0_other = R.string.color_os_3_0_other;
        public static final int romutil_allow = R.string.romutil_allow;
        public static final int romutil_confirm = R.string.romutil_confirm;
    }
}
