package com.quarelia.app.yizhi.event.model;

/**
 * 日程已同步，日程卡片列表重新加载
 */
public class ScheduleRefreshEvent extends Event {
}
