package com.quarelia.app.yizhi.event.model;

/**
 * 请求重新检查通知使用权的开启状态
 */
public class NotificationAccessCheckEvent extends Event {
}
