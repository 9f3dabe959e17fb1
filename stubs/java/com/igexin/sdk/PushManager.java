// Stand-in for GeTui push's com.igexin.sdk.PushManager (the SDK is not served; no push server is
// reached). initialize() makes a client id once and keeps it in SharedPreferences; the registered
// GTIntentService is started with that id (onReceiveClientId) when it is new, and told its pid and
// that it is online. sendFeedbackMessage records nothing beyond a log line.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final String PREFS = "getui_push_stand_in";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_DELIVERED = "client_id_delivered";
    private static final String VERSION = "stand-in-1.0";

    private static PushManager instance;

    private Context appContext;
    private Class<? extends GTIntentService> serviceClass;
    private boolean initialized;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /** Starts the push client: makes the client id on first use. */
    public synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences prefs = prefs(appContext);
        if (TextUtils.isEmpty(prefs.getString(KEY_CLIENT_ID, null))) {
            String clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).putBoolean(KEY_DELIVERED, false).apply();
        }
        initialized = true;
        deliver();
    }

    /** Names the service that receives the push events. */
    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        appContext = context.getApplicationContext();
        serviceClass = userIntentService;
        deliver();
    }

    private void deliver() {
        if (!initialized || serviceClass == null) {
            return;
        }
        SharedPreferences prefs = prefs(appContext);
        send(GTIntentService.ACTION_PID, Process.myPid());
        if (!prefs.getBoolean(KEY_DELIVERED, false)) {
            send(GTIntentService.ACTION_CLIENT_ID, prefs.getString(KEY_CLIENT_ID, null));
            prefs.edit().putBoolean(KEY_DELIVERED, true).apply();
        }
        send(GTIntentService.ACTION_ONLINE_STATE, true);
    }

    private void send(int action, Object value) {
        Intent intent = new Intent(appContext, serviceClass).putExtra(GTIntentService.EXTRA_ACTION, action);
        if (value instanceof Integer) {
            intent.putExtra(GTIntentService.EXTRA_VALUE, (Integer) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(GTIntentService.EXTRA_VALUE, (Boolean) value);
        } else {
            intent.putExtra(GTIntentService.EXTRA_VALUE, (String) value);
        }
        try {
            appContext.startService(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot start " + serviceClass.getName(), e);
        }
    }

    /** The client id, or null before initialize() has made one. */
    public String getClientid(Context context) {
        return prefs(context.getApplicationContext()).getString(KEY_CLIENT_ID, null);
    }

    public String getVersion(Context context) {
        return VERSION;
    }

    /** Acknowledges a pass-through message; false when ids are missing or the client is not started. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        if (TextUtils.isEmpty(taskid) || TextUtils.isEmpty(messageid) || getClientid(context) == null) {
            return false;
        }
        Log.i(TAG, "feedback " + actionid + " for task " + taskid + ", message " + messageid);
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
