package com.quarelia.app.yizhi.event.model;

/**
 * 触发一次周期任务（上报、清理等）
 */
public class PeriodicTaskEvent extends Event {
}
