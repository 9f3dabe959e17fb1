/*
 * Event pairing an int position with an ItemState, both set once in the constructor and read
 * through getters.
 */
package com.quarelia.app.yizhi.event.model;

import com.quarelia.app.yizhi.db.entity.ItemState;

/**
 * 选中卡片事件
 */
public class PositionItemEvent extends Event {

    private int position;
    private ItemState item;

    public PositionItemEvent(int position, ItemState item) {
        this.position = position;
        this.item = item;
    }

    public int getPosition() {
        return position;
    }

    public ItemState getItem() {
        return item;
    }
}
