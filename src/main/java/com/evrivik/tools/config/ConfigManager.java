/*
 * Keeps a local copy of remote config values and refreshes it over the network. updateConfig runs
 * one of two paths. With no stored auth header it does the full path: read the app id and secret
 * from manifest metadata, get a token with Basic auth, save it, then post for configs. Otherwise
 * it posts for configs directly and falls back to the full path on HTTP 401. Both paths end in
 * UpdateSubscriber, which writes items to ConfigStore, keeps the response tag for the next request
 * and sends a local broadcast on completion. Store lookups and the pipeline steps are scheduled on
 * one single-thread scheduler.
 */
package com.evrivik.tools.config;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.evrivik.tools.common.async.AsyncObservables;
import com.evrivik.tools.common.log.core.ChannelUtil;
import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.common.text.StringUtils;
import com.evrivik.tools.config.store.ConfigStore;
import com.evrivik.tools.config.model.AppInfo;
import com.evrivik.tools.config.model.ConfigResponse;
import com.evrivik.tools.config.model.TokenResponse;
import com.evrivik.tools.config.api.ConfigApi;
import com.evrivik.tools.config.db.Config;
import com.evrivik.tools.config.db.Token;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ConfigManager {

    /**
     * Local broadcast action sent after an update completes; register filters on the same value so
     * receivers match it.
     */
    private static final String ACTION_CONFIG_UPDATED = "intent_action_config_updated";

    /**
     * 注册配置参数更新广播接收器
     */
    public static void register(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(ACTION_CONFIG_UPDATED);
        // Local broadcasts reach only receivers registered with LocalBroadcastManager, so a
        // receiver registered through Context.registerReceiver would not get them.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * 注销广播接收器
     */
    public static void unregister(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Holds the application context only (see getInstance), so the static reference does not pin
     * an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ConfigManager instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures only one is built. The context argument matters only on the
     * first call; later calls ignore it.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private Context context;
    /**
     * One thread for the store lookups and pipeline steps scheduled here, so they run one at a
     * time in submission order.
     */
    private Scheduler scheduler;
    private AppInfo appInfo;
    /**
     * Request props sent with every config fetch; it holds channel unless a caller's map in
     * withParams overrides that key.
     */
    private Map<String, String> params;
    private ConfigStore configStore;
    private ConfigApi configApi;
    /**
     * Full Authorization value for config fetches, for example token type Bearer and token abc
     * give "Bearer abc"; null or empty makes updateConfig fetch a new token first.
     */
    private String authHeader;

    private ConfigManager(Context context) {
        this.context = context;
        this.scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        this.params = new HashMap<>(8);

        // Order matters: initAppInfo writes into params created above, and loadAuthHeader below
        // reads configStore created by initServices.
        initAppInfo();
        initServices();

        authHeader = loadAuthHeader();
    }

    private void initServices() {
        configStore = new ConfigStore(context);
        configApi = new ConfigApi();
    }

    private String readSavedAuth() {
        // Returns the tag kept from the last config response, or an empty string before any
        // response; the same string serves as both the preferences file name and the key.
        return context.getSharedPreferences("gan_dynamic_config.pref",
                Context.MODE_PRIVATE).getString("gan_dynamic_config.pref", "");
    }

    private void saveAuth(String authID) {
        // A response without a tag leaves the previously stored tag in place.
        if (authID != null) {
            context.getSharedPreferences("gan_dynamic_config.pref",
                    Context.MODE_PRIVATE).edit().putString("gan_dynamic_config.pref", authID).apply();
        }
    }

    private void initAppInfo() {
        String version = null;
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
            Logger.warn(e);
        }
        // A missing version name or channel becomes an empty string, so AppInfo and the channel
        // param never hold null.
        if (version == null) {
            version = "";
        }

        String channel = ChannelUtil.readChannel(context);
        if (channel == null) {
            channel = "";
        }

        appInfo = new AppInfo(version, channel);
        params.put("channel", channel);
    }

    /**
     * 设置参数，将与渠道参数合并。
     * 在调用 {@link #updateConfig()} 之前，可调用此方法来调整参数配置。
     */
    public ConfigManager withParams(Map<String, String> params) {
        // The map is rebuilt on each call: clear drops earlier params, channel goes in first, and
        // the caller's entries go in last, so a caller-supplied channel wins.
        this.params.clear();
        this.params.put("channel", appInfo.getChannel());
        this.params.putAll(params);
        return this;
    }

    private String readAppCredentials() {
        Bundle metadata = null;
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metadata = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Result is appId and appSecret joined by a colon, or null when the manifest has no
        // metadata; the filter in fetchRemoteConfig drops null or empty values, so no token
        // request is made then.
        String credentials = null;
        if (metadata != null) {
            String appId = metadata.getString("gan_dynamic_config_app_id");
            String appSecret = metadata.getString("gan_dynamic_config_app_secret");
            credentials = appId + ":" + appSecret;
        }
        return credentials;
    }

    private String loadAuthHeader() {
        // Only token row 0 is used, so at most one saved token is read back at startup.
        Token token = configStore.findToken(0L);
        return token != null ? buildAuthHeader(token.getTokenType(), token.getAccessToken()) : null;
    }

    private String buildAuthHeader(String type, String accessToken) {
        return type + " " + accessToken;
    }

    private void fetchRemoteConfig() {
        Func0<String> creator = new Func0<String>() {
            @Override
            public String call() {
                return readAppCredentials();
            }
        };

        // Steps: read credentials on the scheduler, drop empty ones, request a token with Basic
        // auth, store it and rebuild authHeader, then fetch configs with that header.
        AsyncObservables.runOn(creator, scheduler)
                .call()
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return !StringUtils.isEmpty(s);
                    }
                })
                .flatMap(new Func1<String, Observable<TokenResponse>>() {
                    @Override
                    public Observable<TokenResponse> call(String credentials) {
                        return configApi.fetchToken(credentials);
                    }
                })
                .subscribeOn(scheduler)
                .flatMap(new Func1<TokenResponse, Observable<ConfigResponse>>() {
                    @Override
                    public Observable<ConfigResponse> call(TokenResponse response) {
                        // Saved under id 0, replacing any earlier token, so loadAuthHeader finds
                        // it on the next start.
                        Token token = new Token(0L, response.getTokenType(),
                                response.getAccessToken(), response.getExpiresIn(),
                                response.getScope(), response.getPublicKey());
                        configStore.saveToken(token);

                        // Set before fetching configs so later updateConfig calls take the refresh
                        // path with this header.
                        authHeader = buildAuthHeader(response.getTokenType(),
                                response.getAccessToken());

                        return configApi.fetchConfigs(authHeader, readSavedAuth(),
                                appInfo.getVersionName(), params);
                    }
                })
                .subscribeOn(scheduler)
                .subscribe(new UpdateSubscriber());
    }

    private void refreshConfig() {
        // Reuses the cached header; the saved tag is read at the moment this call is made.
        configApi.fetchConfigs(authHeader, readSavedAuth(), appInfo.getVersionName(), params)
                .subscribeOn(scheduler)
                .doOnError(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable t) {
                        // Only HTTP 401 is handled here: token row 0 and authHeader are cleared
                        // and the full token path starts over. Every error, 401 included, also
                        // reaches UpdateSubscriber.onError, which logs it.
                        if (t instanceof HttpException) {
                            int code = ((HttpException) t).code();
                            if (code == 401) {
                                configStore.deleteToken(0L);
                                authHeader = null;
                                fetchRemoteConfig();
                            }
                        }
                    }
                })
                .subscribe(new UpdateSubscriber());
    }


    public void updateConfig() {
        // Example: on a first run with nothing stored the header is null, so the token path runs;
        // once a token is fetched the header is set, and later calls refresh directly.
        if (StringUtils.isEmpty(authHeader)) {
            fetchRemoteConfig();
        } else {
            refreshConfig();
        }
    }

    /**
     * 获取远程参数配置值；如果参数值不存在，返回默认值
     */
    public Observable<String> getConfigValue(final String key, final String defValue) {
        // Runs the store lookup on the shared scheduler and delivers the result on the main
        // thread. A found row returns its value, which may itself be null; only a missing row
        // yields defValue.
        Func0<String> creator = new Func0<String>() {
            @Override
            public String call() {
                String value = defValue;
                Config config = configStore.findConfig(key);
                if (config != null) {
                    value = config.getValue();
                }
                return value;
            }
        };
        return AsyncObservables.runOn(creator, scheduler)
                .call()
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Shared end of both update paths: each response is stored, and the broadcast goes out only on
     * normal completion, not on error.
     */
    private class UpdateSubscriber extends Subscriber {
        @Override
        public void onNext(Object response) {
            handleResponse((ConfigResponse) response);
        }

        @Override
        public void onCompleted() {
            sendBroadcast();
        }

        @Override
        public void onError(Throwable t) {
            Logger.warn("UpdateConfigSubscriber onError", t);
        }

        public void handleResponse(ConfigResponse response) {
            List<ConfigResponse.ConfigItem> items = response.getItems();
            // Each item becomes one Config row; saveConfigs inserts or replaces them in one
            // transaction, so a row sent again overwrites the old one.
            List<Config> configList = new ArrayList<>(items.size());
            for (ConfigResponse.ConfigItem item : items) {
                configList.add(new Config(item.getKey(), item.getValue(), item.getType()));
            }
            configStore.saveConfigs(configList);

            // The tag is sent back with the next config fetch.
            saveAuth(response.getTag());
        }
    };

    private void sendBroadcast() {
        Intent intent = new Intent(ACTION_CONFIG_UPDATED);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


}
