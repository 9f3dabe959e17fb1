package com.quarelia.app.yizhi.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.quarelia.app.yizhi.proto.AccountProtos;

/**
 * SharedPreferences store for the signed-in account (yzid, token), the user's profile (nick name,
 * sign, icon) and the app's other settings.
 */
public class AccountPrefs {

    private static final String PREFS_NAME = "account_prefs";

    private static volatile AccountPrefs instance;

    private final SharedPreferences prefs;

    private AccountPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AccountPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountPrefs.class) {
                if (instance == null) {
                    instance = new AccountPrefs(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void saveLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Stores the account id and session token read back by AppDataManager.getYzid/getToken.
     */
    public void saveAccount(AccountProtos.AccountMessage account) {
        prefs.edit()
                .putLong("yzid", account.getYzid())
                .putString("token", account.getToken())
                .apply();
    }

    /**
     * Forgets the signed-in account: afterwards getYzid gives 0 and getToken "".
     */
    public void clearAccount() {
        prefs.edit().remove("yzid").remove("token").apply();
    }

    /**
     * Forgets the user's profile (nick name, sign and icon), so the defaults show again.
     */
    public void clearProfile() {
        prefs.edit().remove("nick_name").remove("personal_sign").remove("personal_icon").apply();
    }
}
