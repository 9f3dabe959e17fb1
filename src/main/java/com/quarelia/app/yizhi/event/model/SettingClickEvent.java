package com.quarelia.app.yizhi.event.model;

/**
 * 点击了页面上的设置按钮
 */
public class SettingClickEvent extends Event {
}
