/*
 * Event pairing an Item with an int position, both assigned once in the constructor and read
 * through getters.
 */
package com.quarelia.app.yizhi.event.model;

import com.quarelia.app.yizhi.db.entity.Item;

/**
 * 操作卡片事件
 */
public class ItemPositionEvent extends Event {

    private Item item;
    private int position;

    public ItemPositionEvent(Item item, int position) {
        this.item = item;
        this.position = position;
    }

    public Item getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}
