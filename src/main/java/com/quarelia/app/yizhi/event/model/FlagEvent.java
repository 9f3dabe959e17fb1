/*
 * Event storing one boolean flag, set once by the constructor.
 */
package com.quarelia.app.yizhi.event.model;

/**
 * 普通 Flag 事件
 */
public class FlagEvent extends Event {

    private boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
