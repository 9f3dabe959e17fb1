/*
 * Unchecked error carrying a server result code alongside its message.
 */
package com.evrivik.tools.net.error;

public class ApiException extends RuntimeException {
    private int code = 0;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
