package com.quarelia.app.yizhi.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.evrivik.tools.user.UserManager;
import com.igexin.sdk.PushManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.proto.UserProtos;

import java.util.List;

public class UserInfoUploader {

    private static final String TAG = UserInfoUploader.class.getSimpleName();

    public static void uploadClientInfo(Context context, String giuid) {
        SharedPreferences sharedPreferences = getPreferences(context);
        // The upload is skipped when the uid flag is already set, even though this path supplies a
        // giuid.
        if (!TextUtils.isEmpty(giuid) && !isUidUploaded(sharedPreferences)) {
            UserInfoUploader
                    .sendUserInfo(context, sharedPreferences, giuid,
                            AppDataManager.getInstance(context).getYzid());
        }
    }

    public static void uploadUserId(Context context, long uid) {
        SharedPreferences sharedPreferences = getPreferences(context);
        // The upload is skipped when the giuid flag is already set, even though this path supplies
        // a uid.
        if (uid > 0 && !isGiuidUploaded(sharedPreferences)) {
            UserInfoUploader.sendUserInfo(context, sharedPreferences,
                    AppDataManager.getInstance(context).getGiUid(), uid);
        }
    }

    /**
     * Sends giuid and uid together in one request. Flags are written only when the server reports
     * success, so a failed or errored request leaves both flags unset and a later call will try
     * again.
     */
    private static void sendUserInfo(Context context, final SharedPreferences preferences, final String giuid, final long uid) {
        UserInfoRequest request = new UserInfoRequest(context, giuid, uid);
        ApiClient.getInstance().fetchUserProfile(request)
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        handleResponse((UserProtos.UserFlagRequest) object);
                    }

                    public void handleResponse(UserProtos.UserFlagRequest object) {
                        if (object.getSuccess()) {
                            // The giuid flag is set only when the giuid sent was empty.
                            if (TextUtils.isEmpty(giuid)) {
                                markGiuidUploaded(preferences);
                            }
                            // The uid flag is set whenever a positive uid was sent.
                            if (uid > 0) {
                                markUidUploaded(preferences);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.errorWithMessage(TAG, e);
                    }
                });
    }

    /**
     * Both upload flags live in this private preferences file, so clearing app data resets them.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("yizhi_user_info_pref",
                Context.MODE_PRIVATE);
    }

    private static final String KEY_GIUID_UPLOADED = "key_giuid_uploaded";

    private static boolean isGiuidUploaded(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY_GIUID_UPLOADED, false);
    }

    /**
     * apply() writes asynchronously; a read made right after this may still see the old value if
     * the process dies first.
     */
    private static void markGiuidUploaded(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putBoolean(KEY_GIUID_UPLOADED, true).apply();
    }

    private static final String KEY_UID_UPLOADED = "key_uid_uploaded";

    private static boolean isUidUploaded(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY_UID_UPLOADED, false);
    }

    private static void markUidUploaded(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putBoolean(KEY_UID_UPLOADED, true).apply();
    }

    /**
     * Holds the application context, not the caller's, so a pending request does not keep an
     * Activity alive.
     */
    public static class UserInfoRequest {

        private Context          appContext;
        private String           giuid;
        private long             uid;

        UserInfoRequest(Context context, String giuid, long uid) {
            appContext = context.getApplicationContext();
            this.giuid = giuid;
            this.uid = uid;
        }

        /**
         * Every string field goes through orEmpty, because protobuf setters throw on null. The
         * giuid and RELEASE setters are not wrapped, so a null there fails the build.
         */
        public UserProtos.UserInfo toProto() {
            UserProtos.UserInfo.Builder builder = UserProtos.UserInfo.newBuilder();
            builder.setUserId(UserManager.getInstance(appContext).getUserId());

            builder.setAppKey("YOUR_APP_KEY");
            builder.setAppName(appContext.getString(R.string.app_name));
            builder.setPackageName(appContext.getPackageName());
            builder.setModel(orEmpty(Build.MODEL));
            builder.setImei(orEmpty(DeviceUtils.getImei(appContext)));
            builder.setPhoneNumber("");
            // Null comes back when memory is short or no user apps are found; orEmpty turns it
            // into "".
            builder.setInstalledApps(orEmpty(getUserAppPackages(appContext)));
            builder.setSimSerialNumber("");

            builder.setGiuid(giuid);
            builder.setUid(uid);
            builder.setVersionCode(30000005);

            builder.setVersionName(orEmpty("1.0.5"));

            builder.setAndroidId(orEmpty(DeviceUtils.getAndroidId(appContext)));

            builder.setBoard(orEmpty(Build.BOARD));
            builder.setBootloader(orEmpty(Build.BOOTLOADER));
            builder.setBrand(orEmpty(Build.BRAND));
            builder.setCpuAbi(orEmpty(Build.CPU_ABI));
            builder.setDevice(orEmpty(Build.DEVICE));
            builder.setDisplay(orEmpty(Build.DISPLAY));
            builder.setFingerprint(orEmpty(Build.FINGERPRINT));

            builder.setHardware(orEmpty(Build.HARDWARE));
            builder.setHost(orEmpty(Build.HOST));
            builder.setBuildId(orEmpty(Build.ID));
            builder.setManufacturer(orEmpty(Build.MANUFACTURER));
            builder.setProduct(orEmpty(Build.PRODUCT));

            builder.setRadio(orEmpty(Build.RADIO));

            builder.setSerial(orEmpty(Build.SERIAL));
            builder.setBuildTime(Build.TIME);
            builder.setType(orEmpty(Build.TYPE));
            builder.setTags(orEmpty(Build.UNKNOWN));
            builder.setUser(orEmpty(Build.USER));

            builder.setVersionCodename(orEmpty(Build.VERSION.CODENAME));
            builder.setVersionIncremental(orEmpty(Build.VERSION.INCREMENTAL));
            builder.setVersionRelease(orEmpty(Build.VERSION.RELEASE));
            builder.setVersionSdk(orEmpty(Build.VERSION.SDK));
            builder.setSdkInt(Build.VERSION.SDK_INT);

            builder.setSubscriberId(orEmpty(DeviceUtils.getSubscriberId2(appContext)));
            builder.setMacAddress(orEmpty(DeviceUtils.getMacAddress(appContext)));

            // A failure reading display metrics only drops the screen size fields. The rest of the
            // message is still built.
            DisplayMetrics metrics = null;
            try {
                metrics = appContext.getResources().getDisplayMetrics();
            } catch (Exception ignore) {
                Logger.errorWithMessage(TAG, ignore);
            }
            if (metrics != null) {
                builder.setScreenHeight(metrics.heightPixels);
                builder.setScreenWidth(metrics.widthPixels);
            }

            builder.setDeviceId(orEmpty(DeviceUtils.getImei(appContext)));
            builder.setOsVersion(Build.VERSION.RELEASE);
            PushManager pushManager = PushManager.getInstance();
            builder.setPushClientId(orEmpty(pushManager.getClientid(appContext)));
            builder.setPushSdkVersion(orEmpty(pushManager.getVersion(appContext)));
            builder.setSignature(orEmpty(DeviceUtils.getSignature(appContext)));
            return builder.build();
        }

        /**
         * Maps null to "" for protobuf string setters.
         */
        private String orEmpty(String text) {
            return text == null ? "" : text;
        }

        // Comma-separated non-system packages, or null when memory is low or none are found
        private static String getUserAppPackages(Context context) {
            String result = null;
            // Listing every installed package can be costly, so the scan is skipped when memory is
            // short.
            if (hasEnoughMemory(context)) {
                StringBuilder appPackages = new StringBuilder();
                PackageManager pm = context.getPackageManager();
                List<PackageInfo> packages = pm.getInstalledPackages(0);
                for (PackageInfo appInfo : packages) {
                    // A package whose applicationInfo is missing is logged and skipped rather than
                    // aborting the whole list.
                    try {
                        ApplicationInfo info = appInfo.applicationInfo;
                        // skip system apps
                        if ((info.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                            appPackages.append(info.packageName).append(",");
                        }
                    } catch (Exception ex) {
                        Logger.errorWithMessage(TAG, ex);
                    }
                }

                // Drops the trailing comma, so "a,b," becomes "a,b".
                if (appPackages.length() > 0) {
                    int len = appPackages.length();
                    appPackages.deleteCharAt(len - 1);
                    result = appPackages.substring(0, appPackages.length());
                }
            }
            return result;
        }

        /**
         * Any failure here, including a missing ActivityManager, counts as not enough memory.
         */
        private static boolean hasEnoughMemory(Context context) {
            boolean isEnough = true;
            try {
                ActivityManager mm = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                mm.getMemoryInfo(mi);
                long availableSystemMem = (mi.availMem / 1024 / 1024);
                Logger.debug("system available memory = " + availableSystemMem + "M");

                if (mi.lowMemory) {
                    isEnough = false;
                    Logger.debug(
                            "system in lowMemory, available memory = " + availableSystemMem
                                    + "M");
                } else {
                    Runtime runtime = Runtime.getRuntime();
                    long maxHeap = runtime.maxMemory();
                    long allocatedHeap = runtime.totalMemory();
                    long freeHeap = runtime.freeMemory();

                    Logger.debug("app max heap = " + (maxHeap / 1024 / 1024) + "M");
                    // Heap still obtainable is the unallocated part of the max heap plus the free
                    // space inside the allocated part. Example: max 256M, allocated 100M, free 20M
                    // gives 176M.
                    long availableHeap = (maxHeap - allocatedHeap + freeHeap) / 1024 / 1024;
                    Logger.debug("app available heap = " + availableHeap + "M");
                    // Needs more than 30M of heap and more than 100M of system memory.
                    isEnough = (availableHeap > 30 && availableSystemMem > 100);
                }
            } catch (Throwable ignored) {
                Logger.error(ignored);
                isEnough = false;
            }

            return isEnough;
        }

    }

}
