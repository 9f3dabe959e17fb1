/*
 * Wraps a synchronous call in an Observable that runs it once on a scheduler worker and replays
 * the single result or error to subscribers.
 */
package com.quarelia.app.yizhi.event;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.subjects.AsyncSubject;
import rx.schedulers.Schedulers;

public class RxAsyncHelper {

    public static <R> Func0<Observable<R>> toAsync(final Func0<? extends R> sync) {
        // Schedulers.newThread() gives each run its own new thread.
        return toAsync(sync, Schedulers.newThread());
    }

    public static <R> Func0<Observable<R>> toAsync(final Func0<? extends R> sync, final Scheduler scheduler) {
        // Each call of the returned factory schedules a fresh run of sync, and nothing is cached
        // between calls.
        return new Func0<Observable<R>>() {
            @Override
            public Observable<R> call() {
                return runAsync();
            }

            public Observable<R> runAsync() {
                return callAsync(sync, scheduler);
            }
        };
    }

    /**
     * call sync by scheduler
     *
     * @param sync      schedule to run
     * @param scheduler the scheduler
     * @return An Observable that emits the result (or error) of invocation on the given scheduler.
     */
    public static <R> Observable<R> callAsync(final Callable<? extends R> sync, final Scheduler scheduler) {
        // An AsyncSubject emits only the final value plus completion and replays them to late
        // subscribers, so the result is kept if nobody subscribes before the worker finishes.
        final AsyncSubject<R> subject = AsyncSubject.create();
        final Scheduler.Worker worker = scheduler.createWorker();
        worker.schedule(new Action0() {
            @Override
            public void call() {
                R result;
                try {
                    result = sync.call();
                } catch (Throwable e) {
                    subject.onError(e);
                    return;
                } finally {
                    // The worker is released in finally, so it is unsubscribed on both success and
                    // failure, before the subject is signalled.
                    worker.unsubscribe();
                }
                subject.onNext(result);
                subject.onCompleted();
            }
        });
        return subject;
    }


}
