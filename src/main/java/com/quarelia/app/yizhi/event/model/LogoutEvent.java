package com.quarelia.app.yizhi.event.model;

/**
 * 用户已退出登录. The user's details change with it, so it reaches the drawer header as a
 * UserInfoChangedEvent.
 */
public class LogoutEvent extends UserInfoChangedEvent {
}
