package com.quarelia.app.yizhi.event.model;

/**
 * 布局切换事件
 */
public class LayoutChangeEvent extends Event {

}
