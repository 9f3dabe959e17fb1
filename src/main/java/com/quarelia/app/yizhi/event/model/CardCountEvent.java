package com.quarelia.app.yizhi.event.model;

/**
 * 场景卡片未读数量变更
 */
public class CardCountEvent extends Event {

    private String sceneName;
    private int count;

    public CardCountEvent(String sceneName, int count) {
        this.sceneName = sceneName;
        this.count = count;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getCount() {
        return count;
    }
}
