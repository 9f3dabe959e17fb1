/*
 * Turns a blocking computation into an observable that emits one result. runCallable starts the
 * work on a worker of the given scheduler as soon as it is called and reports through an
 * AsyncSubject. runOn and runOnNewThread only wrap this in a deferred factory, so each call of the
 * returned Func0 starts a fresh run.
 */
package com.evrivik.tools.common.async;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Provide basic async operations for observables.
 *
 */
public class AsyncObservables {
    /**
     * Each call of the returned factory runs the source on a new thread from Schedulers.newThread.
     */
    public static <R> Func0<Observable<R>> runOnNewThread(Func0<? extends R> source) {
        return runOn(source, Schedulers.newThread());
    }

    /**
     * Run a oncesource callable on a worker, and return a one observable emits the result.
     * @param source The callable to run in the worker.
     * @param scheduler The async scheduler to create a worker.
     * @param <R> The result data type.
     * @return A Oncesource wrap the result of presource.
     */
    public static <R> Func0<Observable<R>> runOn(final Func0<? extends R> source, final Scheduler scheduler) {
        // Nothing runs until call() is invoked, and every invocation schedules the source again,
        // so calling the factory twice runs the source twice.
        return new Func0<Observable<R>>() {
            @Override
            public Observable<R> call() {
                return runCallable(source, scheduler);
            }
        };
    }

    public static <R> Observable<R> runCallable(final Callable<? extends R> callable, Scheduler scheduler) {
        // An AsyncSubject keeps the last value and replays it on completion, so subscribers that
        // arrive after the work has finished still get the result or the error.
        final rx.subjects.AsyncSubject<R> subject = rx.subjects.AsyncSubject.create();
        final Scheduler.Worker worker = scheduler.createWorker();
        // Work is scheduled immediately, not on subscription.
        worker.schedule(new Action0() {
            @Override
            public void call() {
                R result;
                try {
                    result = callable.call();
                } catch (Throwable e) {
                    // Any throwable from the callable reaches subscribers as onError, and the
                    // return skips onNext.
                    subject.onError(e);
                    return;
                } finally {
                    // The worker is released before the result is emitted.
                    worker.unsubscribe();
                }
                // Reached only on success: onNext followed by onCompleted makes the AsyncSubject
                // release the value.
                subject.onNext(result);
                subject.onCompleted();
            }
        });

        return subject;
    }
}
