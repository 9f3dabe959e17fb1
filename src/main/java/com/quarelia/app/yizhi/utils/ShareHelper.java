/*
 * Sends an Article, plain text or a Bitmap to WeChat, QQ or Weibo. Article shares go through each
 * service's SDK, built from the article's URL, title and description with the launcher share icon
 * as the image. Text and image shares to QQ and Weibo, and image shares to WeChat, instead fire an
 * ACTION_SEND intent pinned to an activity inside the target app. Missing apps and failures are
 * reported through the shared ToastHelper toast rather than thrown, and the methods that hand off
 * to the QQ or Weibo SDK cast the Context to Activity.
 */
package com.quarelia.app.yizhi.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.entity.Article;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.List;

public class ShareHelper {

    /**
     * Keys the SDK factories below are built with: the WeChat id for createWXAPI and registerApp,
     * the QQ id for Tencent.createInstance, and the Weibo key for createWeiboAPI.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

    /**
     * 分享网页到微信
     */
    public static void shareWeChatWebpage(Context context, int scene, Article article) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);

        //注册微信
        api.registerApp(WECHAT_APP_ID);

        // Each WeChat method builds and registers a fresh IWXAPI before this check; when WeChat is
        // missing, only a toast appears and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastHelper.getInstance(context).showToast(R.string.wexin_not_installed);
            return;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = article.getUrl();
        // The thumbnail is decoded from the launcher share icon on every call, not taken from the
        // article.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_share);

        WXMediaMessage webPageMessage = new WXMediaMessage(webPage);
        webPageMessage.title = article.getTitle();
        webPageMessage.description = article.getDescription();
        webPageMessage.setThumbImage(thumb);

        SendMessageToWX.Req webPageRequest = new SendMessageToWX.Req();
        // The current time in milliseconds, as text, identifies the request, and scene picks the
        // WeChat target, for example WXSceneTimeline for the timeline.
        webPageRequest.transaction = String.valueOf(System.currentTimeMillis());
        webPageRequest.message = webPageMessage;
        webPageRequest.scene = scene;

        api.sendReq(webPageRequest);
    }

    public static void shareWeChatText(Context context, int scene, String text) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);

        //注册微信
        api.registerApp(WECHAT_APP_ID);

        if (!api.isWXAppInstalled()) {
            ToastHelper.getInstance(context).showToast(R.string.wexin_not_installed);
            return;
        }

        //初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The shared text also serves as the message description.
        msg.description = text;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    public static void shareWeChatImage(Context context, int scene, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);

        //注册微信
        api.registerApp(WECHAT_APP_ID);

        if (!api.isWXAppInstalled()) {
            ToastHelper.getInstance(context).showToast(R.string.wexin_not_installed);
            return;
        }

        try {
            // insertImage writes the bitmap into the device's media store and yields its content
            // URI as a string. Any exception from here through startActivity, such as no activity
            // matching the pinned component, is caught and shown as share_error.
            android.net.Uri uri = android.net.Uri.parse(MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), bitmap, null, null));
            Intent it = new Intent();

            it.setAction(Intent.ACTION_SEND);
            it.putExtra(Intent.EXTRA_STREAM, uri);
            it.setType("image/*");
            // NEW_TASK lets a non-Activity context start the share screen, and CLEAR_TASK clears
            // any task already holding it.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Images bypass the SDK: the timeline scene opens WeChat's timeline share screen
            // directly, and every other scene opens its chat share screen.
            if (scene == SendMessageToWX.Req.WXSceneTimeline) {
                it.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui" +
                        ".tools.ShareToTimeLineUI"));
            } else {
                it.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui" +
                        ".tools.ShareImgUI"));
            }

            context.startActivity(it);
        } catch (Exception e) {
            ToastHelper.getInstance(context).showToast(R.string.share_error);
        }
    }

    public static void shareToQq(Context context, Article article) {
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, context);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("targetUrl",  article.getUrl());
        params.putString("title", article.getTitle());
        params.putString("summary",  article.getDescription());
        // The image goes as a local file path from BitmapUtils.saveShareLogoToFile.
        params.putString("imageLocalUrl", BitmapUtils.saveShareLogoToFile(context));
        // With a null listener, no result of the share reaches this code, and the cast needs an
        // Activity context or it throws outside any catch.
        tencent.shareToQQ((Activity) context, params, null);
    }

    public static void shareTextToQq(Context context, String text) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Only an activity in the QQ package is accepted, and pinning the first match as the
            // component means no chooser appears.
            ResolveInfo resolveInfo = findResolveInfo(context, intent, "com.tencent.mobileqq");
            if (resolveInfo != null) {
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name));
                context.startActivity(intent);
            } else {
                ToastHelper.getInstance(context).showToast(R.string.qq_not_installed);
            }
        } catch (Exception e) {
            ToastHelper.getInstance(context).showToast(R.string.share_error);
        }
    }

    public static void shareImageToQq(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            android.net.Uri uri = android.net.Uri.parse(MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), bitmap, null, null));
            Intent it = new Intent();

            it.setAction(Intent.ACTION_SEND);
            it.putExtra(Intent.EXTRA_STREAM, uri);
            it.setType("image/*");
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Same media-store step as shareWeChatImage, but the QQ activity is found at runtime
            // rather than named.
            ResolveInfo resolveInfo = findResolveInfo(context, it, "com.tencent.mobileqq");
            if (resolveInfo != null) {
                it.setComponent(new ComponentName(resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name));
                context.startActivity(it);
            } else {
                ToastHelper.getInstance(context).showToast(R.string.qq_not_installed);
            }
        } catch (Exception e) {
            ToastHelper.getInstance(context).showToast(R.string.share_error);
        }
    }

    /**
     * 获取新浪微博分享接口，未安装或不支持时返回null
     */
    public static IWeiboShareAPI getWeiboApi(Context context) {
        // Install and API-support failures share one toast and a refused registration gets
        // another; in every failure the caller receives null and must stop.
        IWeiboShareAPI api = WeiboShareSDK.createWeiboAPI(context, WEIBO_APP_KEY);

        if (!api.isWeiboAppInstalled() || !api.isWeiboAppSupportAPI()) {
            ToastHelper.getInstance(context).showToast(R.string.sina_weibo_not_installed);
            return null;
        }

        if (!api.registerApp()) {
            ToastHelper.getInstance(context).showToast(R.string.sina_weibo_api_not_support);
            return null;
        }

        return api;
    }

    public static void shareToWeibo(Context context, Article article) {
        IWeiboShareAPI api = getWeiboApi(context);
        // getWeiboApi has already shown the reason by the time null arrives here.
        if (api == null) {
            return;
        }

        // If the value from getWeiboAppSupportAPI() is 10351 or higher the webpage share is used; below that, plain
        // text built from title, description and URL is sent.
        if (api.getWeiboAppSupportAPI() >= 10351) {
            shareWeiboWebpage(context, api, article);
        } else {
            shareWeiboText(context, api, article);
        }
    }

    public static void shareWeiboWebpage(Context context, IWeiboShareAPI api,  Article article) {
        final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // One decoded icon serves as both the attached image and the webpage thumbnail.
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_share);
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        weiboMessage.imageObject = imageObject;

        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID identifies this webpage object.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.setThumbImage(bitmap);
        mediaObject.title = article.getTitle();
        mediaObject.description = article.getDescription();
        mediaObject.actionUrl = article.getUrl();
        // Fallback text joins title, description and URL with no separator: title T, description D
        // and URL U give TDU.
        mediaObject.defaultText = article.getTitle() + article.getDescription() + article.getUrl();
        weiboMessage.mediaObject = mediaObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        api.sendRequest((Activity) context, request);
    }

    public static void shareWeiboText(Context context, IWeiboShareAPI api, Article article) {
        WeiboMessage weiboMessage = new WeiboMessage();
        TextObject textObject = new TextObject();
        // Same concatenation as the webpage default text, sent here as the whole message.
        textObject.text = article.getTitle() + article.getDescription() + article.getUrl();
        weiboMessage.mediaObject = textObject;

        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        api.sendRequest((Activity) context, request);
    }

    public static void shareTextToWeibo(Context context, String text) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // If Weibo has no activity that accepts plain text, the not-installed toast appears
            // even though Weibo is present.
            ResolveInfo resolveInfo = findResolveInfo(context, intent, "com.sina.weibo");
            if (resolveInfo != null) {
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name));
                context.startActivity(intent);
            } else {
                ToastHelper.getInstance(context).showToast(R.string.sina_weibo_not_installed);
            }
        } catch (Exception e) {
            ToastHelper.getInstance(context).showToast(R.string.share_error);
        }
    }

    public static void shareImageToWeibo(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            android.net.Uri uri = android.net.Uri.parse(MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), bitmap, null, null));
            Intent it = new Intent();

            it.setAction(Intent.ACTION_SEND);
            it.putExtra(Intent.EXTRA_STREAM, uri);
            it.setType("image/*");
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Same media-store and component-pinning path as shareImageToQq, aimed at the Weibo
            // package.
            ResolveInfo resolveInfo = findResolveInfo(context, it, "com.sina.weibo");
            if (resolveInfo != null) {
                it.setComponent(new ComponentName(resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name));
                context.startActivity(it);
            } else {
                ToastHelper.getInstance(context).showToast(R.string.sina_weibo_not_installed);
            }
        } catch (Exception e) {
            ToastHelper.getInstance(context).showToast(R.string.share_error);
        }
    }

    private static ResolveInfo findResolveInfo(Context context, Intent intent, String pkgName) {
        PackageManager pm = context.getPackageManager();
        // Flags 0 lists every activity able to take the intent. The loop returns the first whose
        // package equals pkgName, using TextUtils.equals so a null name compares without error, or
        // null when none does, including an empty list.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        for (int i = 0; i < activities.size(); ++i) {
            if (TextUtils.equals(activities.get(i).activityInfo.packageName, pkgName)) {
                return activities.get(i);
            }
        }
        return null;
    }
}
