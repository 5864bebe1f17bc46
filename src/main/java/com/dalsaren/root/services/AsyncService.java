/*
 * Runs a caller-supplied function against this service lazily: the function is applied to this
 * instance only when the returned Observable is subscribed, on the scheduler given at
 * construction.
 */
package com.dalsaren.root.services;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

public class AsyncService<T extends AsyncService> {

    private final Scheduler scheduler;

    public AsyncService(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public final <R> Observable<R> async(Function<T, R> task) {
        return Observable
                .defer(() -> Observable
                        .just(task.apply((T) this)))
                .subscribeOn(scheduler);
    }

}
