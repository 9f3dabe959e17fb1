package com.evrivik.tools.scene.provider.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over one private SharedPreferences file.
 */
class PreferenceStore {
    private SharedPreferences preferences;

    private PreferenceStore() {
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        // Every call builds a new wrapper; all of them share the same underlying preferences file.
        PreferenceStore store = new PreferenceStore();
        store.init(context);
        return store;
    }

    private void init(Context context) {
        preferences = context.getSharedPreferences("evrivik_scene_provider_pref", Context.MODE_PRIVATE);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        // apply writes asynchronously, so a crash right after can lose the value, but reads in
        // this process see it at once.
        editor.apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }
}
