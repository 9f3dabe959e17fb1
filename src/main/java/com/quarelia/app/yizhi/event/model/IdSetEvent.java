/*
 * Event holding a set of Long ids built from a list.
 */
package com.quarelia.app.yizhi.event.model;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 卡片ID变更事件
 */
public class IdSetEvent extends Event {

    private Set<Long> ids;

    public IdSetEvent(List<Long> ids) {
        // Duplicate ids collapse into one, and a null list leaves ids null.
        this.ids = ids == null ? null : new HashSet<>(ids);
    }

}
