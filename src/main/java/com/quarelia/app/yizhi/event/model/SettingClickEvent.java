package com.quarelia.app.yizhi.event.model;

/**
 * 点击了页面上的设置按钮. The settings sit in the main screen's drawer, so it opens the drawer as
 * an OpenDrawerMenuEvent, as the clipboard page's settings button does.
 */
public class SettingClickEvent extends OpenDrawerMenuEvent {
}
