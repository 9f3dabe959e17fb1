// Stand-in for the old Sina Weibo SDK's com.sina.weibo.sdk.api.share.WeiboShareSDK (the SDK is not
// served; a plain stand-in that lets the code run): the API it makes reports the Weibo app as not
// installed, so nothing is ever sent.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean isWeiboAppInstalled() {
                return false;
            }

            @Override
            public boolean isWeiboAppSupportAPI() {
                return false;
            }

            @Override
            public boolean registerApp() {
                return false;
            }

            @Override
            public int getWeiboAppSupportAPI() {
                return -1;
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request) {
                Log.i("WeiboShareSDK", "Weibo is not installed; request " + request.transaction + " not sent");
                return false;
            }
        };
    }
}
