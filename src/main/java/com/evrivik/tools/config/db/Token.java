/*
 * Plain data holder for one row of the TOKEN table: a numeric id plus token type, access token,
 * expiry, scope and public key, which TokenDao fills and reads field by field.
 */
package com.evrivik.tools.config.db;

public class Token {

    /**
     * Primitive, so it can never be null; TokenDao binds it on every insert and afterwards
     * overwrites it with the new row id.
     */
    private long id;
    private String tokenType;
    private String accessToken;
    /**
     * Boxed so that a NULL EXPIRES_IN column reads back as null instead of 0.
     */
    private Long expiresIn;
    private String scope;
    private String publicKey;

    public Token() {

    }

    public Token(long id) {
        this.id = id;
    }

    public Token(long id, String tokenType, String accessToken, Long expiresIn, String scope, String publicKey) {
        this.id = id;
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.scope = scope;
        this.publicKey = publicKey;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

}
