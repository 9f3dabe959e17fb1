package com.evrivik.tools.scene.provider.android.db;

/**
 * Card subtype for a new express package; adds the time the notice was handled.
 */
public class ExpressCard extends Card {
    private long time;

    public ExpressCard() {
    }

    public void setTime(long time) {
        this.time = time;
    }
}
