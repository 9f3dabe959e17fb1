/*
 * Event pairing an AppInfo with an int position, where setItem can replace the AppInfo after
 * construction while the position stays fixed.
 */
package com.quarelia.app.yizhi.event.model;

import com.quarelia.app.yizhi.db.entity.AppInfo;

/**
 * 小红点消失
 */
public class ItemUpdateEvent extends Event {

    private AppInfo item;
    private int position;

    public ItemUpdateEvent(AppInfo item, int position) {
        this.item = item;
        this.position = position;
    }

    public AppInfo getItem() {
        return item;
    }

    public void setItem(AppInfo item) {
        this.item = item;
    }

    public int getPosition() {
        return position;
    }
}
