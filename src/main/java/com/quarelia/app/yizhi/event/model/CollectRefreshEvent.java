package com.quarelia.app.yizhi.event.model;

/**
 * 收藏内容已变化（收藏或取消收藏），收藏列表刷新
 */
public class CollectRefreshEvent extends Event {
}
