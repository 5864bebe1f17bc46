/*
 * A repository that also publishes its whole content as a stream of lists.
 */
package com.dalsaren.root.core.api.sync;

import io.reactivex.Observable;

import java.util.List;

public interface ObservableRepository<T> extends Repository<T> {

    Observable<List<T>> getAllAsObservable();
}
