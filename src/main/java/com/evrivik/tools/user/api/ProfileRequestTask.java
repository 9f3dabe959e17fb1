/*
 * Builds the protobuf request that UserApi.submitProfile sends. The constructor captures app,
 * device and push info plus an install id. When an Observable built from this task is subscribed,
 * the inherited subscribeTo calls produce(), which returns buildRequest(). The three info beans
 * are copied field by field into Protos.App, Protos.Device and Protos.Getui messages, which are
 * then nested in one Protos.UserRequest together with the id.
 */
package com.evrivik.tools.user.api;

import com.evrivik.tools.common.text.StringUtils;
import com.evrivik.tools.user.bean.AppInfo;
import com.evrivik.tools.user.bean.DeviceInfo;
import com.evrivik.tools.user.bean.GetuiInfo;
import com.evrivik.tools.user.proto.Protos;

class ProfileRequestTask extends UserApi.SubscribeTask {

    final UserApi userApi;

    final AppInfo appInfo;
    final DeviceInfo deviceInfo;
    final GetuiInfo getuiInfo;

    final String userId;

    ProfileRequestTask(UserApi userApi, AppInfo appInfo, DeviceInfo deviceInfo, GetuiInfo getuiInfo, String installId) {
        // SubscribeTask is an inner, non-static class of UserApi, so this qualified super call is
        // needed to tie each task to an enclosing UserApi instance.
        userApi.super();
        this.userApi = userApi;
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.getuiInfo = getuiInfo;
        // The install id goes into the request as userId unchanged; unlike the string fields below
        // it gets no empty-to-"" substitution.
        this.userId = installId;
    }

    @Override
    Object produce() {
        // Runs on the subscribing thread. Anything buildRequest throws, for example a
        // NullPointerException when appInfo is null, reaches the subscriber through onError in
        // subscribeTo.
        return buildRequest();
    }

    // Empty fields are sent as "" instead of being left unset.
    Protos.UserRequest buildRequest() {

        // Every string field below follows one pattern: whatever StringUtils.isEmpty treats as
        // empty is replaced by the same "" literal before it reaches the builder.
        Protos.App.Builder appBuilder = Protos.App.newBuilder();
        appBuilder.setPackageName(StringUtils.isEmpty(appInfo.getPackageName()) ? "" : appInfo.getPackageName());
        appBuilder.setVersionName(StringUtils.isEmpty(appInfo.getVersionName()) ? "" : appInfo.getVersionName());
        // versionCode is passed through as is, with no emptiness check.
        appBuilder.setVersionCode(appInfo.getVersionCode());
        appBuilder.setChannel(StringUtils.isEmpty(appInfo.getChannel()) ? "" : appInfo.getChannel());
        Protos.App app = (Protos.App) appBuilder.build();


        Protos.Device.Builder deviceBuilder = Protos.Device.newBuilder();
        deviceBuilder.setImei(StringUtils.isEmpty(deviceInfo.getImei()) ? "" : deviceInfo.getImei());
        deviceBuilder.setImsi(StringUtils.isEmpty(deviceInfo.getImsi()) ? "" : deviceInfo.getImsi());
        deviceBuilder.setSystemVersion(StringUtils.isEmpty(deviceInfo.getSystemVersion()) ? "" : deviceInfo.getSystemVersion());
        deviceBuilder.setMac(StringUtils.isEmpty(deviceInfo.getMac()) ? "" : deviceInfo.getMac());
        deviceBuilder.setAdvertisingId(StringUtils.isEmpty(deviceInfo.getAdvertisingId()) ? "" : deviceInfo.getAdvertisingId());
        deviceBuilder.setAndroidId(StringUtils.isEmpty(deviceInfo.getAndroidId()) ? "" : deviceInfo.getAndroidId());
        deviceBuilder.setModel(StringUtils.isEmpty(deviceInfo.getModel()) ? "" : deviceInfo.getModel());
        Protos.Device device = (Protos.Device) deviceBuilder.build();

        Protos.Getui.Builder getuiBuilder = Protos.Getui.newBuilder();
        getuiBuilder.setCid(StringUtils.isEmpty(getuiInfo.getCid()) ? "" : getuiInfo.getCid());
        getuiBuilder.setAppId(StringUtils.isEmpty(getuiInfo.getAppId()) ? "" : getuiInfo.getAppId());
        getuiBuilder.setVersion(StringUtils.isEmpty(getuiInfo.getVersion()) ? "" : getuiInfo.getVersion());
        getuiBuilder.setDeviceId(StringUtils.isEmpty(getuiInfo.getDeviceId()) ? "" : getuiInfo.getDeviceId());
        Protos.Getui getui = (Protos.Getui) getuiBuilder.build();

        // The three sub-messages must be built before this outer builder, since it takes them as
        // finished values.
        Protos.UserRequest.Builder request = Protos.UserRequest.newBuilder();
        request.setApp(app);
        request.setDevice(device);
        request.setGetui(getui);
        request.setUserId(userId);

        return (Protos.UserRequest) request.build();
    }
}
