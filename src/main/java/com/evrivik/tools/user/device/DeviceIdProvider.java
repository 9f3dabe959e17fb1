/*
 * Provides one device id per app, cached in a process-wide singleton and mirrored into three
 * stores: system settings, a file on external storage and shared preferences. All three are keyed
 * by "DID_KEY_" plus the package name. getDeviceId returns the cached value, or else loads it from
 * the first store that has it or generates a new one, then writes it back to every store it can
 * reach so the stores converge. Each store access swallows its own errors, so a missing permission
 * or storage only skips that store.
 */
package com.evrivik.tools.user.device;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

public class DeviceIdProvider {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DeviceIdProvider instance;

    private Context context;
    private String prefsKey;
    private String deviceId;

    private DeviceIdProvider(Context context) {
        this.context = context;
        // Including the package name keeps ids of different apps apart in the shared settings
        // table and file.
        this.prefsKey = "DID_KEY_" + context.getPackageName();
    }

    public static DeviceIdProvider getInstance(Context context) {

        // Only the first caller's context is kept; later calls with another context get the same
        // instance.
        DeviceIdProvider singleton = instance;
        if (null == singleton) {
            synchronized (DeviceIdProvider.class) {
                singleton = instance;
                if (null == singleton) {
                    singleton = new DeviceIdProvider(context);
                    instance = singleton;
                }
            }
        }
        return singleton;
    }

    /**
     * synchronized so two concurrent first calls cannot each generate and store a different id.
     */
    public synchronized String getDeviceId() {

        if (isNotEmpty(this.deviceId)) {
            return this.deviceId;
        }

        String id = loadStoredId(this.prefsKey);
        if (isNotEmpty(id)) {
            this.deviceId = id;
        } else {
            this.deviceId = generateId();
        }

        // Saving also runs when the id was just loaded, which copies an id found only in
        // preferences into the file and settings as well.
        saveId(this.deviceId, this.prefsKey);
        return this.deviceId;
    }

    // Checks system settings first, then the external file, then shared preferences.
    private String loadStoredId(String key) {
        String id;
        try {
            if (TextUtils.isEmpty(id = readSettingsId(key))) {
                if (TextUtils.isEmpty(id = readFileId(key))) {
                    if (TextUtils.isEmpty(id = readPrefsId(key))) {
                        id = null;
                    }
                }
            }
        } catch (Throwable e) {
            // Any throwable yields "" rather than null; getDeviceId treats both as empty and
            // generates a new id.
            id = "";
        }
        return id;
    }

    private void saveId(String id, String key) {

        try {
            // Order is preferences, file, settings; each step catches its own errors, so one
            // failure does not stop the next.
            if (!TextUtils.isEmpty(id)) {
                saveToPrefs(key, id);
                saveToFile(key, id);
                saveToSettings(key, id);
            }
        } catch (Throwable e) {
        }
    }

    private void saveToSettings(String key, String id) {

        try {
            // Without this permission the settings copy is skipped silently.
            if (new PermissionChecker(this.context).hasPermission("android.permission.WRITE_SETTINGS")) {
                Settings.System.putString(this.context.getContentResolver(), key, id);
            }
        } catch (Throwable e) {
        }
    }

    private void saveToFile(String key, String id) {

        try {
            if (new PermissionChecker(this.context).hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                    && StorageUtils.isExternalStorageWritable()) {

                String path = Environment.getExternalStorageDirectory()
                        + File.separator
                        + ".GzdConfig"
                        + File.separator
                        + "gzdid.db";

                // The existing map is read first so that entries under other keys survive, since
                // write rewrites the whole file.
                HashMap<String, String> map = KeyValueFile.readMap(path, "UTF-8");
                map.put(key, id);
                KeyValueFile.write(path, map);
            }
        } catch (Throwable e) {
        }
    }

    private void saveToPrefs(String key, String id) {

        try {
            this.context.getSharedPreferences("gzdid_sp", Context.MODE_PRIVATE)
                    .edit()
                    .putString(key, id)
                    .apply();
        } catch (Throwable e) {
        }
    }

    private String readSettingsId(String key) {

        String id = "";
        try {
            // Settings.System.getString returns null for a missing key, which loadStoredId treats
            // as empty.
            id = Settings.System.getString(this.context.getContentResolver(), key);
        } catch (Throwable e) { }
        return id;
    }

    private String readFileId(String key) {

        String id = "";
        try {
            if (new PermissionChecker(this.context).hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                if (StorageUtils.isExternalStorageReadable()) {

                    String path = Environment.getExternalStorageDirectory()
                            + File.separator
                            + ".GzdConfig"
                            + File.separator
                            + "gzdid.db";

                    // get returns null when the key is absent, including when readMap found no
                    // file and returned an empty map.
                    id = KeyValueFile.readMap(path, "UTF-8").get(key);
                }
            }
        } catch (Throwable e) { }
        return id;
    }

    private String readPrefsId(String key) {

        String id = "";
        try {
            id = this.context.getSharedPreferences("gzdid_sp", Context.MODE_PRIVATE).getString(key, "");
        } catch (Throwable e) {
        }
        return id;
    }

    private boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    private String generateId() {
        // The digest of the concatenated identifiers is followed by a random UUID, so two calls on
        // one device give different ids; a stable id therefore depends on the stores.
        return CodecUtils.digest(
                this.context.getPackageName()
                + DeviceUtils.getImei(this.context)
                + DeviceUtils.getAndroidId(this.context)
                + DeviceUtils.getMacAddress(this.context)
                + DeviceUtils.getSerialNumber(this.context)
            ) + "-"
            + UUID.randomUUID().toString();
    }
}
