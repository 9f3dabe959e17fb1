/*
 * Event holding a single boolean enabled flag, fixed at construction and read through isEnabled.
 */
package com.quarelia.app.yizhi.event.model;

/**
 * 悬浮托授权失败
 */
public class EnabledEvent extends Event {

    private boolean enabled;

    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
