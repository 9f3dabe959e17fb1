/*
 * Process-wide event bus in which post pushes an Event to every current subscriber and observe
 * narrows the stream to one Event subclass.
 */
package com.quarelia.app.yizhi.event;

import com.quarelia.app.yizhi.event.model.Event;

import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Rx跨页面通知
 */
public class RxEventBus {

    private static volatile RxEventBus instance;

    /**
     * SerializedSubject lets post be called from several threads, and a PublishSubject delivers
     * only events posted after subscription.
     */
    private Subject<Event, Event> subject = new SerializedSubject<>(rx.subjects.PublishSubject.create());

    private RxEventBus() {
        subject.onBackpressureBuffer(1000L);
    }

    public static RxEventBus getInstance() {

        if (instance == null) {
            synchronized (RxEventBus.class) {
                if (instance == null) {
                    instance = new RxEventBus();
                }
            }
        }

        return instance;
    }

    public void post(Event event) {
        subject.onNext(event);
    }

    public <T extends Event> Observable<T> observe(Class<T> eventType) {
        return subject.ofType(eventType);
    }

}
