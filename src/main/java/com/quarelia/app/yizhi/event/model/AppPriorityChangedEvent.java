package com.quarelia.app.yizhi.event.model;

/**
 * 某个应用的通知拦截/放行设置已修改
 */
public class AppPriorityChangedEvent extends RefreshRecordsEvent {
}
