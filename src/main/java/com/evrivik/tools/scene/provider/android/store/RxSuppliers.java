/*
 * Adapts a plain Supplier into an RxJava OnSubscribe. It emits the supplied value once and then
 * completes, or delivers as onError whatever DatabaseThreadGuard.check or the supplier throws.
 */
package com.evrivik.tools.scene.provider.android.store;

import rx.Observable;
import rx.Subscriber;

public class RxSuppliers {

    public interface Supplier<T> {
        T get();
    }

    public static <T> Observable.OnSubscribe<T> toOnSubscribe(final Supplier<T> supplier) {
        return new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // Runs before the supplier, so if it throws the supplier is never called and
                    // the subscriber gets onError instead.
                    DatabaseThreadGuard.check();
                    // A null result is still emitted as onNext(null).
                    T t = supplier.get();
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(t);
                    }
                } catch (Throwable e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                    return;
                }
                // Only without an error; each step is skipped once it has unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        };
    }

}
