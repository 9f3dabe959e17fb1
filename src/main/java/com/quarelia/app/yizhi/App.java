package com.quarelia.app.yizhi;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.CalendarContract;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.igexin.sdk.PushManager;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.getui.GeTuiIntentService;
import com.quarelia.app.yizhi.image.ImageFetcher;
import com.quarelia.app.yizhi.image.MemoryCacheParamsSupplier;
import com.quarelia.app.yizhi.schedule.CalendarChangeObserver;
import com.quarelia.app.yizhi.service.ClipboardListenerService;
import com.tencent.open.utils.Global;

/**
 * The application: the start-up work the rest of the code expects to have been done.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The image pipeline (SplashActivity, NotificationBarManager) fetches the gan-notification
        // and gan-app-icon uris through the app's own fetcher.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setNetworkFetcher(new ImageFetcher(this))
                .setBitmapMemoryCacheParamsSupplier(new MemoryCacheParamsSupplier(
                        (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)))
                .build());
        // The push client id is read at the splash screen, by BiReporter and by feedback.
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, GeTuiIntentService.class);
        Global.setContext(this);
        // The tracker keeps the first caller's context; screens call it from fragments that may
        // not be attached yet (GuideFragment.setUserVisibleHint), so it is built here.
        TrackerImpl.getInstance(this);
        // Nothing else starts clipboard capture or listens for calendar changes.
        startService(new Intent(this, ClipboardListenerService.class));
        getContentResolver().registerContentObserver(CalendarContract.Events.CONTENT_URI, true,
                new CalendarChangeObserver(this, new Handler()));
    }
}
