/*
 * Mutable event holding an ItemState that stays null until setItem is called.
 */
package com.quarelia.app.yizhi.event.model;

import com.quarelia.app.yizhi.db.entity.ItemState;

public class ItemSetEvent extends Event {

    private ItemState item;

    public ItemState getItem() {
        return item;
    }

    public void setItem(ItemState item) {
        this.item = item;
    }
}
