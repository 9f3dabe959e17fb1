package com.quarelia.app.yizhi.core;

import com.quarelia.app.yizhi.entity.HookNotification;

/**
 * Receives one notification to act on (CoreLogic.NotificationCanceller cancels it).
 */
public interface NotificationHandler {
    void onHookNotification(HookNotification hn);
}
