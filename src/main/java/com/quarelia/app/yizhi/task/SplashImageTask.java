package com.quarelia.app.yizhi.task;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.evrivik.tools.common.log.core.ChannelUtil;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.image.ImageLoader;
import com.quarelia.app.yizhi.proto.SplashImageProtos;

import rx.android.schedulers.AndroidSchedulers;

public class SplashImageTask extends BaseTask {

    public SplashImageTask(Context context, long minIntervalMillis) {
        super(context, minIntervalMillis);
    }

    @Override
    protected String getTimestampKey() {
        return "fetch_splash_image_time";
    }

    @Override
    public void execute() {
        Log.v("BaseTask", "FetchSplashImageTask,execute");
        // check duration and network
        if (!checkDuration() || !checkNetwork()) {
            return;
        }
        String packageId = context.getPackageName();
        String channel = ChannelUtil.readChannel(context);
        ApiClient.getInstance()
                .fetchSplashImage(packageId, 30000005, "1.0.5", channel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object splashImageResponse) {
                        handleSplashImage((SplashImageProtos.SplashImageResponse) splashImageResponse);
                    }

                    public void handleSplashImage(
                            SplashImageProtos.SplashImageResponse splashImageResponse) {
                        // An empty image URL means there is nothing to show; the stored splash
                        // info is left as it was.
                        if (splashImageResponse == null
                                || TextUtils.isEmpty(splashImageResponse.getImageUrl())) {
                            return;
                        }
                        Log.v("BaseTask", "FetchSplashImageTask,onSuccess");
                        Uri uri = Uri.parse(splashImageResponse.getImageUrl());
                        // Starts loading the image into the loader's cache now so the splash
                        // screen can show it later without waiting.
                        ImageLoader.prefetchUri(uri);
                        try {
                            AppDataManager.saveSplashImage(context,
                                    splashImageResponse.getId(),
                                    splashImageResponse.getImageUrl(),
                                    System.currentTimeMillis(),
                                    splashImageResponse.getExpireTime());
                        } catch (Exception e) {
                            // A failure to store the splash info is only logged; the image has
                            // already been prefetched.
                            Log.d("BaseTask", e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v("BaseTask", "FetchSplashImageTask,onFailure");
                    }
                });
        // Runs as soon as the request is subscribed, before any response, so a failed or empty
        // fetch still waits a full interval before retrying.
        recordRunTime();
    }
}
