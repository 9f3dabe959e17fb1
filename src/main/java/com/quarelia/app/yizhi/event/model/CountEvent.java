/*
 * Event holding one int count, set in the constructor and read through getCount.
 */
package com.quarelia.app.yizhi.event.model;

/**
 * 小红点数量变更
 */
public class CountEvent extends Event {

    private int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
