package com.quarelia.app.yizhi.event.model;

/**
 * 版本更新信息已变化
 */
public class UpdateInfoEvent extends Event {
}
