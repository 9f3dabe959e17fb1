package com.quarelia.app.yizhi.task;

import android.content.Context;
import android.content.Intent;

import com.quarelia.app.yizhi.core.CoreLogic;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.proto.PackageProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.UserProfileSaver;

import rx.android.schedulers.AndroidSchedulers;

public class VersionCheckTask extends BaseTask {

    public VersionCheckTask(Context context, long minIntervalMillis) {
        super(context, minIntervalMillis);
    }

    @Override
    public void execute() {
        // check duration and network
        if (!checkDuration() || !checkNetwork()) {
            return;
        }
        String packageId = context.getPackageName();
        String channel = DeviceUtils.getChannelName(context);
        // The version code and name sent here are fixed literals, not read from the installed
        // package.
        ApiClient.getInstance().fetchPackageInfo(packageId, 30000005, "1.0.5", channel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object checkUpdateResponse) {
                        handleVersion((PackageProtos.CheckUpdateResponse) checkUpdateResponse);
                    }

                    public void handleVersion(PackageProtos.CheckUpdateResponse
                                                      checkUpdateResponse) {
                        // Must match the version name sent in the request above, or every response
                        // looks like an update.
                        String oldVersion = "1.0.5";
                        // With no version name in the response, the local name is saved as the
                        // remote one.
                        String remoteVersion = checkUpdateResponse.hasVersionName() ?
                                checkUpdateResponse.getVersionName() : oldVersion;
                        UserProfileSaver.saveAccount(context, oldVersion, remoteVersion);
                        //download
                        if (!oldVersion.equals(checkUpdateResponse.getVersionName())) {
                            Intent downloadIntent = new Intent(context, CoreLogic.class);
                            downloadIntent.setAction("action_download_apk");
                            downloadIntent.putExtra("extra_download_apk_url",
                                    checkUpdateResponse.getDownloadUrl());
                            downloadIntent.putExtra("extra_download_apk_version_name",
                                    checkUpdateResponse.getVersionName());
                            // Marks the download as silent for the service handling
                            // action_download_apk.
                            downloadIntent.putExtra("extra_download_apk_silence", true);
                            context.startService(downloadIntent);
                        }
                    }
                });
        // As the other tasks do: the next check waits a full interval (daily, CoreLogic).
        recordRunTime();
    }

    @Override
    protected String getTimestampKey() {
        return "fetch_recent_version_timestamp";
    }

}
