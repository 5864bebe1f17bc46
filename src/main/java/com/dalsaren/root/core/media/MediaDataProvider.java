/*
 * Keeps a sparse, windowed cache of search results, keyed by absolute result position and filled
 * page by page from CoreApi.search. Search parameters and requested visible ranges arrive through
 * two BehaviorSubjects. A change of parameters clears the cache, and switchMap restarts the page
 * pipeline. That pipeline turns each requested range into a three-page window, evicts items
 * outside it and fetches the window unless its anchor keys are already cached. Loading, emptiness
 * and loaded-range callbacks go to the optional ProviderEvents listener, and destroy() must be the
 * last call.
 */
package com.dalsaren.root.core.media;

import android.util.Pair;
import android.util.SparseArray;

import com.dalsaren.root.analytics.Analytics;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.network.NetworkReceiver;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * The provider is itself the cache: keys are result positions, gaps are allowed, and get(i)
 * returns null for an unloaded slot.
 */
public class MediaDataProvider extends SparseArray<MediaItem> {

    /**
     * Page granularity for rounding ranges; every fetch asks for three pages, 150 items, starting
     * at the left page.
     */
    private static int PAGE_SIZE = 50;
    private final Disposable subscription;
    private int totalSize = 0;
    private ProviderEvents providerEvents;
    private PublishSubject<Boolean> reloadSubject = PublishSubject.create();
    private String TAG = "MediaDataProvider";

    public MediaDataProvider(CoreApi coreApi, SearchParams params, ArrayList<MediaItem> initialInfo, int initialOffset, int initialLoadedPage, int initialTotalCount, ProviderEvents providerEvents) {

        this.coreApi = coreApi;

        searchParams = BehaviorSubject.createDefault(params);
        // Seeds the page requests with a zero-width range at the initial page, so a first window
        // is computed before any caller request.
        pageDownloader = BehaviorSubject.createDefault(Pair.create(initialLoadedPage, initialLoadedPage));
        this.providerEvents = providerEvents;
        setLoading(true);

        Observable<SearchParams> query = searchParams;
        // Preloaded items and their total are stored before subscribing. params then arrives
        // twice, from just() and from the BehaviorSubject replay, and distinctUntilChanged drops
        // the equal repeat.
        if (initialInfo != null) {
            this.totalSize = initialTotalCount;
            addRange(initialInfo, initialOffset);
            query = Observable.merge(Observable.just(params).take(1), searchParams);
        }


        subscription = query
                .filter(s -> s != null)
                .distinctUntilChanged((previous, current) -> {
                    boolean isSame = previous.equals(current);
                    if (!isSame)clearData(previous);
                    return isSame;
                })
                .switchMap(s -> processor(s))
                .compose(CoreApi.bindToLifecycle(coreApi.getLifecycle()))
                .doOnNext(a -> updateEmpty())
                .doOnTerminate(() -> setLoading(false))
                .doFinally(() -> setLoading(false))
                .subscribe(value -> updateDataLoaded(value), Throwable::printStackTrace);
    }

    public MediaDataProvider(CoreApi coreApi, SearchParams params, ProviderEvents providerEvents) {
        this(coreApi, params, null, 0, 0, 0, providerEvents);
    }


    /**
     * Windows are deduplicated by Triple.equals and sampled every 500 ms, keeping the latest.
     * switchMap drops an in-flight fetch when a newer window arrives.
     */
    private Observable<Pair<Integer, Integer>> processor(SearchParams params) {

        // On error, the chain resubscribes when reload() fires or the network comes back. A reload
        // also ends the chain through takeUntil, and repeatWhen resubscribes it, so pageDownloader
        // replays its latest range and the window is requested again.
        return pageDownloader
                .doOnEach(a -> setLoading(true))
                .map(this::calculateRange)
                .observeOn(Schedulers.io())
                .distinctUntilChanged()
                .sample(500, TimeUnit.MILLISECONDS, true)
                .filter(p -> p.first >= 0 || p.second > 0 || p.third > 0)
                .doOnNext(p -> smartClear(p))
                .switchMap(this::cache)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(a -> setLoading(false))
                .retryWhen(a -> Observable.merge(reloadSubject, NetworkReceiver.networkStateChange().filter(b -> b)))
                .takeUntil(reloadSubject).repeatWhen(a -> a);

    }

    /**
     * Emits (left, 150). If the left, middle and right keys are all cached, it returns without a
     * network call. Otherwise it searches from offset left, stores result j at key left + j and
     * retries a failed search up to three times.
     */
    private Observable<Pair<Integer, Integer>> cache(final Triple<Integer, Integer, Integer> ranges) {
        if (isRangeCached(ranges))
            return Single.just(Pair.create(ranges.first, PAGE_SIZE * 3)).toObservable();

        return Single.just(ranges).toObservable()
                .flatMap(p -> coreApi.search(searchParams.getValue(), p.first, PAGE_SIZE * 3).observeOn(AndroidSchedulers.mainThread()), (p, r) -> {

                    if (r.count != 0 && !r.result.isEmpty()) {
                        // The total is taken only from the first non-empty response after
                        // clearData reset it to 0; later counts are ignored.
                        if (totalSize <= 0) setTotalSize(r.count);

                        for (int i = p.first, j = 0; j < r.result.size(); i++, j++) {
                            MediaItem tmp = get(i);
                            put(i, r.result.get(j));
                        }

                    }

                    return Pair.create(p.first, PAGE_SIZE * 3);
                }).take(1)
                .retry(3);
    }

    private void clearData(SearchParams sp) {
        clear();
        setTotalSize(0);
        updateEmpty();
    }

    public void requestNewData(Pair<Integer, Integer> pair) {
        pageDownloader.onNext(pair);
    }

    public void reload() {
        reloadSubject.onNext(true);
    }

    public SearchParams getSearchParams() {
        SearchParams p = searchParams.getValue();
        return p != null ? p.clone() : null;
    }

    /**
     * Logs to Analytics on every call, even when the value equals the current one and the pipeline
     * filters it out.
     */
    public void setSearchParams(SearchParams params) {
        searchParams.onNext(params.clone());
        Analytics.logSearch(params);
    }

    /**
     * After this, coreApi and the subjects are null, so requestNewData, reload or setSearchParams
     * would throw.
     */
    public void destroy() {

        clear();

        // Disposing triggers the pipeline's doFinally, which reports loading false, before the
        // subjects are completed.
        subscription.dispose();

        coreApi = null;
        searchParams.onComplete();
        searchParams = null;
        pageDownloader.onComplete();
        pageDownloader = null;
        reloadSubject.onComplete();
        reloadSubject = null;
    }


    // left, middle, right
    private Triple<Integer, Integer, Integer> calculateRange(Pair<Integer, Integer> range) {
        // Both ends are rounded down to a page start. For (120, 130) both give 100, so end becomes
        // 150 and the result is (50, 100, 150), or (50, 100, 139) when totalSize is 140. Left is
        // clamped at 0, so (0, 10) gives (0, 0, 50).
        int startPageIndex = range.first / (PAGE_SIZE) * (PAGE_SIZE);
        int endPageIndex = range.second / (PAGE_SIZE) * (PAGE_SIZE);

        if (startPageIndex == endPageIndex) endPageIndex += PAGE_SIZE;

        if (totalSize > 0) {
            endPageIndex = Math.min(endPageIndex, totalSize - 1);
        }
        return Triple.create(Math.max(startPageIndex - PAGE_SIZE, 0), startPageIndex, endPageIndex);
    }

    // drops cached items outside [range.first, range.third + PAGE_SIZE)
    private void smartClear(Triple<Integer, Integer, Integer> range) {
        // For the window (50, 100, 150), keys 50 to 199 are kept.
        int start = range.first;
        int end = range.third + PAGE_SIZE;

        int size = size();

        LinkedList<Integer> keysToRemove = new LinkedList<>();

        for (int i = 0; i < size; i++) {
            int key = keyAt(i);

            if (key < start || key >= end) {
                keysToRemove.add(key);
            }
        }

        if (!keysToRemove.isEmpty()) for (int key : keysToRemove) remove(key);

        keysToRemove.clear();
    }

    private boolean isRangeCached(Triple<Integer, Integer, Integer> cacheRange) {
        return get(cacheRange.first) != null && get(cacheRange.second) != null && get(cacheRange.third) != null;
    }

    @Override
    public void put(int key, MediaItem value) {
        super.put(key, value);
    }

    private void addRange(ArrayList<MediaItem> data, int startPosition) {
        for (int i = 0, j = startPosition; i < data.size(); i++, j++) {
            put(j, data.get(i));
        }
    }





    public int totalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public SparseArray<MediaItem> clone() {
        return super.clone();
    }

    /**
     * Copies the cached items into a list, in key order.
     */
    public ArrayList<MediaItem> asList() {
        int size = size();
        ArrayList<MediaItem> items = new ArrayList<>(size);

        if (size > 0) {
            for (int i = 0; i < size; i++) {
                items.add(valueAt(i));
            }
        }
        return items;
    }

    public MediaDataProvider setProviderEvents(ProviderEvents providerEvents) {
        this.providerEvents = providerEvents;
        return this;
    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String tag) {
        this.TAG = tag;
    }

    private void setLoading(boolean isLoading) {
        if (providerEvents != null) providerEvents.loadingChanged(isLoading);
    }

    /**
     * Empty is judged from totalSize, not from the number of cached items.
     */
    private void updateEmpty() {
        if (providerEvents != null) providerEvents.datasetChanged(totalSize == 0);
    }

    private void updateDataLoaded(Pair<Integer, Integer> offset) {
        if (providerEvents != null) providerEvents.rangeLoaded(offset);
    }

    /**
     * rangeLoaded and loading-false arrive on the main thread; loading-true runs on the thread
     * that called requestNewData.
     */
    public interface ProviderEvents {
        void loadingChanged(boolean isLoading);

        void datasetChanged(boolean isEmpty);

        void rangeLoaded(Pair<Integer, Integer> offset);
    }

    private CoreApi coreApi;
    private BehaviorSubject<SearchParams> searchParams;
    private BehaviorSubject<Pair<Integer, Integer>> pageDownloader;
}
