package com.quarelia.app.yizhi.event.model;

/**
 * 点击当前底部 tab 时，信息流列表回到顶部
 */
public class ReturnToTopEvent extends Event {
}
