package com.quarelia.app.yizhi.event.model;

/**
 * 用户已退出登录
 */
public class LogoutEvent extends Event {
}
