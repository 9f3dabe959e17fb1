// Stand-in for the old Sina Weibo SDK's com.sina.weibo.sdk.api.WeiboMultiMessage (the SDK is not
// served): a message with text, image and media parts.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
