/*
 * Abstract base type for everything RxEventBus posts and filters by subclass.
 */
package com.quarelia.app.yizhi.event.model;

public abstract class Event {


    @Override
    public String toString() {
        return "Event{" +
                "}";
    }
}
