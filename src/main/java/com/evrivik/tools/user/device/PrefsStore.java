package com.evrivik.tools.user.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user library's key-value store (SharedPreferences "user_prefs"): app, device and push
 * fields, plus the push client id last bound on the server and when.
 */
public class PrefsStore {

    private static volatile PrefsStore instance;
    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * "" for a missing key.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * 0 for a missing key.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getBoundCid() {
        return prefs.getString("bound_cid", "");
    }

    public void setBoundCid(String cid) {
        prefs.edit().putString("bound_cid", cid).apply();
    }

    public long getLastBindTime() {
        return prefs.getLong("last_bind_time", 0L);
    }

    public void setLastBindTime(long time) {
        prefs.edit().putLong("last_bind_time", time).apply();
    }
}
