/*
 * Data facade that combines network calls with a local store and ties many of its returned streams
 * to a Lifecycle. Instances are cached per Lifecycle in a weak map, so callers passing the same
 * lifecycle share one object while it is still reachable. Most reads emit a cached local snapshot
 * first via startWith. They then fetch from the network, save the response and emit what storage
 * returns, and some fall back to storage on failure. createObservable is the common wrapper: it
 * waits for attach, cuts the stream at detach, applies the core error handler and delivers on the
 * main thread.
 */
package com.dalsaren.root.core.api;

import android.util.Log;

import com.dalsaren.root.core.ErrorHandler;
import com.dalsaren.root.core.Lifecycle;
import com.dalsaren.root.core.ObservableFactory;
import com.dalsaren.root.core.api.billing.BillingApi;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.lightbox.LightBoxApi;
import com.dalsaren.root.core.api.user.UserApi;
import com.dalsaren.root.core.media.BaseMediaItem;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.core.media.ExtendedMediaItem;
import com.dalsaren.root.models.Category;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.models.SearchSuggestion;
import com.dalsaren.root.models.home.BannerItem;
import com.dalsaren.root.models.home.FreeFilesItem;
import com.dalsaren.root.models.home.LastCollectionFileItem;
import com.dalsaren.root.models.home.NewestFileItem;
import com.dalsaren.root.models.home.RecentSearchItem;
import com.dalsaren.root.models.home.RecentViewedItem;
import com.dalsaren.root.models.home.SponsoredItem;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.network.requests.v3.SponsoredItemsRequest;
import com.dalsaren.root.network.response.GetCategoriesResponse;
import com.dalsaren.root.network.response.SearchResponse;
import com.dalsaren.root.network.response.WebPurchaseReceipt;
import com.dalsaren.root.realm.Mapper;
import com.dalsaren.root.realm.RealmCategory;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.rx.Rx;
import com.dalsaren.root.utils.ListUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class CoreApi implements ObservableFactory {

    public final NetworkApi networkApi;
    public final StorageApi storageApi;
    public final BillingApi billingApi;

    /**
     * Created on first use by getLightBoxApi and getUserApi; being public and non-final, they can
     * also be assigned directly.
     */
    public LightBoxApi lightBoxApi;
    public UserApi userApi;

    /**
     * Held weakly so that a cached CoreApi does not keep its lifecycle reachable; get() can return
     * null afterwards, which both bind methods check.
     */
    private WeakReference<Lifecycle> lifecycle;

    /**
     * Keys are weak and the values are weak references, so the cache pins neither the lifecycle
     * nor the CoreApi; an entry may remain with a cleared reference.
     */
    private static WeakHashMap<Lifecycle, WeakReference<CoreApi>> instanceCache = new WeakHashMap<>();

    private CoreApi(Lifecycle lifecycle) {
        this.networkApi = NetworkApi.getInstance();
        this.storageApi = StorageApi.getInstance();
        this.billingApi = BillingApi.getInstance(networkApi);

        this.lifecycle = new WeakReference<Lifecycle>(lifecycle);
    }

    /**
     * The lookup misses in two cases: there is no entry, or the entry's CoreApi has been
     * collected. Both cases build a new instance and overwrite the entry. The method is
     * synchronized so that concurrent callers with one lifecycle get the same instance.
     */
    public static synchronized CoreApi getInstance(Lifecycle lifecycle) {
        CoreApi instance = instanceCache.containsKey(lifecycle)
                ? instanceCache.get(lifecycle).get()
                : null;

        if (instance != null) {
            return instance;
        }

        instance = new CoreApi(lifecycle);
        instanceCache.put(lifecycle, new WeakReference<>(instance));

        return instance;
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(Lifecycle lifecycle) {
        // The source is subscribed only after attach completes; once detach completes, just(true)
        // fires takeUntil and ends the stream. If attach fails, the source is never subscribed.
        return (observable) -> lifecycle.attach().andThen(observable).takeUntil(lifecycle.detach().andThen(Observable.just(true)));
    }

    public void destroy() {
        instanceCache.remove(lifecycle);
    }

    /**
     * Null once the lifecycle has been garbage-collected.
     */
    public Lifecycle getLifecycle() {
        return lifecycle.get();
    }

    public Observable<List<Purchase>> getPurchases(int offset) {
        // Uses a fixed page size of 20 at the given offset.
        return getPurchases(offset, 20);
    }

    public Observable<List<RecentSearchItem>> getRecentSearchesInternal() {

        Observable<List<RecentSearchItem>> networkLoad = networkApi
                .getRecentSearchesInternal()
                .map(response -> response.result)
                .flatMap(storageApi::saveRecentSearchesInternal);

        // Retry resubscribes the wrapped network chain up to three more times; startWith sits
        // after retry, so the cached snapshot is emitted once and is not repeated on each retry.
        // After the last failure, the stack trace is printed and the stream ends with the cached
        // list, or simply completes if the cache is empty.
        return createObservable(networkLoad)
                .retry(3)
                .doOnError(Throwable::printStackTrace)
                .startWith(storageApi.getRecentSearchesInternal().take(1).filter(list -> !list.isEmpty()))
                .onErrorResumeNext(storageApi.getRecentSearchesInternal().take(1).filter(list -> !list.isEmpty()));
    }

    /**
     * Same cache-first pattern as recent searches, reading the response's items list instead of
     * result.
     */
    public Observable<List<RecentViewedItem>> getRecentViewedInternal() {

        Observable<List<RecentViewedItem>> networkLoad = networkApi
                .getRecentViewedInternal()
                .map(response -> response.items)
                .flatMap(storageApi::saveRecentViewedInternal);

        return createObservable(networkLoad)
                .retry(3)
                .doOnError(Throwable::printStackTrace)
                .startWith(storageApi.getRecentViewedInternal().take(1).filter(list -> !list.isEmpty()))
                .onErrorResumeNext(storageApi.getRecentViewedInternal().take(1).filter(list -> !list.isEmpty()));
    }

    public Observable<List<SponsoredItem>> getLocalSponsoredItems(SponsoredItemsRequest.SponsoredItemType type) {
        // Storage only: no network request, lifecycle binding or thread switch.
        return storageApi.getSponsoredItemsInternal(type);
    }

    public Observable<List<SponsoredItem>> getSponsoredItemsInternal(SponsoredItemsRequest.SponsoredItemType type) {

        // One cached snapshot for this type, skipped when it is empty.
        Observable<List<SponsoredItem>> localLoad = storageApi
                .getSponsoredItemsInternal(type)
                .take(1)
                .filter(list -> !list.isEmpty());

        // Wrapping in just(type).switchMap moves the network call to subscription time, so each
        // retry issues a fresh request; the result is saved under the same type.
        Observable<List<SponsoredItem>> networkLoad = Observable
                .just(type)
                .switchMap(sponsoredItemType -> networkApi
                        .getSponsoredItemsInternal(sponsoredItemType)
                        .map(response -> response.result)
                        .flatMap(sponsoredItems -> storageApi
                                .saveSponsoredItemsInternal(type, sponsoredItems)
                        )
                );
        // There is no error fallback here: after three retries, the error reaches the subscriber
        // after any cached emission.
        return createObservable(networkLoad)
                .retry(3)
                .doOnError(Throwable::printStackTrace)
                .startWith(localLoad);
    }

    /**
     * The network page is saved first, and the list the save emits is passed on.
     */
    public Observable<List<FreeFilesItem>> getFreeFiles(int offset, int count) {

        Observable<List<FreeFilesItem>> networkLoad = networkApi
                .getFreeFiles(offset, count)
                .map(response -> response.items)
                .flatMap(freeFilesItems -> storageApi
                        .saveFreeFiles(freeFilesItems)
                );

        // The cached page for the same offset and count goes out first when it is non-empty.
        Observable<List<FreeFilesItem>> localLoad = storageApi
                .getFreeFiles(offset, count)
                .take(1)
                .filter(list -> !list.isEmpty());

        return createObservable(networkLoad)
                .retry(3)
                .doOnError(Throwable::printStackTrace)
                .startWith(localLoad);
    }

    public Observable<List<NewestFileItem>> getNewestFiles() {
        // publish shares one network subscription between two branches. One branch saves each
        // response and emits the stored result. The other runs a live storage query until the
        // network emits its first item, so database changes still arrive while the request is
        // pending. Retry and the cached startWith wrap the whole merge.
        Observable<List<NewestFileItem>> finalObservable = createObservable(this.networkApi.getNewestFiles()
                .map(response -> response.items))
                .publish(shared -> Observable.merge(
                        shared.flatMap(storageApi::saveNewestFiles),
                        storageApi.getNewestFiles().takeUntil(shared)
                )).retry(3)
                .doOnError(Throwable::printStackTrace)
                .startWith(storageApi.getNewestFiles().take(1).filter(list -> !list.isEmpty()));
        return finalObservable;
    }

    public Observable<List<BannerItem>> getBanners() {

        Observable<List<BannerItem>> networkObservable = networkApi.getDynamicBanners()
                .map(response -> response.result);

        // Same publish pattern, but built before createObservable, so binding and main-thread
        // delivery cover the whole merge.
        Observable<List<BannerItem>> finalObservable = networkObservable
                .publish(shared -> Observable.merge(
                        shared.flatMap(storageApi::saveBanners),
                        storageApi.getBanners().takeUntil(shared)
                ));

        return createObservable(finalObservable)
                .retry(3)
                .doOnError(Throwable::printStackTrace)
                .onErrorResumeNext(storageApi.getBanners())
                .startWith(storageApi.getBanners().take(1).filter(list -> !list.isEmpty()));
    }

    public Observable<List<LastCollectionFileItem>> getLastCollections() {
        // Plain network call with no caching, lifecycle binding, error handling or main-thread
        // switch.
        return networkApi.getLastCollections().map(r -> r.items);
    }

    public Observable<List<Purchase>> getPurchases(int offset, int limit) {
        Observable<List<Purchase>> sync = syncPurchasesInternal(offset, limit);

        // Subscribes to the sync first, then to stored purchases. On any error, BaseSubscriber
        // reports it and storage is resubscribed alone, so stored purchases still arrive when the
        // network fails.
        return createObservable(storageApi.getPurchases().startWith(sync)
                .onErrorResumeNext(throwable -> {
                    BaseSubscriber.handleError(throwable);
                    return storageApi.getPurchases();
                }));
    }

    public Observable<Purchase> getPurchaseById(long id) {
        // Storage only, bound to the lifecycle and delivered on the main thread.
        return createObservable(
                storageApi.getPurchaseById(id)
        );
    }

    public <T> Observable<T> syncPurchases() {
        // Syncs the first page: offset 0, limit 20.
        return syncPurchasesInternal(0, 20);
    }

    private <T> Observable<T> syncPurchasesInternal(int offset, int limit) {
        // Emits whatever savePurchases emits; the generic element type is chosen by the caller.
        return createObservable(
                networkApi
                        .getPurchases(offset, limit)
                        .flatMap(storageApi::savePurchases)
        );
    }

    public Observable<List<SearchSuggestion>> getSearchSuggestions(String query) {

        // A null or empty query gives one empty list without touching storage or the network.
        if (query == null || query.isEmpty()) {
            return Observable.just(Collections.emptyList());
        }

        Observable<List<SearchSuggestion>> history = storageApi
                .getSearchSuggestionsFromHistory(query);

        // Emits only after both history and network have emitted, then again whenever either
        // emits, joining the two lists with ListUtils.concat.
        Observable<List<SearchSuggestion>> online = Observable.combineLatest(
                history,
                networkApi.getSearchSuggestions(query), ListUtils::concat
        );

        // One history snapshot, passed through Rx.completeIfEmpty, is prefixed before the combined
        // results; history is subscribed separately for this and for combineLatest.
        Observable<List<SearchSuggestion>> finalObservable = online
                .startWith(history.take(1).flatMap(Rx.completeIfEmpty()))

                // emit at most one update per 300 ms, keeping the last one on completion
                .sample(300, TimeUnit.MILLISECONDS, true)
                .map(Rx.distinctList());

        return createObservable(finalObservable);
    }

    public Completable saveSearchQuery(String query) {
        return storageApi.saveSearchQuery(query);
    }

    /**
     * createObservable already binds the stream and applies the core handler, so the extra compose
     * calls add a second attach wait and a second detach cut.
     */
    public Observable<WebPurchaseReceipt> buyMedia(ExtendedMediaItem extendedMediaItem, MediaSize selectedMediaSize, Plan plan) {

        return createObservable(
                networkApi.getMedia(extendedMediaItem, selectedMediaSize, plan)
        )
                .compose(bindToLifecycle())
                .compose(ErrorHandler.getCoreErrorHandler());

    }

    /**
     * Same layering as buyMedia: the stream is bound twice and ends at the same detach.
     */
    public Observable<DetailedMediaItem> getDetailedMediaData(long mediaId, boolean useTlSsl) {
        return createObservable(
                networkApi.getDetailedMediaData(mediaId, useTlSsl)
        ).compose(bindToLifecycle())
                .compose(ErrorHandler.getCoreErrorHandler());
    }

    public Observable<Map<Long, BaseMediaItem>> getRelatedMedia(long mediaId) {
        return createObservable(
                networkApi.getRelatedMedia(mediaId)
        ).compose(bindToLifecycle())
                .compose(ErrorHandler.getCoreErrorHandler());
    }

    public Observable<List<Category>> syncCategories() {
        // Emits what saveCategories returns. Errors are logged and still reach the subscriber.
        // Without createObservable, there is no main-thread switch.
        return networkApi.getCategories()
                .flatMap(r -> storageApi.saveCategories(r.result))
                .doOnError(t -> Log.e("Sync Categories", t.getMessage()))
                .compose(bindToLifecycle())
                .compose(ErrorHandler.getCoreErrorHandler());
    }

    public Observable<List<Category>> getCategories() {

        Observable<GetCategoriesResponse> networkObservable = this.networkApi.getCategories();

        // Unlike banners, there is no retry, and the merge does not go through createObservable,
        // so emissions stay on the sources' own threads.
        Observable<List<Category>> finalObservable = networkObservable
                .publish(shared -> Observable.merge(
                        shared.flatMap(r -> storageApi.saveCategories(r.result)), // write/query database per response, returns new data from database
                        storageApi
                                .getCategories().takeUntil(shared) // if database query contains old data - return it until we have new data from database
                                .filter(data -> !data.isEmpty()) // skip empty data
                ));

        return finalObservable
                .onErrorResumeNext(storageApi.getCategories()) // on error fall back to data stored in the database
                .compose(bindToLifecycle())
                .compose(ErrorHandler.getCoreErrorHandler());
    }

    public Observable<List<Category>> getCategoriesSyncFrg() {

        // This opens its own default Realm instance and closes it when the stream ends. The query
        // sorts categories by sorting name ascending.
        Realm realm = Realm.getDefaultInstance();
        // asFlowable emits these sorted results and emits them again each time the underlying data
        // changes.
        RealmResults<RealmCategory> realmCategories = realm
                .where(RealmCategory.class)
                .findAll()
                .sort("category_sorting_name", Sort.ASCENDING);

        // The isValid filter skips results that are no longer valid. doFinally closes the Realm on
        // completion, error or disposal, including the disposal caused by the detach cut.
        Observable<List<Category>> observable = realmCategories
                .asFlowable()
                .filter(RealmResults::isValid)
                .map(Mapper::fromRealm)
                .doFinally(realm::close)
                .toObservable();

        return observable
                .compose(bindToLifecycle())
                .compose(ErrorHandler.getCoreErrorHandler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SearchResponse> searchRelated(SearchParams searchParams, int offset, int limit) {
        return createObservable(
                networkApi.searchRelated(searchParams, offset, limit)
        ).compose(bindToLifecycle())
                .compose(ErrorHandler.getCoreErrorHandler());
    }

    public Observable<SearchResponse> search(SearchParams searchParams, int offset, int limit) {


        // Dispatches on the search type; each branch returns a SearchResponse whose count is the
        // number of items on the page.
        switch (searchParams.searchType) {
            case SEARCH_FREE_ITEMS:
                // Free items reuse the cached-then-network free files, so one search can emit
                // twice: first for the cached page, then for the saved network page. For example,
                // 12 files give count 12.
                return getFreeFiles(offset, limit)
                        .map(freeFilesItems -> ListUtils.map(freeFilesItems, freeFilesItem -> {
                            BaseMediaItem baseMediaItem = new BaseMediaItem();
                            // The big thumbnail URL fills both thumbnail slots.
                            baseMediaItem.setBigThumbnail(freeFilesItem.getThumbBigUrl());
                            baseMediaItem.setThumbnail(freeFilesItem.getThumbBigUrl());
                            baseMediaItem.setId(freeFilesItem.getId());
                            return baseMediaItem;
                        }))
                        .map(baseMediaItems -> {
                            SearchResponse searchResponse = new SearchResponse();
                            searchResponse.count = baseMediaItems.size();
                            searchResponse.result = baseMediaItems;
                            return searchResponse;
                        })
                        .compose(bindToLifecycle())
                        .compose(ErrorHandler.getCoreErrorHandler());

            case SEARCH_RELATED:
                // searchRelated is already bound and handled, so this adds another binding layer
                // on top.
                return searchRelated(searchParams, offset, limit)
                        .compose(bindToLifecycle())
                        .compose(ErrorHandler.getCoreErrorHandler());

            case SEARCH_BY_LIGHTBOX:
                // Lightbox content skips createObservable and binding, so there is no detach cut
                // or main-thread switch. Each item is cast to BaseMediaItem.
                return networkApi.getLightboxContent(searchParams.lightBox.getServerId(), offset, limit, false)
                        .map(mediaList -> ListUtils.map(mediaList, media -> ((BaseMediaItem) media)))
                        .map(baseMediaItems -> {
                            SearchResponse searchResponse = new SearchResponse();
                            searchResponse.count = baseMediaItems.size();
                            searchResponse.result = baseMediaItems;
                            return searchResponse;
                        });
            default:
                // Every other search type goes straight to the network search.
                return createObservable(
                        networkApi.search(searchParams, offset, limit)
                )
                        .compose(bindToLifecycle())
                        .compose(ErrorHandler.getCoreErrorHandler());
        }

    }

    /**
     * Applies no database step: it only adds binding, the pass-through handler and main-thread
     * delivery.
     */
    private <T> Observable<T> getNetworkDataWithDBCache(Observable<T> networkSource) {

        Observable<T> compositeObservable = networkSource;

        return compositeObservable
                .compose(bindToLifecycle())
                .compose(ErrorHandler.getCoreErrorHandler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<Plan>> getNetworkPlans() {
        // On a network error, the stream switches to stored plans. On success, the network plans
        // are emitted without being saved.
        return networkApi.getPlans()
                .doOnError(t -> Log.e("Sync Plans", "Error restoring from db"))
                .onErrorResumeNext(storageApi.getPlans())
                .compose(bindToLifecycle())
                .compose(ErrorHandler.getCoreErrorHandler());
    }

    public Observable<List<Plan>> getPlans() {

        Observable<List<Plan>> networkObservable = this.networkApi.getPlans();

        Observable<List<Plan>> finalObservable = networkObservable
                .publish(shared -> Observable.merge(
                        shared.flatMap(storageApi::clearAndSavePlans).switchMap(r -> storageApi.getPlans()), // write/query database per response, returns new data from database
                        storageApi
                                .getPlans().takeUntil(shared) // if database query contains old data - return it until we have new data from database
                                .filter(data -> !data.isEmpty()) // skip empty data
                ));

        return finalObservable
                .onErrorResumeNext(storageApi.getPlans()) // on error fall back to data stored in the database
                .compose(bindToLifecycle())
                .compose(ErrorHandler.getCoreErrorHandler());
    }

    public <T> Observable<T> syncPlans() {
        // Neither bound nor moved to the main thread; emits whatever clearAndSavePlans emits, cast
        // to the caller's type.
        return networkApi.getPlans()
                .flatMap(storageApi::clearAndSavePlans);
    }

    public Observable<String> getBuyMoreUrl() {
        return createObservable(networkApi.getBuyMoreUrl());
    }

    public Observable<String> getRequestEarningsUrl() {
        return createObservable(networkApi.getRequestEarningsUrl());
    }

    /**
     * Built on first call from this CoreApi and its network API, then reused.
     */
    public LightBoxApi getLightBoxApi() {
        if (lightBoxApi == null)
            lightBoxApi = LightBoxApi.createInstance(this, networkApi);

        return lightBoxApi;
    }

    /**
     * Same lazy creation as the lightbox API, for the user API.
     */
    public UserApi getUserApi() {

        if (userApi == null)
            userApi = UserApi.obtainInstance(this, networkApi);

        return userApi;
    }

    @Override
    public <T> Observable<T> createObservable(Observable<T> origin) {
        Observable<T> result = origin;
        return result
                .compose(bindToLifecycle())
                .compose(ErrorHandler.getCoreErrorHandler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public <T> Single<T> createSingle(Single<T> origin) {
        // Binds the Single and delivers it on the main thread, but applies no error handler.
        return origin
                .compose(bindSingleToLifecycle())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable createCompletable(Completable origin) {
        Observable<Object> observable = origin.toObservable();
        // Completable.toObservable emits no items, so flatMapCompletable only passes on completion
        // or error. If detach fires first, the result completes instead of failing.
        return createObservable(observable).flatMapCompletable(v -> Single.just(v).toCompletable());
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        // The weak reference is checked when the transformer is built; if the lifecycle is gone,
        // streams pass through unbound.
        if (lifecycle.get() == null)
            return observable -> observable;

        return (observable) -> lifecycle.get().attach().andThen(observable).takeUntil(lifecycle.get().detach().andThen(Observable.just(true)));
    }

    private <T> SingleTransformer<T, T> bindSingleToLifecycle() {
        if (lifecycle.get() == null)
            return single -> single;

        // For a Single, detach arriving before success makes takeUntil signal a
        // CancellationException instead of completing.
        return (single) -> lifecycle.get().attach().andThen(single).takeUntil(lifecycle.get().detach().andThen(Single.just(true)));
    }

    public Observable<Object> testNeverObservable() {
        // Stays open until the detach cut ends it.
        return createObservable(Observable.never());
    }

    public Observable<Object> testEmptyObservable() {
        // Completes as soon as attach completes.
        return createObservable(Observable.empty());
    }

    public Observable<Object> testErrorObservable() {
        // Fails with a message-less Throwable after attach, which the pass-through handler
        // forwards unchanged.
        return createObservable(Observable.error(new Throwable()));
    }

    public void lightBoxItemInvisible(LightBox lightBox, long id, boolean visible){
        // Delegates straight to storage, with no stream and no lifecycle binding.
        storageApi.lightBoxItemInvisible(lightBox, id, visible);
    }
}
