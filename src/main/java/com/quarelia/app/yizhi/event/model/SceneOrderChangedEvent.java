package com.quarelia.app.yizhi.event.model;

/**
 * 场景卡片的顺序或显示设置已修改，卡片页按新顺序重建
 */
public class SceneOrderChangedEvent extends Event {
}
