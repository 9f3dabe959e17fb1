// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeWebView (the library is not served): a
// WebView whose page can send messages to native handlers. The page calls
// window.WebViewJavascriptBridgeNative.send(data, callbackId) (the JavaScript interface this view
// adds); the message goes to the handler registered under a name or to the default handler, and the
// answer comes back through window.WebViewJavascriptBridge._handleMessageFromNative(json) when the
// page defines it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), "WebViewJavascriptBridgeNative");
    }

    /** The handler for messages that name no handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    private void dispatch(final String handlerName, final String data, final String callbackId) {
        BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                if (callbackId == null || callbackId.isEmpty()) {
                    return;
                }
                JSONObject message = new JSONObject();
                try {
                    message.put("responseId", callbackId);
                    message.put("responseData", responseData);
                } catch (JSONException e) {
                    return;
                }
                final String script = "javascript:window.WebViewJavascriptBridge && "
                        + "window.WebViewJavascriptBridge._handleMessageFromNative("
                        + JSONObject.quote(message.toString()) + ");";
                post(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl(script);
                    }
                });
            }
        });
    }

    private class NativeBridge {
        @JavascriptInterface
        public void send(String data, String callbackId) {
            callHandler(null, data, callbackId);
        }

        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }
    }
}
