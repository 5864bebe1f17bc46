/*
 * Stores and reads app data in the default Realm database through RxJava streams, from a lazily
 * created singleton. Reads go through createRealmObservable, which opens a Realm on subscribe and
 * closes it when the stream ends or is disposed, with both steps on the main looper. Nearly every
 * read is a live query that emits a detached copy each time the stored results change. Writes go
 * through executeRealmTransaction, which runs the change as an async Realm transaction and
 * completes without emitting items. saveItems adds a diff step that turns the differences between
 * a stored list and the incoming list into upserts and deletes.
 */
package com.dalsaren.root.core.api;

import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.lightbox.LightBoxMediaItem;
import com.dalsaren.root.core.api.sync.EntityStatus;
import com.dalsaren.root.models.Category;
import com.dalsaren.root.models.Purchase;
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
import com.dalsaren.root.realm.Mapper;
import com.dalsaren.root.realm.RealmCategory;
import com.dalsaren.root.utils.ListUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class StorageApi {

    /**
     * Lazily created by getInstance, whose synchronized check means at most one instance even when
     * several threads call it first.
     */
    private static StorageApi instance;
    /**
     * Main-looper scheduler: a Realm instance is bound to the thread that opened it, so opening
     * and closing both happen here, and the looper lets async queries and async transactions
     * deliver their callbacks.
     */
    private final Scheduler realmScheduler;

    private StorageApi() {

        realmScheduler = AndroidSchedulers.from(Looper.getMainLooper());
    }

    public static synchronized StorageApi getInstance() {
        if (instance == null) {
            instance = new StorageApi();
        }
        return instance;
    }

    /**
     * Supplies the stored list that saveItems diffs against; it runs inside the write transaction,
     * so it may change data first, as the sponsored save does by deleting.
     */
    interface RealmProcessor<T extends RealmModel> {

        List<T> queryList(Realm realm);
    }

    /**
     * Diffs against every stored object of the class, copied out of Realm so the comparison works
     * on plain objects.
     */
    private <T extends RealmModel> Observable<List<T>> saveItems(Class<T> clazz, List<T> itemsList) {
        return saveItems(clazz, itemsList, realm -> realm.copyFromRealm(realm.where(clazz).findAll()));
    }

    /**
     * Emits one value, the caller's list, and only after the transaction completes, because
     * startWith subscribes to the transaction stream first and that stream emits nothing. The
     * caller's list is what is returned, not a fresh read from storage; if the transaction reports
     * an error the list is never emitted.
     */
    private <T extends RealmModel> Observable<List<T>> saveItems(Class<T> clazz, List<T> itemsList, RealmProcessor<T> processor) {
        return Observable.just(itemsList)
                .startWith(executeRealmTransaction(realm -> {
                                    // fetch current objects for comparator
                                    List<T> newItems = processor.queryList(realm);

                                    // update objects
                                    DiffUtil.calculateDiff(new DiffCalback<>(newItems, itemsList)).dispatchUpdatesTo(new ListUpdateCallback() {
                                        @Override
                                        public void onInserted(int position, int count) {
                                            // Position is taken as an index into the incoming list
                                            // and subList's end is exclusive: position 2 with
                                            // count 3 writes items 2, 3 and 4.
                                            realm.insertOrUpdate(itemsList.subList(position, position + count));
                                        }

                                        @Override
                                        public void onRemoved(int position, int count) {
                                            // These indexes refer to every stored object of the
                                            // class in findAll order, not to the list the
                                            // processor returned.
                                            RealmResults<T> results = realm.where(clazz).findAll();
                                            // Deleting from the highest index down means no
                                            // deletion can shift the index of a row still waiting
                                            // to be deleted.
                                            for (int index = position + count - 1; index >= position; index--) {
                                                results.deleteFromRealm(index);
                                            }
                                        }

                                        // Moves write nothing.
                                        @Override
                                        public void onMoved(int fromPosition, int toPosition) {
                                        }

                                        // A changed range is rewritten by upserting the incoming
                                        // items at those positions.
                                        @Override
                                        public void onChanged(int position, int count, Object payload) {
                                            onInserted(position, count);
                                        }
                                    });
                                }
                        )
                );
    }


    /**
     * The stream stays open and emits a new detached copy on each change until disposed, and
     * disposal also closes the Realm.
     */
    private <T extends RealmModel> Observable<List<T>> getItems(Class<T> clazz) {
        return createRealmObservable(realm -> realm
                // checking Item type
                .where(clazz)
                // return result
                .findAll()
                // awake when result change
                .asFlowable()
                // return only if list valid (realm valid)
                .filter(RealmResults::isValid)
                // return only if list is completely loaded
                .filter(RealmResults::isLoaded)
                // to observable
                .toObservable()
                // copy result in current thread and return copy to callee thread
                .map(realm::copyFromRealm));

    }

    /**
     * Diff callback over the stored list (before) and the incoming list (after).
     */
    class DiffCalback<T extends RealmModel> extends DiffUtil.Callback {
        List<T> before, after;

        DiffCalback(List<T> before, List<T> after) {
            this.before = before;
            this.after = after;
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }

        @Override
        public int getOldListSize() {
            return before.size();
        }

        @Override
        public int getNewListSize() {
            return after.size();
        }

        /**
         * Compares hash codes of the two whole lists, so every pair of positions gets the same
         * answer: equal lists report no changes, otherwise no item counts as matching.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return before.hashCode() == after.hashCode();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return before.hashCode() == after.hashCode();
        }
    }

    /* Sponsored */

    Observable<List<SponsoredItem>> saveSponsoredItemsInternal(final SponsoredItemsRequest.SponsoredItemType type, final List<SponsoredItem> items) {
        // Each incoming item is tagged with the type's web parameter first. The processor deletes
        // every stored item of this type and then queries the type again, so the diff always
        // starts from an empty list and the whole incoming list is inserted; items of other types
        // are untouched by that deletion.
        return saveItems(SponsoredItem.class, new ArrayList<>(ListUtils.forEach(items, item->item.setItemType(type.getWebParam()))), realm ->{
            realm.where(SponsoredItem.class)
                    .equalTo(SponsoredItem.FIELD_ITEMTYPE, type.getWebParam())
                    .findAll()
                    .deleteAllFromRealm();
            return realm.copyFromRealm(realm.where(SponsoredItem.class)
                    .equalTo(SponsoredItem.FIELD_ITEMTYPE, type.getWebParam())
                    .findAll());
        });
    }

    /**
     * Live query limited to one sponsored type, with the same validity and load filters as
     * getItems.
     */
    Observable<List<SponsoredItem>> getSponsoredItemsInternal(final SponsoredItemsRequest.SponsoredItemType type) {
        return createRealmObservable(realm ->
                realm.where(SponsoredItem.class)
                    .equalTo(SponsoredItem.FIELD_ITEMTYPE, type.getWebParam())
                    .findAll()
                    .asFlowable()
                    .filter(RealmResults::isValid)
                    .filter(RealmResults::isLoaded)
                    .toObservable()
                    .map(realm::copyFromRealm));
    }

    /* Viewed */

    Observable<List<RecentViewedItem>> saveRecentViewedInternal(List<RecentViewedItem> items) {
        return saveItems(RecentViewedItem.class, items);
    }

    Observable<List<RecentViewedItem>> getRecentViewedInternal() {
        return getItems(RecentViewedItem.class);
    }

    /* Recent */

    Observable<List<RecentSearchItem>> saveRecentSearchesInternal(List<RecentSearchItem> items) {
        return saveItems(RecentSearchItem.class, items);
    }

    Observable<List<RecentSearchItem>> getRecentSearchesInternal() {
        return getItems(RecentSearchItem.class);
    }

    /* lastCollections */

    Observable<List<LastCollectionFileItem>> saveLastCollections(List<LastCollectionFileItem> items) {
        return saveItems(LastCollectionFileItem.class, items);
    }

    Observable<List<LastCollectionFileItem>> getLastCollections() {
        return getItems(LastCollectionFileItem.class);
    }

    /* free files */
    Observable<List<FreeFilesItem>> saveFreeFiles(List<FreeFilesItem> items) {
        return saveItems(FreeFilesItem.class, items);
    }

    /**
     * Pages each emitted list: with 10 stored items, offset 4 and count 3 yield items 4, 5 and 6,
     * and an offset at or past the end yields an empty list. The paging reruns on every change to
     * the stored items.
     */
    Observable<List<FreeFilesItem>> getFreeFiles(int offset, int count) {
        return getItems(FreeFilesItem.class)
                .flatMap(list -> Observable.just(list).flatMapIterable(list1 -> list1).skip(offset).take(count).toList().toObservable());
    }

    /* Banners */

    Observable<List<BannerItem>> saveBanners(List<BannerItem> items) {
        return saveItems(BannerItem.class, items);
    }

    Observable<List<BannerItem>> getBanners() {
        return getItems(BannerItem.class);
    }

    /* newest files */

    Observable<List<NewestFileItem>> saveNewestFiles(List<NewestFileItem> items) {
        return saveItems(NewestFileItem.class, items);
    }

    Observable<List<NewestFileItem>> getNewestFiles() {
        return getItems(NewestFileItem.class);
    }

    /* purchases */

    Observable<List<Purchase>> getPurchases() {

        // Newest purchase first, since purchaseDate is sorted descending.
        return createRealmObservable(realm ->
                realm.where(Purchase.class)
                        .findAll()
                        .sort("purchaseDate", Sort.DESCENDING)
                        .asFlowable()
                        .filter(RealmResults::isValid)
                        .filter(RealmResults::isLoaded)
                        .toObservable()
                        .map(realm::copyFromRealm));

    }

    Observable<Purchase> getPurchaseById(long id) {
        // findFirstAsync returns an object that is not loaded until the query finishes; once
        // loaded it is invalid if no purchase has this licenseId, so a missing id emits nothing.
        return createRealmObservable(realm ->
                RealmObject.asFlowable((Purchase) realm.where(Purchase.class)
                        .equalTo("licenseId", id)
                        .findFirstAsync())
                        .filter(RealmObject::isLoaded)
                        .filter(RealmObject::isValid)
                        .toObservable()
                        .map(realm::copyFromRealm));
    }

    <T> Observable<T> savePurchases(List<Purchase> purchases) {
        // Upserts the purchases in an async transaction; the stream completes without items, so T
        // is never produced.
        return executeRealmTransaction(realm -> realm.copyToRealmOrUpdate(purchases));
    }

    public Observable<List<SearchSuggestion>> getSearchSuggestionsFromHistory(final String prefix) {
        return createRealmObservable(realm -> {
            // contains matches the text anywhere, not only at its start. Results are copied out
            // before doOnNext sets prefix, because detached copies can be changed outside a
            // transaction; the stored suggestions keep their own values.
            return realm
                    .where(SearchSuggestion.class)
                    .contains("text", prefix)
                    .findAllAsync()
                    .asFlowable()
                    .filter(RealmResults::isValid)
                    .filter(RealmResults::isLoaded)
                    .map(realm::copyFromRealm)
                    .toObservable()
                    .doOnNext(suggestions -> ListUtils.forEach(suggestions, suggenstion->suggenstion.realmSet$prefix(prefix)));
        });
    }

    /* category list */

    public Observable<List<Category>> saveCategories(RealmList<RealmCategory> categories){
        // The delete and copy run synchronously at subscription, on the main looper, inside one
        // transaction; the returned stream is a separate live query that opens its own Realm.
        return createRealmObservable(realm -> {
            realm.executeTransaction(realm2 -> {
                // Every stored category is removed first, so categories absent from the new list
                // disappear.
                realm.where(RealmCategory.class).findAll().deleteAllFromRealm();
                realm.copyToRealmOrUpdate(categories);
            });
            return getCategories();
        });
    }


    /* category list */

    public Observable<List<Category>> getCategories(){
        // Sorted by category_sorting_name ascending and converted by Mapper.fromRealm on each
        // change.
        return createRealmObservable(realm -> realm.where(RealmCategory.class)
                        .findAll()
                        .sort("category_sorting_name", Sort.ASCENDING)
                        .asFlowable()
                        .filter(RealmResults::isValid)
                        .toObservable()
                        .map(Mapper::fromRealm));
    }

    /* search suggestions */

    public Completable saveSearchQuery(String searchQuery) {
        // Null or empty queries complete at once and write nothing.
        if (searchQuery == null || searchQuery.isEmpty()) {
            return Completable.fromObservable(Observable.empty());
        } else {
            // The transaction stream emits no items, so flatMapCompletable completes when the
            // transaction does and passes its errors on.
            return executeRealmTransaction(realm -> {
                final SearchSuggestion searchSuggestion = realm.copyToRealmOrUpdate(SearchSuggestion.fromSearchQuery(searchQuery));
            }).flatMapCompletable((Function<Object, CompletableSource>) result -> Single.just(result).toCompletable());
        }
    }

    /* plans */

    public Observable<List<Plan>> getPlans(){
        return createRealmObservable(realm -> {
                    return realm
                            .where(Plan.class)
                            .findAllAsync()
                            .asFlowable()
                            .filter(RealmResults::isValid)
                            .filter(RealmResults::isLoaded)
                            .toObservable()
                            .map(realm::copyFromRealm);
                });
    }

    public <T> Observable<T> clearAndSavePlans(List<Plan> plans){
        // Removes every plan whose type is not in-app, then upserts the new list, so stored in-app
        // plans survive while other plans are replaced.
        return executeRealmTransaction(realm -> {
            realm.where(Plan.class)
                    .notEqualTo(Plan.FIELD_PLAN_TYPE, Plan.Type.inapp.ordinal())
                    .findAll()
                    .deleteAllFromRealm();

            realm.copyToRealmOrUpdate(plans);
        });
    }


    /* REALM SUPPORT */

    public <T> Observable<T> createRealmObservable(Function<Realm, Observable<T>> function) {
        // Observable.using opens one Realm per subscription and closes it when the stream
        // terminates or is disposed.
        Observable result = Observable.using(getRealmReadFactory(), function, getRealmReadDisposeFunction());

        // Both subscription and disposal run on the main looper, so the Realm is opened and closed
        // on the same thread, as Realm requires.
        result = result
                .subscribeOn(realmScheduler)
                .unsubscribeOn(realmScheduler);

        return result;
    }


    private Callable<Realm> getRealmReadFactory() {
        return Realm::getDefaultInstance;
    }

    private Consumer<Realm> getRealmReadDisposeFunction() {
        return realm -> realm.close();
    }

    /**
     * Emits no items: it completes after a successful commit and errors if the commit fails.
     */
    private <T> Observable<T> executeRealmTransaction(Consumer<Realm> consumer) {
        return createRealmObservable(realm ->
                Observable.create(emitter -> realm.executeTransactionAsync(realm1 -> {
                    try {
                        // An exception from the consumer is printed and not rethrown, so the
                        // transaction commits and the stream completes.
                        consumer.accept(realm1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, emitter::onComplete, emitter::onError)));
    }

    /**
     * Runs a synchronous transaction on the calling thread's default Realm, updating one media
     * item's visibility and then its lightbox's summary.
     */
    public void lightBoxItemInvisible(final LightBox lightBox, final long mediaId, final boolean hasPurchase) {
        Realm r = Realm.getDefaultInstance();
        r.executeTransaction(new Realm.Transaction() {
            final private String SORT_FIELD = "index";
            final private Sort SORT_ORDER = Sort.ASCENDING;
            @Override
            public void execute(Realm realm) {

                // Mark item as invisible
                String localId = LightBoxMediaItem.getLocalId(lightBox, mediaId);
                // Looked up by a local id built from the lightbox and media id; a missing item is
                // skipped but the lightbox is still recounted.
                LightBoxMediaItem lightBoxMediaItem = realm.where(LightBoxMediaItem.class)
                        .equalTo("localId", localId)
                        .findFirst();

                if (lightBoxMediaItem != null) {
                    // hasPurchase true makes the item visible, false hides it.
                    lightBoxMediaItem.setInvisible(!hasPurchase);
                }

                // Adjust count in lightbox
                LightBox box = realm.where(LightBox.class)
                        .equalTo("localId", lightBox.getLocalId())
                        .findFirst();

                // The recount runs after the flag change in the same transaction, so it sees the
                // new value: with 5 items of which 1 is DELETED, hiding another gives a count of
                // 3.
                if (box != null) {
                    RealmResults<LightBoxMediaItem> results = realm.where(LightBoxMediaItem.class)
                            .equalTo("localLightBoxId", box.getLocalId())
                            .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                            .notEqualTo("invisible", true )
                            .findAll()
                            .sort(SORT_FIELD, SORT_ORDER);

                    // The thumbnail comes from the lowest-index visible item and stays unchanged
                    // when none is visible or it lacks a huge thumbnail; the count becomes 0 when
                    // none are visible.
                    if(results.size() > 0 && results.first() != null && results.first().getHuge_thumb()!=null) {
                        box.setThumbnail(results.first().getHuge_thumb());
                    }

                    box.setCount(results.size());
                    box.setUpdatedAt(System.currentTimeMillis());
                    realm.copyToRealmOrUpdate(box);
                }
            }
        });
    }
}
