package com.quarelia.app.yizhi.event.model;

/**
 * 通知记录已变化，列表（样式一）重新加载
 */
public class RefreshRecordsEvent extends ReloadEvent {
}
