// Stand-in for the old Sina Weibo SDK's com.sina.weibo.sdk.api.share.BaseRequest (the SDK is not
// served): a request to the Weibo app.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
