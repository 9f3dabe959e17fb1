package com.evrivik.tools.scene.provider.android.store;

import rx.d_2;
import rx.j;

public class RxSuppliers {

    public interface Supplier<T> {
        T get();
    }

    /**
     * Wraps a supplier as an OnSubscribe that emits one value and then completes, or reports the
     * error.
     */
    public static <T> d_2.a_2<T> toOnSubscribe(final Supplier<T> supplier) {
        return new d_2.a_2<T>() {
            @Override
            public void call(j<? super T> subscriber) {
                try {
                    // Runs before the supplier so a call on a disallowed thread fails through
                    // onError.
                    DatabaseThreadGuard.check();
                    T t = supplier.get();
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.a_(t);
                    }
                } catch (Throwable e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.a(e);
                    }
                } finally {
                    // In finally, p_ also runs after an error, so a subscriber may see a then p_;
                    // each step is skipped once it has unsubscribed.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.p_();
                    }
                }
            }
        };
    }

}
