// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.CallBackFunction (the library is not served):
// how a handler answers the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
