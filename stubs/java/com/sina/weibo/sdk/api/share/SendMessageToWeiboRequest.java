// Stand-in for the old Sina Weibo SDK's com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest (the SDK
// is not served).
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {
    public WeiboMessage message;
}
