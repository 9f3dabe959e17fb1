package com.quarelia.app.yizhi.db.entity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of table LABEL_RECORD (LabelRecordDao), one per label of a label group. Field to column, with
 * the other accessor names callers use for the same field: rowId _id, groupName GROUP_NAME
 * (setLabelName), sortOrder GROUP_TYPE (get/setOrderId, setLabelId), query LABEL_NAME
 * (get/setName, setAppIdentify), rawItems LABEL_TAGS (setTags, setKeys; a JSON list that getItemList
 * and getTags return parsed), defaultValue COVER_IMG_URL (get/setDescription), expanded
 * IS_MULTI_SELECT (is/setGroupSelected, setPopup). selected is the user's choice in the label
 * lists and is not stored.
 */
public class ListConfig {
    private Long rowId;
    private String groupName;
    private int sortOrder;
    private String query;
    private String rawItems;
    private String defaultValue;
    private boolean expanded;
    /** Whether the user picked this label; not stored. */
    private transient boolean selected;

    public ListConfig() {
    }

    public ListConfig(Long rowId, String groupName, int sortOrder, String query, String rawItems, String defaultValue, boolean expanded) {
        this.rowId = rowId;
        this.groupName = groupName;
        this.sortOrder = sortOrder;
        this.query = query;
        this.rawItems = rawItems;
        this.defaultValue = defaultValue;
        this.expanded = expanded;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLabelName(String groupName) {
        this.groupName = groupName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getOrderId() {
        return sortOrder;
    }

    public void setOrderId(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setLabelId(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getName() {
        return query;
    }

    public void setName(String query) {
        this.query = query;
    }

    public void setAppIdentify(String query) {
        this.query = query;
    }

    public String getRawItems() {
        return rawItems;
    }

    public void setRawItems(String rawItems) {
        this.rawItems = rawItems;
    }

    public void setTags(String rawItems) {
        this.rawItems = rawItems;
    }

    public void setKeys(String rawItems) {
        this.rawItems = rawItems;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDescription() {
        return defaultValue;
    }

    public void setDescription(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isGroupSelected() {
        return expanded;
    }

    public void setGroupSelected(boolean expanded) {
        this.expanded = expanded;
    }

    public void setPopup(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHidden() {
        return selected;
    }

    public void setHidden(boolean selected) {
        this.selected = selected;
    }

    /** The LABEL_TAGS JSON list parsed; empty when it is unset or not a JSON list. */
    public List<String> getItemList() {
        List<String> items = new ArrayList<>();
        if (rawItems == null || rawItems.isEmpty()) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(rawItems);
            for (int i = 0; i < array.length(); i++) {
                items.add(array.getString(i));
            }
        } catch (JSONException e) {
            items.clear();
        }
        return items;
    }

    public List<String> getTags() {
        return getItemList();
    }

}
