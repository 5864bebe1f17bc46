/*
 * Static helpers for RxJava 2 chains. They include transformers that pick the subscribe scheduler
 * and deliver results on the Android main thread, and debounce and throttle wrappers. Factories
 * build retryWhen handlers that resubscribe after a delay, and list functions are meant for map or
 * flatMap. The scheduling helpers share one thread pool created when the class loads.
 * bindToSwipeRefreshLayout and bindToViewModel tie a stream to UI state: the first restarts it on
 * pull-to-refresh or network change, the second toggles loading and empty flags.
 */
package com.dalsaren.root.rx;

import android.util.Log;

import com.dalsaren.root.custom.view.SwipeRefreshLayoutCustom;
import com.dalsaren.root.interfaces.Predicate;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.NetworkReceiver;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"ResultOfMethodCallIgnored", "SameParameterValue", "unused"})
public class Rx {


    public static <T> ObservableTransformer<T, T> applySchedulersOnMainThread() {
        // Both the upstream work and the delivery run on the main thread.
        return applySchedulers(AndroidSchedulers.mainThread());
    }

    // Built once at class initialization; nothing in this class shuts the pool down.
    private static final Scheduler SHARED_SCHEDULER = createScheduler();

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return applySchedulers(SHARED_SCHEDULER);
    }

    // Each call builds a new fixed pool of cores plus one threads, e.g. 9 on an 8 core device;
    // applySchedulers() therefore reuses one shared pool.
    public static Scheduler createScheduler() {
        return Schedulers.from(Executors.newFixedThreadPool(Runtime.getRuntime()
                .availableProcessors() + 1));
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(Scheduler scheduler) {
        // subscribeOn sets where upstream work starts; observeOn moves every emission to the main
        // thread so subscribers can touch views.
        return observable -> observable.subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }


    // ============= Debounce

    public static <T> ObservableTransformer<T, T> applyDebounceOnMainThread(long delay) {
        return Rx.applyDebounce(delay, AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applyThrottleFirstOnMainThread(long delay) {
        return Rx.throttleFirst(delay, AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> throttleFirst(long delay, Scheduler scheduler) {
        // Emits the first item, then drops others for delay ms. With delay 500, taps at 0, 100 and
        // 600 ms let through 0 and 600.
        return observable -> observable.throttleFirst(delay, TimeUnit.MILLISECONDS, scheduler)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applyDebounce(long delay, Scheduler scheduler) {
        // debounce lets an item through only after delay ms of silence. sample then passes at most
        // one item per delay window, and with emitLast true it still flushes the last item when
        // the source completes.
        return observable -> observable
                .debounce(delay, TimeUnit.MILLISECONDS, scheduler)
                .sample(delay, TimeUnit.MILLISECONDS, scheduler, true)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Function<Observable<? extends Throwable>, Observable<?>> networkError(
            final Function<io.reactivex.Observable<? extends Throwable>, Observable<?>> o) {
        // Each error is checked: internet errors are handed to o's handler, so its emissions drive
        // resubscription. Any other error is re-emitted, which ends retryWhen with that error.
        return observable -> observable
                .flatMap((Function<Throwable, Observable<?>>) throwable -> {
                    if (DepositNetworkUtils.isInternetError(throwable)) {
                        return o.apply(observable);
                    } else {
                        return Observable.error(throwable);
                    }
                });
    }

    public static Function<Observable<? extends Throwable>, Observable<?>> delayedRetry(
            int maxRetries,
            long retryDelayMillis
    ) {
        // Errors are counted before the check, so maxRetries 3 gives two retries and the third
        // error propagates.
        return new DelayedRetry(maxRetries, retryDelayMillis);
    }

    public static Function<Observable<? extends Throwable>, Observable<?>> delayedRetry(
            long retryDelayMillis
    ) {
        // -1 disables the count check, so it retries without limit.
        return new DelayedRetry(-1, retryDelayMillis);
    }

    public static Function<Observable<? extends Throwable>, Observable<?>> delayedRetryWhile(
            int maxRetries,
            long retryDelayMillis,
            Function<Throwable, Boolean> predicate
    ) {
        return new DelayedRetry(maxRetries, retryDelayMillis, predicate);
    }

    private static class DelayedRetry implements Function<Observable<? extends Throwable>, Observable<?>> {

        private final int maxRetries;
        private final long retryDelayMillis;
        /**
         * Held per instance and never reset, so errors count across every resubscription served by
         * the same handler.
         */
        private int retryCount;
        private Function<Throwable, Boolean> predicate;

        public DelayedRetry(int maxRetries, long retryDelayMillis) {
            this.maxRetries = maxRetries;
            this.retryDelayMillis = retryDelayMillis;
        }

        public DelayedRetry(
                int maxRetries,
                long retryDelayMillis,
                Function<Throwable, Boolean> predicate
        ) {
            this.maxRetries = maxRetries;
            this.retryDelayMillis = retryDelayMillis;
            this.predicate = predicate;
        }

        @Override
        public io.reactivex.Observable<?> apply(
                io.reactivex.Observable<? extends Throwable> observable
        ) throws Exception {
            return observable
                    .flatMap((Function<Throwable, Observable<?>>) throwable -> {
                        // A predicate returning false ends retrying at once, without counting the
                        // error.
                        if (predicate != null && !predicate.apply(throwable)) {
                            return Observable.error(throwable);
                        }
                        if (maxRetries != -1 && ++retryCount >= maxRetries) {
                            // Max retries hit. Just pass the error along.
                            Log.e(Rx.class.getSimpleName(), "DelayedRetry: failed after " + retryCount + " retries");
                            return Observable.error(throwable);
                        }
                        Log.e(Rx.class.getSimpleName(), "DelayedRetry: error catch. retrying in " + retryDelayMillis + "ms");

                        // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed).
                        return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                    });
        }
    }

    public static <T> Function<List<? extends T>, List<? extends T>> mapOffsetLimit(
            final int offset,
            final int limit
    ) {
        return listT -> {
            // Returns a subList view backed by the input. Example: size 10, offset 8, limit 5
            // gives lim 13, clamped to 10, so items 8 and 9; offset 10 or more gives an empty
            // list.
            if (offset >= listT.size()) {
                return Collections.emptyList();
            }
            final int lim = offset + limit;
            final int to;
            if (lim > listT.size()) {
                to = listT.size();
            } else {
                to = lim;
            }
            return listT.subList(offset, to);
        };
    }

    public static <T> ObservableTransformer<T, T> bindToSwipeRefreshLayout(
            final SwipeRefreshLayoutCustom refreshLayout
    ) {
        // Each error is shown and logged, and every notification stops the spinner. After an
        // error, the stream resubscribes when the user refreshes or the network state changes.
        // takeUntil ends the current run on a refresh, and repeatWhen resubscribes after every
        // completion, so a pull reloads the data and the stream never completes on its own.
        return observable -> observable
                .doOnError(BaseSubscriber::handleError)
                .doOnEach(notification -> refreshLayout.setRefreshing(false))
                .retryWhen(throwableObservable -> Observable.merge(refreshLayout.onRefresh(), NetworkReceiver.networkStateChange()))
                .takeUntil(refreshLayout.onRefresh())
                .repeatWhen(completed -> completed);
    }

    @Deprecated
    public static <T> ObservableTransformer<List<T>, List<T>> bindToViewModel(final BaseViewModel viewModel) {
        // defer gives each subscription its own subject, so timers from separate subscriptions do
        // not cancel each other.
        return observable -> Observable.defer(() -> {
            final PublishSubject<Object> first = PublishSubject.create();
            return observable
                .doOnSubscribe(disposable -> {
                    // For a view model that was empty, loading is shown only if no list arrives
                    // within 200 ms; the first list or termination cancels the timer through the
                    // subject.
                    if (viewModel.getIsEmpty()) {
                        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .takeUntil(first)
                                .subscribe(Actions.base(value -> viewModel.setIsLoading(true)));
                    }
                    viewModel.setIsEmpty(false);
                    viewModel.setIsLoading(false);
                })
                .doOnTerminate(first::onComplete)
                .doOnNext(list -> {
                    first.onNext(list);
                    viewModel.setIsLoading(false);
                    // Re-evaluated for every list, so a later empty list flips the empty flag back
                    // on.
                    viewModel.setIsEmpty(list.isEmpty());
                });
        });
    }

    public static <T> Function<List<T>, Observable<List<T>>> completeIfEmpty() {
        return listT -> {
            if (listT.isEmpty()) {
                // An empty list completes with no item, so downstream onNext is skipped.
                return Observable.empty();
            } else {
                return Observable.just(listT);
            }
        };
    }

    public static <T> Function<List<T>, List<T>> distinctList() {
        // Removes duplicates by equals and hashCode, keeping first-seen order: [a, b, a, c]
        // becomes [a, b, c].
        return listT -> new LinkedList<>(new LinkedHashSet<>(listT));
    }

    public static Observable<?> completion(Observable<?> observable) {
        // Ignores every item and waits for completion, then emits a single true; an error passes
        // through instead.
        return observable.flatMapCompletable(o -> Single.just(o).toCompletable())
                .andThen(Observable.just(true));
    }

    public static <C extends Collection<T>, T, M> Function<C, List<M>> mapEach(final ListUtils.Mapper<T, M> mapper) {
        return c -> ListUtils.map(c, mapper);
    }

    public static <T> Function<List<T>, List<T>> sort(final Comparator<T> comparator) {
        return list -> {
            // Sorts in place and returns the same list, so the input must be mutable and is
            // changed.
            Collections.sort(list, comparator);
            return list;
        };
    }

    public static <C extends Collection<T>, T> Function<C, List<T>> filterEach(final Predicate<T> p) {
        return c -> ListUtils.filter(c, p);
    }

    public static <C extends Collection<T>, T> Function<C, T> findFirst(final Predicate<T> p) {
        return c -> ListUtils.findFirst(c, p);
    }

    public static <C extends Collection<T>, T> Function<C, Boolean> any(final Predicate<T> p) {
        return c -> ListUtils.any(c, p);
    }

}
