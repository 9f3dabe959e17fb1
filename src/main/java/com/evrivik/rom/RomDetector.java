package com.evrivik.rom;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.evrivik.accessibility.BuildProp;

import java.io.IOException;
import java.util.Locale;

/**
 * Tells the vendor ROM from the system build properties. Every check reads build.prop through
 * BuildProp; when it cannot be read, the property counts as absent and the checks answer false.
 */
public class RomDetector {

    private static final String TAG = "RomDetector";

    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_FLYME_PUBLISHED = "ro.flyme.published";
    private static final String KEY_DISPLAY_ID = "ro.build.display.id";
    private static final String KEY_YUNOS_VERSION = "ro.yunos.version";
    private static final String KEY_OPPO_VERSION = "ro.build.version.opporom";
    private static final String KEY_VIVO_VERSION = "ro.vivo.os.version";
    private static final String KEY_UI_VERSION = "ro.build.uiversion";
    private static final String KEY_ONEPLUS_ROM_VERSION = "ro.rom.version";
    private static final String KEY_ZUI_VERSION = "ro.com.zui.version";

    /**
     * The value of key in build.prop, or null when it is missing or the file cannot be read.
     */
    private static String getProperty(String key) {
        try {
            return BuildProp.getInstance().getProperty(key, null);
        } catch (IOException e) {
            Log.w(TAG, "read build.prop failed", e);
            return null;
        }
    }

    private static boolean hasProperty(String key) {
        return !TextUtils.isEmpty(getProperty(key));
    }

    public static boolean isMiui() {
        return hasProperty(KEY_MIUI_VERSION_CODE) || hasProperty(KEY_MIUI_VERSION_NAME)
                || hasProperty(KEY_MIUI_INTERNAL_STORAGE);
    }

    /**
     * MIUI version name such as "V5" or "V8", or null off MIUI.
     */
    public static String getMiuiVersionName() {
        return getProperty(KEY_MIUI_VERSION_NAME);
    }

    public static boolean isEmui() {
        return hasProperty(KEY_EMUI_VERSION) || hasProperty(KEY_EMUI_API_LEVEL);
    }

    /**
     * EMUI version such as "EmotionUI_4.1", or null off EMUI.
     */
    public static String getEmuiVersion() {
        return getProperty(KEY_EMUI_VERSION);
    }

    /**
     * Flyme either sets its own property or names itself in the display id, e.g. "Flyme 6.1.0.0A".
     */
    public static boolean isFlyme() {
        if (hasProperty(KEY_FLYME_PUBLISHED)) {
            return true;
        }
        String display = getProperty(KEY_DISPLAY_ID);
        if (display == null) {
            display = Build.DISPLAY;
        }
        return display != null && display.toLowerCase(Locale.US).contains("flyme");
    }

    public static boolean isYunos() {
        return hasProperty(KEY_YUNOS_VERSION);
    }

    public static boolean isOppo() {
        return hasProperty(KEY_OPPO_VERSION);
    }

    /**
     * ColorOS version such as "V2.1", "V3.0" or "V3.0.0", or null off ColorOS.
     */
    public static String getOppoVersion() {
        return getProperty(KEY_OPPO_VERSION);
    }

    public static boolean isVivo() {
        return hasProperty(KEY_VIVO_VERSION);
    }

    /**
     * Funtouch OS version such as "2.5", or null off vivo.
     */
    public static String getVivoVersion() {
        return getProperty(KEY_VIVO_VERSION);
    }

    /**
     * 360 UI names itself in the UI version, e.g. "360UI:V1.0".
     */
    public static boolean is360Ui() {
        String uiVersion = getUiVersion();
        return uiVersion != null && uiVersion.toUpperCase(Locale.US).contains("360UI");
    }

    /**
     * The raw UI version property, or null when the ROM sets none.
     */
    public static String getUiVersion() {
        return getProperty(KEY_UI_VERSION);
    }

    /**
     * OnePlus' H2OS names itself in the ROM version property.
     */
    public static boolean isOnePlus() {
        String romVersion = getProperty(KEY_ONEPLUS_ROM_VERSION);
        return romVersion != null && romVersion.toUpperCase(Locale.US).contains("H2OS");
    }

    public static boolean isZui() {
        return hasProperty(KEY_ZUI_VERSION);
    }

    /**
     * ZUI version such as "2.5", or null off ZUI.
     */
    public static String getZuiVersion() {
        return getProperty(KEY_ZUI_VERSION);
    }
}
