/*
 * Event carrying an int layout mode whose values come from the four MODE constants.
 */
package com.quarelia.app.yizhi.event.model;

import com.quarelia.app.yizhi.utils.DeviceUtils;

/**
 * 布局切换事件
 */
public class LayoutModeEvent extends Event {

    public static int MODE_FIRST = 0;
    public static int MODE_SECOND = 1;
    public static int MODE_THIRD = 2;
    public static int MODE_FOURTH = 3;

    static {
        // When isGezhiChannel() is true at class load, the constants are remapped once, so
        // MODE_FIRST becomes 2 and MODE_FOURTH becomes 0.
        if (DeviceUtils.isGezhiChannel()) {
            MODE_FIRST = 2;
            MODE_SECOND = 3;
            MODE_THIRD = 1;
            MODE_FOURTH = 0;
        }
    }

    private int value;

    public LayoutModeEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
