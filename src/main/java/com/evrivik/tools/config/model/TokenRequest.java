/*
 * Gson body of the config post: the last stored tag, the app version name and the request props,
 * serialized under tag, version and props. The props map is stored as passed in.
 */
package com.evrivik.tools.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Description: 拉取远程配置参数的请求参数
 */
public class TokenRequest {
    @SerializedName("tag")
    private String tag;

    @SerializedName("version")
    private String version;

    @SerializedName("props")
    private Map<String, String> props;

    public TokenRequest(String tag, String version, Map<String, String> props) {
        this.tag = tag;
        this.version = version;
        this.props = props;
    }

}
