/*
 * Event wrapping a single Item, set in the constructor and read through getItem.
 */
package com.quarelia.app.yizhi.event.model;

import com.quarelia.app.yizhi.db.entity.Item;

public class ItemEvent extends Event {

    private Item item;

    public ItemEvent(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
