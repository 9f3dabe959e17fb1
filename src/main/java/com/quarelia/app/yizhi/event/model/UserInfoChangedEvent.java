package com.quarelia.app.yizhi.event.model;

/**
 * 用户资料（昵称、头像、签名等）已变化，侧边栏头部刷新
 */
public class UserInfoChangedEvent extends Event {
}
