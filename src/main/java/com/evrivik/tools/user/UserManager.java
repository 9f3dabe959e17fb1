/*
 * Keeps a per-process singleton that saves app, device and push identifiers into a PrefsStore and
 * uploads them to a server through UserApi. A bind runs on the RxJava io scheduler. It first
 * refreshes the stored values with the three save methods, then builds AppInfo, DeviceInfo and
 * GetuiInfo from prefs and submits them with the user id. A non-null response records the bind
 * time and copies the current push cid into the bound cid, which isCidChanged compares against. An
 * error also records the bind time, so a failed bind is not retried by bindUserIfDue for another
 * 24 hours.
 */
package com.evrivik.tools.user;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.evrivik.tools.common.log.core.ChannelUtil;
import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.user.bean.AppInfo;
import com.evrivik.tools.user.bean.DeviceInfo;
import com.evrivik.tools.user.bean.GetuiInfo;
import com.evrivik.tools.user.api.UserApi;
import com.evrivik.tools.user.device.AdvertisingIdHelper;
import com.evrivik.tools.user.device.DeviceIdProvider;
import com.evrivik.tools.user.device.DeviceUtils;
import com.evrivik.tools.user.device.GetuiDeviceIdReader;
import com.evrivik.tools.user.device.PrefsStore;
import com.evrivik.tools.user.proto.Protos;
import com.evrivik.tools.user.rx.ObservableFactory;
import com.evrivik.tools.scene.provider.android.store.DatabaseThreadGuard;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UserManager {
    /**
     * Marked volatile so the double-checked lock in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile UserManager instance = null;
    private Context context;
    private PrefsStore prefs;

    private UserManager(Context context) {
        this.context = context;
        this.prefs = PrefsStore.getInstance(context);
    }

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    // Holds the application context, not the caller's, so the singleton does not
                    // keep an Activity alive. Contexts passed by later callers are ignored once
                    // the instance exists.
                    instance = new UserManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String getUserId() {
        // The user id is whatever DeviceIdProvider returns. UserManager keeps no id of its own.
        return DeviceIdProvider.getInstance(this.context).getDeviceId();
    }

    /**
     * Returns true only when a write happened. An empty key or value, or a value equal to the
     * stored one, leaves prefs untouched and returns false. For example, saving "a" under one key
     * twice returns true, then false.
     */
    public boolean saveValue(String key, String value) {
        boolean dirty = false;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && !TextUtils.equals(this.prefs.getString(key), value)) {
            this.prefs.putString(key, value);
            dirty = true;
        }
        return dirty;
    }

    public boolean isCidChanged() {
        // Compares the current push cid pref with the cid recorded at the last successful bind.
        // TextUtils.equals treats two nulls as equal, so before any cid is known this returns
        // false.
        return !TextUtils.equals(this.prefs.getBoundCid(), this.prefs.getString("getui_cid"));
    }

    /**
     * Runs the same save, submit and record pipeline as bindUserIfDue. The two differ in the gate
     * and in the verbose message logged on success.
     */
    public void bindUserIfStale() {
        // Compared against 0, so the bind runs regardless of the last bind time
        if (System.currentTimeMillis() - 0L >= 86400000) {
            // subscribeOn(Schedulers.io()) is what moves these saves off the caller's thread,
            // which each save's DatabaseThreadGuard.check requires.
            Observable.create(ObservableFactory.create(new ObservableFactory.ValueSupplier() {
                @Override
                public Object get() {
                    return saveAll();
                }

                public Void saveAll() {
                    UserManager.this.saveAppInfo();
                    UserManager.this.saveDeviceInfo();
                    UserManager.this.savePushInfo();
                    return null;
                }
            })).subscribeOn(Schedulers.io()).flatMap(new Func1<Void, Observable<Protos.BindUserResponse>>() {
                public Observable<Protos.BindUserResponse> call(Void aVoid) {
                    // The beans are built after all three saves finish, so they carry the
                    // refreshed prefs. A field whose fresh read was blank still sends its
                    // previously stored value.
                    return new UserApi(UserManager.this.context).submitProfile(UserManager.this.getUserId(), UserManager.this.buildAppInfo(), UserManager.this.buildDeviceInfo(), UserManager.this.buildPushInfo());
                }
            }).filter(new Func1<Protos.BindUserResponse, Boolean>() {
                public Boolean call(Protos.BindUserResponse response) {
                    // A null response is dropped here, so it never reaches onNext and no bind time
                    // or cid is recorded for it.
                    return Boolean.valueOf(response != null);
                }
            }).subscribe(new Subscriber() {
                @Override
                public void onNext(Object t) {
                    handleResponse((Protos.BindUserResponse) t);
                }

                public void onCompleted() {
                    Logger.verbose("binduser,onCompleted");
                }

                public void onError(Throwable e) {
                    Logger.error(e);
                    // Recording the time on error too means the next bindUserIfDue waits a full
                    // interval before retrying.
                    UserManager.this.prefs.setLastBindTime(System.currentTimeMillis());
                }

                public void handleResponse(Protos.BindUserResponse response) {
                    Logger.verbose("onNext");
                    UserManager.this.prefs.setLastBindTime(System.currentTimeMillis());
                    // Remembers which cid was sent, so isCidChanged stays false until the push cid
                    // pref changes again.
                    UserManager.this.prefs.setBoundCid(UserManager.this.prefs.getString("getui_cid"));
                }
            });
        }
    }

    public void bindUserIfDue() {
        // 86400000 ms is 24 hours. If the last bind was at T, the next bind runs once
        // currentTimeMillis reaches T + 86400000.
        if (System.currentTimeMillis() - this.prefs.getLastBindTime() >= 86400000) {
            Observable.create(ObservableFactory.create(new ObservableFactory.ValueSupplier() {
                @Override
                public Object get() {
                    return saveAll();
                }

                public Void saveAll() {
                    UserManager.this.saveAppInfo();
                    UserManager.this.saveDeviceInfo();
                    UserManager.this.savePushInfo();
                    return null;
                }
            })).subscribeOn(Schedulers.io()).flatMap(new Func1<Void, Observable<Protos.BindUserResponse>>() {
                public Observable<Protos.BindUserResponse> call(Void aVoid) {
                    return new UserApi(UserManager.this.context).submitProfile(UserManager.this.getUserId(), UserManager.this.buildAppInfo(), UserManager.this.buildDeviceInfo(), UserManager.this.buildPushInfo());
                }
            }).filter(new Func1<Protos.BindUserResponse, Boolean>() {
                public Boolean call(Protos.BindUserResponse response) {
                    return Boolean.valueOf(response != null);
                }
            }).subscribe(new Subscriber() {
                @Override
                public void onNext(Object response) {
                    // The raw Subscriber receives Object. The cast relies on the upstream flatMap
                    // and filter passing only BindUserResponse values.
                    handleResponse((Protos.BindUserResponse) response);
                }

                public void onCompleted() {
                    Logger.verbose("binduser,onCompleted");
                }

                public void onError(Throwable e) {
                    Logger.error(e);
                    UserManager.this.prefs.setLastBindTime(System.currentTimeMillis());
                }

                public void handleResponse(Protos.BindUserResponse response) {
                    Logger.verbose("binduser,onNext");
                    UserManager.this.prefs.setLastBindTime(System.currentTimeMillis());
                    UserManager.this.prefs.setBoundCid(UserManager.this.prefs.getString("getui_cid"));
                }
            });
        }
    }

    /**
     * Must run off the main thread (see DatabaseThreadGuard.check). A field is written only when the
     * fresh value is non-empty and differs from the stored one, so a blank read keeps the last
     * good value.
     */
    public void saveAppInfo() {
        DatabaseThreadGuard.check();
        String pkgName = this.context.getPackageName();
        String verName = DeviceUtils.getVersionName(this.context);
        int verCode = DeviceUtils.getVersionCode(this.context);
        String channelId = ChannelUtil.readChannel(this.context);
        if (!TextUtils.isEmpty(pkgName) && !TextUtils.equals(pkgName, this.prefs.getString("package_name"))) {
            this.prefs.putString("package_name", pkgName);
        }
        if (!TextUtils.isEmpty(verName) && !TextUtils.equals(verName, this.prefs.getString("version_name"))) {
            this.prefs.putString("version_name", verName);
        }
        // An int has no empty state, so 0 acts as the blank read. A version code of 0 is never
        // stored, and a code of 12 is written only when the stored code is not already 12.
        if (!(verCode == 0 || verCode == this.prefs.getInt("version_code"))) {
            this.prefs.putInt("version_code", verCode);
        }
        if (!TextUtils.isEmpty(channelId) && !TextUtils.equals(channelId, this.prefs.getString("channel"))) {
            this.prefs.putString("channel", channelId);
        }
    }

    /**
     * Applies the same non-empty, changed-value rule as saveAppInfo to six device fields. Each
     * fresh value is read just before its own check.
     */
    public void saveDeviceInfo() {
        DatabaseThreadGuard.check();
        String imei = DeviceUtils.getImei(this.context);
        if (!TextUtils.isEmpty(imei) && !TextUtils.equals(imei, this.prefs.getString("imei"))) {
            this.prefs.putString("imei", imei);
        }
        String imsi = DeviceUtils.getSubscriberId(this.context);
        if (!TextUtils.isEmpty(imsi) && !TextUtils.equals(imsi, this.prefs.getString("imsi"))) {
            this.prefs.putString("imsi", imsi);
        }
        String android_id = DeviceUtils.getAndroidId(this.context);
        if (!TextUtils.isEmpty(android_id) && !TextUtils.equals(android_id, this.prefs.getString("android_id"))) {
            this.prefs.putString("android_id", android_id);
        }
        String mac = DeviceUtils.getMacAddress(this.context);
        if (!TextUtils.isEmpty(mac) && !TextUtils.equals(mac, this.prefs.getString("mac"))) {
            this.prefs.putString("mac", mac);
        }
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model) && !TextUtils.equals(model, this.prefs.getString("model"))) {
            this.prefs.putString("model", model);
        }
        String system_version = DeviceUtils.getSystemVersion();
        if (!TextUtils.isEmpty(system_version) && !TextUtils.equals(system_version, this.prefs.getString("system_version"))) {
            this.prefs.putString("system_version", system_version);
        }
        // The advertising id is requested only while the pref is empty. Once stored, it is never
        // re-read here. The value is written by the fetch callback, not by this method.
        if (TextUtils.isEmpty(this.prefs.getString("advertising_id"))) {
            fetchAdvertisingId(this.context);
        }
    }

    /**
     * Refreshes only the push app id and device id. The push version and cid that buildPushInfo
     * also reads are not written anywhere in this class.
     */
    public void savePushInfo() {
        DatabaseThreadGuard.check();
        String appId = GetuiDeviceIdReader.readPushAppId(this.context);
        if (!TextUtils.isEmpty(appId) && !TextUtils.equals(appId, this.prefs.getString("getui_app_id"))) {
            this.prefs.putString("getui_app_id", appId);
        }
        String deviceId = GetuiDeviceIdReader.readGetuiDeviceId(this.context);
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.equals(deviceId, this.prefs.getString("getui_device_id"))) {
            this.prefs.putString("getui_device_id", deviceId);
        }
    }

    /**
     * The build methods read prefs only, never the device, so they send whatever the last save or
     * external write left under each key.
     */
    private AppInfo buildAppInfo() {
        AppInfo appInfo = new AppInfo();
        String pkg = this.prefs.getString("package_name");
        String vername = this.prefs.getString("version_name");
        int vercode = this.prefs.getInt("version_code");
        String channel = this.prefs.getString("channel");
        appInfo.setPackageName(pkg);
        appInfo.setVersionName(vername);
        appInfo.setVersionCode(vercode);
        appInfo.setChannel(channel);
        return appInfo;
    }

    private DeviceInfo buildDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        String imei = this.prefs.getString("imei");
        String imsi = this.prefs.getString("imsi");
        String android_id = this.prefs.getString("android_id");
        String mac = this.prefs.getString("mac");
        String model = this.prefs.getString("model");
        String system_version = this.prefs.getString("system_version");
        String ad_id = this.prefs.getString("advertising_id");
        deviceInfo.setImei(imei);
        deviceInfo.setImsi(imsi);
        deviceInfo.setAndroidId(android_id);
        deviceInfo.setMac(mac);
        deviceInfo.setModel(model);
        deviceInfo.setSystemVersion(system_version);
        deviceInfo.setAdvertisingId(ad_id);
        return deviceInfo;
    }

    private GetuiInfo buildPushInfo() {
        GetuiInfo gtInfo = new GetuiInfo();
        String appId = this.prefs.getString("getui_app_id");
        String version = this.prefs.getString("getui_version");
        String cid = this.prefs.getString("getui_cid");
        String deviceId = this.prefs.getString("getui_device_id");
        gtInfo.setAppId(appId);
        gtInfo.setVersion(version);
        gtInfo.setCid(cid);
        gtInfo.setDeviceId(deviceId);
        return gtInfo;
    }

    /**
     * Exceptions from both the request and the success callback are logged and swallowed. If no id
     * is obtained, the pref stays empty and the next saveDeviceInfo asks again.
     */
    private void fetchAdvertisingId(Context context) {
        try {
            AdvertisingIdHelper.fetchAsync(context, new AdvertisingIdHelper.AdvertisingIdCallback() {
                public void onSuccess(AdvertisingIdHelper.AdvertisingIdInfo adInfo) {
                    try {
                        String adId = adInfo.getAdvertisingId();
                        Logger.debug("get advertsing id:" + adId);
                        // Unlike the save methods, this write has no empty or equality check.
                        UserManager.this.prefs.putString("advertising_id", adId);
                    } catch (Throwable t) {
                        Logger.error(t);
                    }
                }

                public void onFailure() {
                    Logger.debug("get advertising id failed.");
                }
            });
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
