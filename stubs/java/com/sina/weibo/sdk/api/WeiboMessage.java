// Stand-in for the old Sina Weibo SDK's com.sina.weibo.sdk.api.WeiboMessage (the SDK is not served): a
// message with one media object.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
