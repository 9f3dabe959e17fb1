/*
 * Shows a splash screen, with a cached promotional image when one is valid, while a background
 * thread initializes app data and user binding. That thread posts message 1 to a handler at least
 * 1.5 seconds after its work began. The handler checks five runtime permissions and either
 * requests them or records the push client id and version before moving on. After the permission
 * result, or right away when all permissions are held, the newbie guide or main screen opens and
 * the splash finishes.
 */
package com.quarelia.app.yizhi.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evrivik.tools.user.UserManager;
import com.igexin.sdk.PushManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.entity.SplashAd;
import com.quarelia.app.yizhi.image.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

public class SplashActivity extends Activity {
    /**
     * All of these must be granted to skip the request. The result callback continues without
     * reading grantResults.
     */
    private static final String[] requiredPermissions = {
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    };

    private Handler             splashHandler;
    private SimpleDraweeView    splashImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
        setContentView(R.layout.activity_splash);
        getWindow().getDecorView().setBackground(null);
        splashImageView = (SimpleDraweeView) findViewById(R.id.iv_splash_image);

        showCachedSplashImage();
        splashHandler = new SplashHandler(this);
        new InitThread(this).start();
    }

    private void configureWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The image is used only while the current time is within start and end, both inclusive, and
     * the URL is non-empty. Example: with start 1000 and end 2000, a time of 2000 qualifies and
     * 2001 does not.
     */
    private void showCachedSplashImage() {
        SplashAd splashAd = AppDataManager.getSplashAd(this);
        if (splashAd != null) {
            long startTime = splashAd.getStartTime();
            long endTime = splashAd.getEndTime();
            long curTime = System.currentTimeMillis();
            if (curTime <= endTime && curTime >= startTime) {
                String imageUrl = splashAd.getImageUrl();
                if (!TextUtils.isEmpty(imageUrl)) {
                    final Uri uri = Uri.parse(imageUrl);
                    // Asks the image pipeline whether the image is already in the disk cache;
                    // if so it is shown, and if not it is prefetched for a later launch.
                    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInDiskCache(uri).subscribe(new com.facebook.datasource.BaseDataSubscriber<Boolean>() {
                        @Override
                        protected void onNewResultImpl(DataSource<Boolean> dataSource) {
                            // This callback runs on the executor thread, so setting the image is
                            // posted to the UI thread. Nothing is done once the activity is
                            // finishing.
                            if (!isFinishing()) {
                                Boolean result = dataSource.getResult();
                                if (result != null && result) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            splashImageView.setImageURI(uri);
                                        }
                                    });
                                } else {
                                    // A cache miss downloads the image in the background, so a
                                    // later launch can find it in the disk cache.
                                    ImageLoader.prefetchUri(uri);
                                }
                            }
                        }

                        // A failed cache lookup leaves the splash view as laid out.
                        @Override
                        protected void onFailureImpl(DataSource<Boolean> dataSource) {
                        }
                    }, Executors.newSingleThreadExecutor());
                }
            }
        }
    }

    /**
     * Chooses the guide when the newbie flag is set and the main screen otherwise. The splash then
     * finishes so that back does not return to it.
     */
    private void goToNextScreen() {
        Intent intent;
        if (AppDataManager.getInstance(getApplicationContext()).isShowNewbieGuide()) {
            intent = new Intent(this, GuideActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code used in checkPermissionsAndProceed. The next screen opens
        // whatever the user granted or denied.
        if (requestCode == 100) {
            goToNextScreen();
        }
    }


    /**
     * Holds the activity through a weak reference and drops messages once the activity is gone or
     * finishing.
     */
    private static class SplashHandler extends Handler {

        WeakReference<SplashActivity> activityRef;

        SplashHandler(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SplashActivity act = activityRef.get();
            if (act == null || act.isFinishing()) {
                return;
            }
            // Message 1, sent by InitThread, is the only one handled.
            switch (msg.what) {
                case 1:
                    checkPermissionsAndProceed(act);
                    break;
                default:
                    break;
            }
        }

        private void checkPermissionsAndProceed(SplashActivity act) {
            Context context = act.getApplicationContext();
            boolean hasAllPermissions = hasAllPermissions(context);
            if (!hasAllPermissions) {
                ActivityCompat.requestPermissions(act, requiredPermissions, 100);
            } else {
                // When either saveValue call returns true, bindUserIfStale runs before the next
                // screen opens.
                String clientId = PushManager.getInstance().getClientid(act);
                String version = PushManager.getInstance().getVersion(context);
                boolean cidChanged = UserManager.getInstance(context).saveValue("getui_cid", clientId);
                boolean verChanged = UserManager.getInstance(context).saveValue("getui_version", version);
                if (cidChanged || verChanged) {
                    UserManager.getInstance(context).bindUserIfStale();
                }

                act.goToNextScreen();
            }
        }

        /**
         * The &= goes through every entry, so a single missing permission makes the result false.
         */
        private boolean hasAllPermissions(Context context) {
            boolean ret = true;
            for (String permission: requiredPermissions) {
                ret &= hasPermission(context, permission);
            }

            return ret;
        }

        private boolean hasPermission(Context context, String permission) {
            return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private static class InitThread extends Thread {

        WeakReference<SplashActivity> activityRef;

        InitThread(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Runs AppDataManager setup and bindUserIfDue off the main thread, then pads out to 1500
         * ms. Example: if that work takes 400 ms, message 1 is delayed by 1100 ms; if it takes
         * 1600 ms, duration is -100 and the message is sent at once.
         */
        @Override
        public void run() {
            SplashActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            long start = System.currentTimeMillis();
            AppDataManager.getInstance(activity.getApplicationContext());
            UserManager.getInstance(activity.getApplicationContext()).bindUserIfDue();
            // Keep the splash screen visible for at least 1.5 seconds
            long elapsed = System.currentTimeMillis() - start;
            long duration = 1500L - elapsed;
            if (duration > 0) {
                activity.splashHandler.sendMessageDelayed(
                        activity.splashHandler.obtainMessage(1), duration);
            } else {
                activity.splashHandler.sendMessage(
                        activity.splashHandler.obtainMessage(1));
            }
        }
    }
}
