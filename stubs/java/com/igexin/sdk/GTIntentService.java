// Stand-in for GeTui push's com.igexin.sdk.GTIntentService (the SDK is not served): the app's push
// receiver, an IntentService. PushManager starts it with one event per intent (a new client id, a
// pass-through message, online state, command result, service pid); onHandleIntent calls the
// matching callback.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    static final String EXTRA_ACTION = "com.igexin.sdk.action";
    static final String EXTRA_VALUE = "com.igexin.sdk.value";
    static final int ACTION_PID = 1;
    static final int ACTION_CLIENT_ID = 2;
    static final int ACTION_MESSAGE_DATA = 3;
    static final int ACTION_ONLINE_STATE = 4;
    static final int ACTION_COMMAND_RESULT = 5;

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Context context = getApplicationContext();
        switch (intent.getIntExtra(EXTRA_ACTION, 0)) {
            case ACTION_PID:
                onReceiveServicePid(context, intent.getIntExtra(EXTRA_VALUE, 0));
                break;
            case ACTION_CLIENT_ID:
                onReceiveClientId(context, intent.getStringExtra(EXTRA_VALUE));
                break;
            case ACTION_MESSAGE_DATA:
                onReceiveMessageData(context, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_VALUE));
                break;
            case ACTION_ONLINE_STATE:
                onReceiveOnlineState(context, intent.getBooleanExtra(EXTRA_VALUE, false));
                break;
            case ACTION_COMMAND_RESULT:
                onReceiveCommandResult(context, (GTCmdMessage) intent.getSerializableExtra(EXTRA_VALUE));
                break;
            default:
                break;
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
