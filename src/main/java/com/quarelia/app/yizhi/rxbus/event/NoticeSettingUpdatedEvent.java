package com.quarelia.app.yizhi.rxbus.event;

import com.quarelia.app.yizhi.event.model.AppPriorityChangedEvent;

/**
 * 应用的通知设置已保存到数据库
 */
public class NoticeSettingUpdatedEvent extends AppPriorityChangedEvent {
}
