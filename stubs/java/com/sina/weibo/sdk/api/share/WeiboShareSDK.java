// Stand-in for the old Sina Weibo SDK's com.sina.weibo.sdk.api.share.WeiboShareSDK (the SDK is not
// served; a plain stand-in that lets the code run): the API it makes sees the Weibo app when its
// package is installed, takes the app's version code as its API level, and sends a request to the
// app as an ACTION_SEND carrying the message's text, page URL and image.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;

public class WeiboShareSDK {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static IWeiboShareAPI createWeiboAPI(final Context context, final String appKey) {
        return new IWeiboShareAPI() {
            private PackageInfo weibo() {
                try {
                    return context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }

            @Override
            public boolean isWeiboAppInstalled() {
                return weibo() != null;
            }

            @Override
            public boolean isWeiboAppSupportAPI() {
                return weibo() != null;
            }

            @Override
            public boolean registerApp() {
                return weibo() != null;
            }

            @Override
            public int getWeiboAppSupportAPI() {
                PackageInfo info = weibo();
                return info == null ? -1 : info.versionCode;
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request) {
                if (weibo() == null) {
                    Log.i("WeiboShareSDK", "Weibo is not installed; request " + request.transaction + " not sent");
                    return false;
                }
                BaseMediaObject media;
                ImageObject image = null;
                if (request instanceof SendMultiMessageToWeiboRequest) {
                    SendMultiMessageToWeiboRequest multi = (SendMultiMessageToWeiboRequest) request;
                    media = multi.multiMessage.mediaObject != null ? multi.multiMessage.mediaObject : multi.multiMessage.textObject;
                    image = multi.multiMessage.imageObject;
                } else {
                    media = ((SendMessageToWeiboRequest) request).message.mediaObject;
                }
                String text = media instanceof TextObject ? ((TextObject) media).text
                        : media instanceof WebpageObject ? ((WebpageObject) media).defaultText : media.title;
                Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text).putExtra(Intent.EXTRA_SUBJECT, media.title)
                        .putExtra("actionUrl", media.actionUrl);
                if (image != null) {
                    intent.putExtra("imageData", image.imageData);
                }
                activity.startActivity(intent);
                return true;
            }
        };
    }
}
