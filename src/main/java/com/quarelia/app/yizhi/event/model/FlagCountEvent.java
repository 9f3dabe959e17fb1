/*
 * Event storing a boolean flag and an int count, both set once by the constructor.
 */
package com.quarelia.app.yizhi.event.model;

/**
 * 普通 Flag 事件
 */
public class FlagCountEvent extends Event {

    private boolean flag;
    private int count;

    public FlagCountEvent(boolean flag, int count) {
        this.flag = flag;
        this.count = count;
    }
}
