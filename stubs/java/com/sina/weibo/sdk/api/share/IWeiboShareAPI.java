// Stand-in for the old Sina Weibo SDK's com.sina.weibo.sdk.api.share.IWeiboShareAPI (the SDK is not
// served): the share API of the Weibo app.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {
    boolean isWeiboAppInstalled();

    boolean isWeiboAppSupportAPI();

    boolean registerApp();

    int getWeiboAppSupportAPI();

    boolean sendRequest(Activity activity, BaseRequest request);
}
