package com.evrivik.tools.user.rx;

import com.evrivik.tools.scene.provider.android.store.DatabaseThreadGuard;

import rx.Observable;
import rx.Subscriber;

public class ObservableFactory {

    /**
     * Same emit-then-complete contract as UserApi.SubscribeTask, but runs DatabaseThreadGuard.check()
     * first. If that throws, the supplier is not called and the error goes to the subscriber.
     */
    public static <T> Observable.OnSubscribe<T> create(final ValueSupplier<T> supplier) {
        return new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribeTo((Subscriber<? super T>) o);
            }

            public void subscribeTo(Subscriber<? super T> subscriber) {
                try {
                    DatabaseThreadGuard.check();
                    T value = supplier.get();
                    if (!subscriber.isUnsubscribed()) subscriber.onNext(value);
                } catch (Throwable  ex) {
                    if (!subscriber.isUnsubscribed()) subscriber.onError(ex);
                    return;
                }
                // Reached only without an error, so an error is the only terminal event.
                if (!subscriber.isUnsubscribed()) subscriber.onCompleted();
            }
        };
    }

    public interface ValueSupplier<T> {
        T get();
    }

}
