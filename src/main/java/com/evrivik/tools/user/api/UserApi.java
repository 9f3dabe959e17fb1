package com.evrivik.tools.user.api;

import android.content.Context;

import c.c.n;

import com.evrivik.tools.net.RetrofitFactory;
import com.evrivik.tools.net.annotation.RequestType;
import com.evrivik.tools.user.bean.AppInfo;
import com.evrivik.tools.user.bean.DeviceInfo;
import com.evrivik.tools.user.bean.GetuiInfo;
import com.evrivik.tools.user.proto.Protos;

import rx.c.f;
import rx.d_2;
import rx.j;

/**
 * Wraps the user endpoint and builds each profile request lazily, at subscription time.
 */
public class UserApi {

    private UserEndpoint endpoint;

    public UserApi(Context context) {
        createService(context);
    }

    /**
     * The endpoint is created once per UserApi instance, so every call on one instance shares it.
     */
    private void createService(Context context) {
        endpoint = RetrofitFactory
            .create("https://api.service.example/")
            .a(UserEndpoint.class);
    }

    /**
     * The request is assembled only when the result is subscribed, and then passed to the
     * endpoint. installId is sent as the request's user id.
     */
    public d_2<Protos.UserResponse> submitProfile(final String installId,
                                                  final AppInfo appInfo,
                                                  final DeviceInfo deviceInfo,
                                                  final GetuiInfo getuiInfo) {

        return d_2.a(new ProfileRequestTask(this, appInfo, deviceInfo, getuiInfo, installId))
            .c(new f<Protos.UserRequest, d_2<Protos.UserResponse>>() {
                @Override
                public d_2<Protos.UserResponse> a(Protos.UserRequest request) {
                    return endpoint.submit(request);
                }
            })
        ;
    }

    interface UserEndpoint {
        @RequestType(type = 0)
        @n(a = "user")
        d_2<Protos.UserResponse> submit(@c.c.a_2 Protos.UserRequest request);
    }

    // Emits the produced value once, then completes; errors are forwarded to the subscriber.
    abstract class SubscribeTask<T> implements d_2.a_2 {
        /**
         * The cast is unchecked, so a subscriber for another value type fails only when a value is
         * delivered.
         */
        @Override
        public void call(Object o) {
            subscribeTo((j<? super T>) o);
        }

        /**
         * Completion runs in finally, so it is signalled even after an error has been delivered;
         * the early return in catch does not skip it. Every step is skipped once the subscriber
         * has unsubscribed.
         */
        public final void subscribeTo(j<? super T> subscriber) {
            try {
                if (!subscriber.isUnsubscribed()) subscriber.a_(produce());
            } catch (Throwable  ex) {
                if (!subscriber.isUnsubscribed()) subscriber.a(ex);
                return;
            } finally {
                if (!subscriber.isUnsubscribed()) subscriber.p_();
            }
        }

        abstract T produce();
    }
}
