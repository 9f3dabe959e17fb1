package com.evrivik.tools.user.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.evrivik.tools.common.log.core.ChannelUtil;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Device identifiers, network type, channel and version of the running app. Every getter returns
 * "" (or 0) when the value cannot be read: no permission, no hardware, or the system refuses.
 */
public class DeviceUtils {

    /**
     * The value Android 6+ returns instead of the real Wi-Fi MAC address.
     */
    private static final String HIDDEN_MAC = "02:00:00:00:00:00";

    /**
     * The telephony device id (IMEI/MEID); needs READ_PHONE_STATE.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (!new PermissionChecker(context).hasPermission("android.permission.READ_PHONE_STATE")) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * The SIM subscriber id (IMSI); needs READ_PHONE_STATE.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberId(Context context) {
        if (!new PermissionChecker(context).hasPermission("android.permission.READ_PHONE_STATE")) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getSubscriberId();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * The Wi-Fi MAC address from WifiManager; where the system hides it, the wlan0 address read
     * from the network interfaces.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacAddress(Context context) {
        String mac = null;
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            mac = info == null ? null : info.getMacAddress();
        } catch (Throwable ignored) {
        }
        if (mac == null || mac.length() == 0 || HIDDEN_MAC.equals(mac)) {
            mac = getMacAddress(true);
        }
        return mac;
    }

    /**
     * The hardware address of wlan0 read from the network interfaces, as upper-case hex pairs;
     * separated by ':' when withColons is true.
     */
    public static String getMacAddress(boolean withColons) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] bytes = nif.getHardwareAddress();
                if (bytes == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (withColons && sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * The hardware serial number; from Android 8 it needs READ_PHONE_STATE.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(Context context) {
        String serial = null;
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                if (new PermissionChecker(context).hasPermission("android.permission.READ_PHONE_STATE")) {
                    serial = Build.getSerial();
                }
            } else {
                serial = Build.SERIAL;
            }
        } catch (Throwable ignored) {
        }
        return serial == null || Build.UNKNOWN.equals(serial) ? "" : serial;
    }

    /**
     * "wifi", "2g", "3g", "4g", "mobile" (another cellular type), or "none" when offline.
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                default:
                    return "mobile";
            }
        } catch (Throwable e) {
            return "none";
        }
    }

    /**
     * The distribution channel stored by ChannelUtil.writeChannel ("unknown" before that).
     */
    public static String getChannel(Context context) {
        return ChannelUtil.readChannel(context);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The Android release, e.g. "8.1.0".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            return null;
        }
    }
}
