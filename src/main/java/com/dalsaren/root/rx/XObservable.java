/*
 * Composition helpers for RxJava streams. flatZip pairs the nth items of two streams and switches
 * to the observable built from each pair, cancelling the previous one. dropMap ignores items that
 * arrive while a mapped inner observable is still running.
 */
package com.dalsaren.root.rx;

import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class XObservable {

    public static <T, V, R> Observable<R> flatZip(Observable<T> o1, Observable<V> o2,
                                                  BiFunction<? super T, ? super V, Observable<? extends R>> function) {
        return Observable.zip(o1, o2, (t, v) -> new Pair<>(t, v))
                .switchMap(pair -> function.apply(pair.first, pair.second));
    }


    public static <S, R> ObservableTransformer<S, R> dropMap(final Function<S, Observable<? extends R>> mapper) {
        return new ObservableTransformer<S, R>() {

            // Volatile flag shared by every stream that applies this transformer instance.
            private volatile boolean doTake = true;

            @Override
            public ObservableSource<R> apply(Observable<S> o) {
                // Example: A arrives and starts its inner observable, B and C arrive meanwhile and
                // are filtered out, and the next item after A's inner terminates passes.
                return o.filter(s -> doTake).concatMap(t ->
                        mapper.apply(t).doOnSubscribe(d -> doTake = false)
                                .doOnTerminate(() -> doTake = true)
                );
            }
        };
    }
}
