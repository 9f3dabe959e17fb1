package com.quarelia.app.yizhi.db.entity;

/**
 * Row of table BIFILTER (BIFilterDao, no primary key): a checksum of an analytics record already
 * reported. Field to column: sortOrder TYPE, label CHECKSUM, updatedAt TIMESTAMP.
 */
public class SortedLabel {
    private Integer sortOrder;
    private String label;
    private Long updatedAt;

    public SortedLabel() {
    }

    public SortedLabel(Integer sortOrder, String label, Long updatedAt) {
        this.sortOrder = sortOrder;
        this.label = label;
        this.updatedAt = updatedAt;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

}
