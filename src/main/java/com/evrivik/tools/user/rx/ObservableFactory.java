package com.evrivik.tools.user.rx;

import rx.d_2;
import rx.j;

public class ObservableFactory {

    /**
     * Same emit-then-complete contract as UserApi.SubscribeTask, but runs SubscribeGuard.check()
     * first. If that throws, the supplier is not called and the error goes to the subscriber.
     */
    public static <T> d_2.a_2<T> create(final ValueSupplier<T> supplier) {
        return new d_2.a_2() {
            @Override
            public void call(Object o) {
                subscribeTo((j<? super T>) o);
            }

            public void subscribeTo(j<? super T> subscriber) {
                try {
                    SubscribeGuard.check();
                    T value = supplier.get();
                    if (!subscriber.isUnsubscribed()) subscriber.a_(value);
                } catch (Throwable  ex) {
                    if (!subscriber.isUnsubscribed()) subscriber.a(ex);
                    return;
                } finally {
                    // Runs even after an error, so completion follows the error unless the
                    // subscriber has unsubscribed.
                    if (!subscriber.isUnsubscribed()) subscriber.p_();
                }
            }
        };
    }

    public interface ValueSupplier<T> {
        T get();
    }

}
