/*
 * Holds one reported event: its type, target app and activity, label, category, start and end
 * times, tag, value, note and a success flag. Equality compares every field except success through
 * fieldEquals overloads chosen by each field's declared type. hashCode sums the hashes of the same
 * twelve fields, so equal events hash alike.
 */
package com.quarelia.app.yizhi.db.entity;

import android.text.TextUtils;

public class ReportEvent {
    private Long id;

    /**
     * Boxed, so it can be null; fieldEquals and hashCode treat null as a value of its own.
     */
    private Integer type;

    // 动作目标app packageName
    private String packageName;

    private String appName;

    // 动作目标ActivityName
    private String className;

    private String label;

    // 事件分类
    private String category;

    // 事件触发时间
    private Long startTime;

    //事件结束时间
    private Long endTime;

    //事件tag
    private String tag;

    //事件值
    private String value;

    private String note;

    /**
     * Left out of equals and hashCode, so two events that differ only here are equal.
     */
    private boolean success;

    public ReportEvent(Long id, Integer type, String packageName, String appName, String
            className, String label, String category, Long startTime, Long endTime, String
            tag, String value, String note, boolean success) {
        this.id = id;
        this.type = type;
        this.packageName = packageName;
        this.appName = appName;
        this.className = className;
        this.label = label;
        this.category = category;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tag = tag;
        this.value = value;
        this.note = note;
        this.success = success;
    }

    public ReportEvent(){

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Every field comparison is computed before the results are combined, so all twelve run even
     * after a mismatch. The result is true only when the other object has exactly this class and
     * every field matches under fieldEquals.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj != null && obj.getClass() == this.getClass()) {
            ReportEvent tmpObj = (ReportEvent) obj;
            boolean eId = fieldEquals(this.id, tmpObj.id);
            boolean eType = fieldEquals(this.type, tmpObj.type);
            boolean ePackageName = fieldEquals(this.packageName, tmpObj.packageName);
            boolean eAppName = fieldEquals(this.appName, tmpObj.appName);
            boolean eClassName = fieldEquals(this.className, tmpObj.className);
            boolean eLabel = fieldEquals(this.label, tmpObj.label);
            boolean eCategory = fieldEquals(this.category, tmpObj.category);
            boolean eStartTime = fieldEquals(this.startTime, tmpObj.startTime);
            boolean eEndTime = fieldEquals(this.endTime, tmpObj.endTime);
            boolean eTag = fieldEquals(this.tag, tmpObj.tag);
            boolean eValue = fieldEquals(this.value, tmpObj.value);
            boolean eNote = fieldEquals(this.note, tmpObj.note);
            result = eId
                    && eType
                    && ePackageName
                    && eAppName
                    && eClassName
                    && eLabel
                    && eCategory
                    && eStartTime
                    && eEndTime
                    && eTag
                    && eValue
                    && eNote;
        }

        return result;
    }

    /**
     * Adds the field hashes instead of mixing them, so the sum ignores which field holds a value:
     * id 5 and type 3 with all else null gives 5 + 3 = 8, the same as id 3 and type 5. Null fields
     * add 0.
     */
    @Override
    public int hashCode() {
        return (id != null ? id.hashCode() : 0)
                + (type != null ? type.hashCode() : 0)
                + (packageName != null ? packageName.hashCode() : 0)
                + (appName != null ? appName.hashCode() : 0)
                + (className != null ? className.hashCode() : 0)
                + (label != null ? label.hashCode() : 0)
                + (category != null ? category.hashCode() : 0)
                + (startTime != null ? startTime.hashCode() : 0)
                + (endTime != null ? endTime.hashCode() : 0)
                + (tag != null ? tag.hashCode() : 0)
                + (value != null ? value.hashCode() : 0)
                + (note != null ? note.hashCode() : 0);
    }

    /**
     * When origField is null or empty by TextUtils.isEmpty, equality falls back to reference
     * comparison: null matches only null, and an empty origField matches only the very same String
     * object. A non-empty origField uses String.equals, which is false for a null tmpField. The
     * test is one-way, so a null origField against an empty tmpField is false, and so is the
     * reverse.
     */
    private boolean fieldEquals(String origField, String tmpField) {
        return TextUtils.isEmpty(origField) ? origField == tmpField
                : origField.equals(tmpField);
    }

    /**
     * A null origField equals only a null tmpField; otherwise Integer.equals compares values, so
     * two separately boxed 1000s still match where == would not.
     */
    private boolean fieldEquals(Integer origField, Integer tmpField) {
        return origField == null ? origField == tmpField : origField.equals(tmpField);
    }

    /**
     * Same rule for Long fields: null matches only null, and non-null values compare by value with
     * Long.equals.
     */
    private boolean fieldEquals(Long origField, Long tmpField) {
        return origField == null ? origField == tmpField : origField.equals(tmpField);
    }
}
