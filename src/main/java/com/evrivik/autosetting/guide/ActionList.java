package com.evrivik.autosetting.guide;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of manual pages keyed by setting number 1 to 6, the same numbers used as queue flags.
 */
public class ActionList {
    private final SparseArray<List<PermissionItem>> items = new SparseArray<>(1);
    {
        initLists();
    }

    private void initLists() {
        items.put(1, new ArrayList<PermissionItem>());
        items.put(2, new ArrayList<PermissionItem>());
        items.put(3, new ArrayList<PermissionItem>());
        items.put(4, new ArrayList<PermissionItem>());
        items.put(5, new ArrayList<PermissionItem>());
        items.put(6, new ArrayList<PermissionItem>());
    }

    /**
     * Null for a group outside 1..6, so addItem throws for such a group. A null item is ignored.
     */
    public List<PermissionItem> getItems(int group) {
        return items.get(group);
    }

    public void addItem(int group, PermissionItem item) {
        if (item != null) {
            getItems(group).add(item);
        }
    }
}
