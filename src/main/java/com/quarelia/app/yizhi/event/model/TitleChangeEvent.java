package com.quarelia.app.yizhi.event.model;

/**
 * 修改标题事件
 */
public class TitleChangeEvent extends Event {
}
