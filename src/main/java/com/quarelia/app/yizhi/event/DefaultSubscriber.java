/*
 * Base Rx subscriber whose completion and item callbacks do nothing and whose onError hands the
 * throwable to ErrorReporter, so subclasses override only what they need.
 */
package com.quarelia.app.yizhi.event;

import com.quarelia.app.yizhi.utils.ErrorReporter;

import rx.Subscriber;

public abstract class DefaultSubscriber<T> extends Subscriber<T> {

    public DefaultSubscriber() {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        ErrorReporter.reportError(throwable);
    }

    @Override
    public void onNext(T t) {

    }
}
