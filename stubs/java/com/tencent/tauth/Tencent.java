// Stand-in for the QQ Connect SDK's com.tencent.tauth.Tencent (the SDK is not served; a plain stand-in
// that lets the code run). shareToQQ hands the share's title, summary and link to the QQ app through
// an ordinary ACTION_SEND when QQ is installed; otherwise it logs and reports a cancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.open.utils.Global;

public class Tencent {

    private static final String TAG = "Tencent";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        Global.setContext(context);
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    /** params: "title", "summary", "targetUrl" (and "imageLocalUrl", not sent by this stand-in). */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"title", "summary", "targetUrl"}) {
            String value = params.getString(key);
            if (!TextUtils.isEmpty(value)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(value);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, 0)) {
            if (QQ_PACKAGE.equals(info.activityInfo.packageName)) {
                intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                activity.startActivity(intent);
                if (listener != null) {
                    listener.onComplete(null);
                }
                return;
            }
        }
        Log.i(TAG, "QQ is not installed; share not sent");
        if (listener != null) {
            listener.onCancel();
        }
    }
}
