package com.quarelia.app.yizhi.event.model;

/**
 * 删除 Tab 事件
 */
public class TabDeleteEvent extends Event {

}
