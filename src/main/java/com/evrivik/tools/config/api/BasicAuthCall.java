/*
 * Builds the Basic Authorization value when ConfigApi.fetchToken is subscribed. The credentials
 * string is Base64-encoded without line breaks, since a wrapped value would split the header, and
 * prefixed with "Basic ".
 */
package com.evrivik.tools.config.api;

import android.util.Base64;

/**
 * Description: 生成 Basic 认证请求头
 */
class BasicAuthCall extends ConfigApi.DeferredCall<String> {
    final ConfigApi outer;

    final String credentials;

    BasicAuthCall(ConfigApi outer, String credentials) {
        outer.super();
        this.outer = outer;
        this.credentials = credentials;
    }

    @Override
    String compute() {
        return buildBasicHeader();
    }

    String buildBasicHeader() {
        return "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
    }

}
