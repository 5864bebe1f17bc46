/*
 * Decorates Observables, Singles and Completables; in CoreApi this adds lifecycle binding and
 * main-thread delivery.
 */
package com.dalsaren.root.core;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface ObservableFactory {

    <T> Observable<T> createObservable(Observable<T> observable);

    <T> Single<T> createSingle(Single<T> origin);

    Completable createCompletable(Completable origin);
}
