/*
 * Builds Observers from lambdas on top of BaseSubscriber. Each one overrides only the callbacks it
 * was given and leaves the rest to BaseSubscriber. Exceptions thrown by a Consumer or Action are
 * caught in call or onComplete and routed to handleError, so they do not break the stream's
 * observer.
 */
package com.dalsaren.root.rx;

import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Observers built from callbacks. An error without its own callback goes to
 * BaseSubscriber.handleError; an exception thrown by a callback goes there too.
 */
public final class Actions {

    private Actions() {
    }

    /**
     * Ignores the items; for streams run only for their effect.
     */
    public static Observer<Object> base() {
        // The empty anonymous subclass gives an instance of BaseSubscriber with all of its default
        // behaviour.
        return new BaseSubscriber<Object>() {
        };
    }

    public static <T> Observer<T> base(Consumer<? super T> onNext) {
        return new BaseSubscriber<T>() {
            @Override
            public void onNext(T value) {
                call(onNext, value);
            }
        };
    }

    public static <T> Observer<T> base(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return new BaseSubscriber<T>() {
            @Override
            public void onNext(T value) {
                call(onNext, value);
            }

            @Override
            public void onError(Throwable e) {
                // The caller's onError replaces the default handling, so an error reaches
                // handleError only if this consumer itself throws.
                call(onError, e);
            }
        };
    }

    public static <T> Observer<T> onError(Consumer<? super Throwable> onError) {
        return new BaseSubscriber<T>() {
            @Override
            public void onError(Throwable e) {
                call(onError, e);
            }
        };
    }

    public static <T> Observer<T> onCompleted(Action onCompleted) {
        return new BaseSubscriber<T>() {
            @Override
            public void onComplete() {
                try {
                    onCompleted.run();
                } catch (Exception e) {
                    handleError(e);
                }
            }
        };
    }

    /**
     * Catches Exception, not Throwable, so an Error thrown by the consumer still propagates.
     */
    private static <V> void call(Consumer<? super V> consumer, V value) {
        try {
            consumer.accept(value);
        } catch (Exception e) {
            BaseSubscriber.handleError(e);
        }
    }
}
