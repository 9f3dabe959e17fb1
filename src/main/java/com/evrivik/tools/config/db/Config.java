/*
 * Plain data holder for one stored setting: a string key, a string value and an optional integer
 * type, which ConfigDao copies column by column to and from the CONFIG table.
 */
package com.evrivik.tools.config.db;

public class Config {

    /**
     * ConfigDao uses this as the primary key, and its KEY column is declared NOT NULL.
     */
    private String key;
    private String value;
    private Integer type;

    public Config(){}

    public Config(String key) {
        this.key = key;
    }

    public Config(String key, String value, Integer type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
