// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.DefaultHandler (the library is not served): the
// handler for messages sent without a handler name; it answers with a fixed acknowledgement.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
