/*
 * Collects device identifiers, model, network type, channel and the push client id into an
 * AccountDetail message, and separately reads the last GPS fix into an ActionInfo. The two static
 * methods share no state, and each call queries the device again. Values from getImei,
 * getSubscriberId and getSerialNumber go through Md5Utils.md5 before being set, while the Android
 * id, MAC address and push client id are stored as read.
 */
package com.quarelia.app.yizhi.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.evrivik.tools.user.device.DeviceUtils;
import com.igexin.sdk.PushManager;
import com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail;
import com.quarelia.app.yizhi.proto.AccountDetailProtos.ActionInfo;
import com.quarelia.app.yizhi.utils.Md5Utils;

/**
 * 从设备中获取一些可用数据
 */
@SuppressLint("MissingPermission")
class DeviceInfoProvider {

    public static AccountDetail buildDeviceInfo(Context context) {

        // Library lookups use the application context so no caller Activity is held, but the
        // network type and channel calls below still receive the passed context.
        Context applicationContext = context.getApplicationContext();

        AccountDetail.Builder builder = AccountDetail.newBuilder();

        String val = DeviceUtils.getImei(applicationContext);
        // Each optional field is set only when its lookup returns a non-empty string, so a null or
        // empty value leaves the proto field at its default.
        if (!TextUtils.isEmpty(val)) {
            builder.setDeviceId(Md5Utils.md5(val));
        }

        val = DeviceUtils.getAndroidId(applicationContext);
        if (!TextUtils.isEmpty(val)) {
            builder.setAndroidId(val);
        }

        val = DeviceUtils.getSubscriberId(applicationContext);
        if (!TextUtils.isEmpty(val)) {
            builder.setSubscriberId(Md5Utils.md5(val));
        }

        builder.setOs("android");

        val = Build.MODEL;
        if (!TextUtils.isEmpty(val)) {
            builder.setModel(val);
        }

        val = DeviceUtils.getMacAddress(true);
        if (!TextUtils.isEmpty(val)) {
            builder.setMacAddress(val);
        }

        val = PushManager.getInstance().getClientid(applicationContext);
        if (!TextUtils.isEmpty(val)) {
            builder.setPushClientId(val);
        }

        val = DeviceUtils.getSerialNumber(applicationContext);
        if (!TextUtils.isEmpty(val)) {
            builder.setSerialNumber(Md5Utils.md5(val));
        }

        builder.setNetworkType(DeviceUtils.getNetworkType(context));
        builder.setChannel(DeviceUtils.getChannel(context));

        return builder.build();
    }

    public static ActionInfo buildLastLocation(Context context) {
        // Stays null if anything below throws, so callers must handle a null result.
        ActionInfo info = null;
        try {
            ActionInfo.Builder builder = ActionInfo.newBuilder();
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // getLastKnownLocation returns null when no GPS fix is cached; the resulting
                // NullPointerException is caught below, and the method then returns null.
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                builder.setLatitude(location.getLatitude());
                builder.setLongitude(location.getLongitude());
            }
            // If the permission test above is false, an ActionInfo without coordinates is still
            // built and returned.
            info = builder.build();
        } catch (Exception ex) {
            // any failure leaves the result null
        }

        return info;
    }

}
