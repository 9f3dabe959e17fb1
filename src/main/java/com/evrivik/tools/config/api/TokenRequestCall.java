/*
 * Builds the config request body from tag, version and props when ConfigApi.fetchConfigs is
 * subscribed. DeferredCall is an inner class of ConfigApi, so the constructor binds it to the
 * given ConfigApi with outer.super().
 */
package com.evrivik.tools.config.api;

import com.evrivik.tools.config.model.TokenRequest;

import java.util.Map;

/**
 * Description: 生成拉取配置的请求体
 */
class TokenRequestCall extends ConfigApi.DeferredCall<TokenRequest> {
    final ConfigApi outer;

    final String tag;

    final Map props;

    final String version;

    TokenRequestCall(ConfigApi outer, String tag, String version, Map props) {
        outer.super();
        this.outer = outer;
        this.tag = tag;
        this.version = version;
        this.props = props;
    }

    @Override
    TokenRequest compute() {
        return buildRequest();
    }

    TokenRequest buildRequest() {
        return new TokenRequest(tag, version, props);
    }

}
