/*
 * Gson model for a config response: a tag that ConfigManager stores and sends back next time, and
 * a list of key, value and integer type items, each saved as one Config row.
 */
package com.evrivik.tools.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 读取远程配置参数的响应
 */
public class ConfigResponse {
    @SerializedName("tag")
    private String tag;

    @SerializedName("items")
    private List<ConfigItem> items;

    public String getTag() {
        return tag;
    }

    public List<ConfigItem> getItems() {
        return items;
    }

    public static class ConfigItem {
        @SerializedName("key")
        private String key;

        @SerializedName("value")
        private String value;

        /**
         * A primitive, so it stays 0 when the JSON omits the field.
         */
        @SerializedName("type")
        private int type;


        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public int getType() {
            return type;
        }
    }
}
