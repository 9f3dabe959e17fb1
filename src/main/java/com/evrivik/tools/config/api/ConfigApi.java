/*
 * Wraps a Retrofit service for two remote calls: a form-encoded token request with a Basic header,
 * and a JSON config post with a header given by the caller. Each public method builds its input in
 * a DeferredCall at subscription time and then flatMaps into the Retrofit call, so nothing is
 * computed or sent until someone subscribes.
 */
package com.evrivik.tools.config.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.evrivik.tools.net.ServerUrls;
import com.evrivik.tools.config.model.ConfigResponse;
import com.evrivik.tools.config.model.TokenRequest;
import com.evrivik.tools.config.model.TokenResponse;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Description: 远程参数配置拉取接口
 */
public class ConfigApi {

    private ConfigService service;


    public ConfigApi() {
        setupService();
    }

    private void setupService() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Gson converts JSON bodies both ways, and the RxJava adapter lets service methods return
        // Observables.
        builder.baseUrl(ServerUrls.configBaseUrl(null))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        service = builder.build().create(ConfigService.class);

    }

    public Observable<TokenResponse> fetchToken(String credentials) {
        return Observable.create(new BasicAuthCall(this, credentials))
                .flatMap(new Func1<String, Observable<TokenResponse>>() {
                    @Override
                    public Observable<TokenResponse> call(String authValue) {
                        // Client-credentials grant with scope client; the token and its type come
                        // back in TokenResponse.
                        return service.requestToken(authValue, "client_credentials", "client");
                    }
                });
    }


    public Observable<ConfigResponse> fetchConfigs(final String authValue, String tag,
                                                   final String version, final Map<String, String> props) {
        return Observable.create(new TokenRequestCall(this, tag, version, props))
                .flatMap(new Func1<TokenRequest, Observable<ConfigResponse>>() {
                    @Override
                    public Observable<ConfigResponse> call(TokenRequest request) {
                        // authValue is sent unchanged, so callers pass the full header value, type
                        // and token together.
                        return service.postConfig(authValue, request);
                    }
                });
    }


    interface ConfigService {
        @FormUrlEncoded
        @POST("oauth/token")
        Observable<TokenResponse> requestToken(@Header("Authorization") String authValue,
                                               @Field("grant_type") String grantType,
                                               @Field("scope") String scope);

        @POST("client/config")
        Observable<ConfigResponse> postConfig(@Header("Authorization") String authValue,
                                              @Body TokenRequest request);


    }

    /**
     * 订阅时计算结果，并依次通知订阅者
     */
    abstract class DeferredCall<T> implements Observable.OnSubscribe {

        /**
         * Raw OnSubscribe hook: the subscriber is cast and handed to emit, so compute runs again
         * for each new subscription.
         */
        @Override
        public void call(Object o) {
            emit((Subscriber) o);
        }

        /**
         * Emits one compute result and then completes; on error it returns after onError, so no
         * onCompleted follows it.
         */
        public final void emit(Subscriber<? super T> child) {
            try {
                // If the subscriber has already left, compute is not called at all.
                if (!child.isUnsubscribed()) {
                    child.onNext(compute());
                }
            } catch (Throwable t) {
                if (!child.isUnsubscribed()) {
                    child.onError(t);
                }
                return;
            }
            if (!child.isUnsubscribed()) {
                child.onCompleted();
            }
        }

        abstract T compute();
    }

}
