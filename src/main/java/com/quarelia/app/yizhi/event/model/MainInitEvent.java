package com.quarelia.app.yizhi.event.model;

/**
 * 主界面已初始化完成
 */
public class MainInitEvent extends Event {
}
