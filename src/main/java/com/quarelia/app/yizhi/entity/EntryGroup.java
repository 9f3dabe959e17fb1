/*
 * Bundles a named list of ListConfig items with a pinned flag, so that groups can be sorted by
 * pinning and compared by value. Ordering looks only at the pinned flag. Equality and hashing use
 * the name, the items and the flag together, so two unequal groups can still compare as 0.
 */
package com.quarelia.app.yizhi.entity;

import com.quarelia.app.yizhi.db.entity.ListConfig;

import java.util.List;

public class EntryGroup implements Comparable {

    private String name;
    private List<ListConfig> items;
    private boolean pinned;

    @Override
    public int compareTo(Object o) {
        EntryGroup ge = (EntryGroup) o;
        return comparePinned(ge);
    }

    public EntryGroup(String name, List<ListConfig> items, boolean pinned) {
        this.name = name;
        this.items = items;
        this.pinned = pinned;
    }

    public String getName() {
        return name;
    }

    public List<ListConfig> getItems() {
        return items;
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * Returns 1 when only this group is pinned and -1 when only the other is. For example, pinned
     * against unpinned gives 1, so an ascending sort puts unpinned groups first, and a stable sort
     * keeps groups with the same flag in their given order.
     */
    public int comparePinned(EntryGroup other) {
        if (pinned && other.pinned) {
            return 0;
        } else if (pinned && !other.pinned) {
            return 1;
        } else if (!pinned && other.pinned) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Both name and items are dereferenced directly, so both must be non-null. The items are
        // compared element by element through List.equals.
        EntryGroup that = (EntryGroup) o;

        if (pinned != that.pinned) return false;
        if (!name.equals(that.name)) return false;
        return items.equals(that.items);

    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + items.hashCode();
        result = 31 * result + (pinned ? 1 : 0);
        return result;
    }
}
