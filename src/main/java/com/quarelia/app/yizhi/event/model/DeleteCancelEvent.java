package com.quarelia.app.yizhi.event.model;

/**
 * 删除确认框被取消，列表退出删除状态
 */
public class DeleteCancelEvent extends Event {
}
