// Stand-in for the QQ Connect SDK's com.tencent.tauth.IUiListener (the SDK is not served): the result
// of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onCancel();
}
