package com.quarelia.app.yizhi.event.model;

/**
 * 打开/关闭主界面左侧抽屉菜单
 */
public class OpenDrawerMenuEvent extends Event {
}
