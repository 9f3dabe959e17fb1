// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeHandler (the library is not served): handles
// a message the page sends to native code.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
