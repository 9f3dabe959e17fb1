/*
 * Exposes one network call, submitProfile, which wraps a ProfileRequestTask in an Observable and
 * flat-maps the built request onto a Retrofit POST declared by UserEndpoint. The endpoint proxy is
 * created in the constructor from the base URL that ServerUrls gives for the context, and every
 * call reuses it. Nothing runs until the returned Observable is subscribed. Then the task builds
 * the request and emits it once, and flatMap forwards it to endpoint.submit, whose response
 * becomes the result.
 */
package com.evrivik.tools.user.api;

import android.content.Context;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.evrivik.tools.net.RetrofitFactory;
import com.evrivik.tools.net.ServerUrls;
import com.evrivik.tools.net.annotation.RequestType;
import com.evrivik.tools.user.bean.AppInfo;
import com.evrivik.tools.user.bean.DeviceInfo;
import com.evrivik.tools.user.bean.GetuiInfo;
import com.evrivik.tools.user.proto.Protos;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

public class UserApi {

    /**
     * Assigned only by createService, which the constructor calls, so it is set before
     * submitProfile can be reached.
     */
    private UserEndpoint endpoint;

    public UserApi(Context context) {
        createService(context);
    }

    private void createService(Context context) {
        endpoint = RetrofitFactory
            .create(ServerUrls.apiBaseUrl(context))
            .create(UserEndpoint.class);
    }

    public Observable<Protos.BindUserResponse> submitProfile(final String installId,
                                                  final AppInfo appInfo,
                                                  final DeviceInfo deviceInfo,
                                                  final GetuiInfo getuiInfo) {

        // Each subscription builds a fresh request. If building throws, the error arrives as
        // onError, flatMap never runs and no POST is sent.
        return Observable.create(new ProfileRequestTask(this, appInfo, deviceInfo, getuiInfo, installId))
            .flatMap(new Func1<Protos.UserRequest, Observable<Protos.BindUserResponse>>() {
                @Override
                public Observable<Protos.BindUserResponse> call(Protos.UserRequest request) {
                    return endpoint.submit(request);
                }
            })
        ;
    }

    interface UserEndpoint {
        @RequestType(0)
        @POST("user")
        Observable<Protos.BindUserResponse> submit(@Body Protos.UserRequest request);
    }

    // Emits the produced value once, then completes; errors are forwarded to the subscriber.
    abstract class SubscribeTask<T> implements Observable.OnSubscribe {
        @Override
        public void call(Object o) {
            // The raw OnSubscribe type hands over an Object, so it is cast to a subscriber before
            // delegating.
            subscribeTo((Subscriber<? super T>) o);
        }

        /**
         * Completion follows the value only; after an error the early return in catch skips it.
         * Every step is skipped once the subscriber has unsubscribed.
         */
        public final void subscribeTo(Subscriber<? super T> subscriber) {
            try {
                if (!subscriber.isUnsubscribed()) subscriber.onNext(produce());
            } catch (Throwable  ex) {
                if (!subscriber.isUnsubscribed()) subscriber.onError(ex);
                return;
            }
            if (!subscriber.isUnsubscribed()) subscriber.onCompleted();
        }

        /**
         * Called at most once per subscription, from subscribeTo; whatever it throws becomes
         * onError.
         */
        abstract T produce();
    }
}
