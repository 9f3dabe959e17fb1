/*
 * Receives push SDK callbacks, most of which only log. A transmitted message is acknowledged to
 * the SDK and then parsed as JSON to dispatch on its action field. A new client id is stored and
 * may lead to bindUserIfStale being called.
 */
package com.quarelia.app.yizhi.getui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evrivik.tools.user.UserManager;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GeTui 消息处理类
 */
public class GeTuiIntentService extends GTIntentService {

    private static final String TAG = "GeTuiIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.i(TAG, "onReceiveServicePid -> " + pid);
    }

    /**
     * 透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

        String appId = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // Feedback is sent before the payload is parsed, so the message is acknowledged even when
        // later handling fails.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.i(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.i(TAG, "onReceiveMessageData -> " + "appid = " + appId + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);

        //处理消息
        handleTransmitMessage(context, msg);

    }

    private void handleTransmitMessage(Context context, GTTransmitMessage message) {
        byte[] payload = message.getPayload();
        if (payload == null) {
            return;
        }

        // The bytes are decoded with the platform default charset, which on Android is UTF-8.
        String data = new String(payload);

        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException when the action key is missing, so such a payload
            // ends in the catch and is only logged, while an empty action returns quietly.
            String action = jsonObject.getString("action");
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // Only feedback_data_updated is dispatched, and any other action is ignored.
            switch (action) {
                case "feedback_data_updated":
                    handleFeedbackDataUpdated(context, jsonObject);
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            Log.w(TAG, "Exception", e);
        }
    }

    private void handleFeedbackDataUpdated(Context context, JSONObject jsonObject) throws JSONException {
    }

    /**
     * 获取到最新的Cid
     */
    @Override
    public void onReceiveClientId(Context context, String cid) {
        Log.i(TAG, "onReceiveClientId -> " + "cid = " + cid);
        // The cid is saved under getui_cid on every callback, before isCidChanged is checked, even
        // if the cid is the same as before.
        UserManager.getInstance(getApplicationContext()).saveValue("getui_cid", cid);

        if (UserManager.getInstance(getApplicationContext()).isCidChanged()) {
            UserManager.getInstance(getApplicationContext()).bindUserIfStale();
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.i(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.i(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }

}
