/*
 * Gson model of the token response using the snake_case names below. ConfigManager copies every
 * field into its stored Token and joins token type and access token into the Authorization header.
 */
package com.evrivik.tools.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 获取 AccessToken 的响应
 */
public class TokenResponse {
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    /**
     * A primitive, so it reads as 0 when the JSON omits the field.
     */
    @SerializedName("expires_in")
    private long expiresIn;

    @SerializedName("scope")
    private String scope;

    @SerializedName("public_key")
    private String publicKey;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
