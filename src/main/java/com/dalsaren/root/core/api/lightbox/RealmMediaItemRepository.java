/*
 * Keeps the media items of light boxes in Realm. Each item is linked to its light box by
 * localLightBoxId, identified by media id ("id") and ordered by its "index" field. Writes run
 * inside repository transactions and reads return detached copies. setAll replaces one light box's
 * server-known items with a fresh server list, keeping rows that still match and renumbering them.
 * Items are removed either by deleting rows outright or by media id, which returns a copy of the
 * deleted row. Rows marked DELETED stay stored, and some queries, but not all, skip them.
 */
package com.dalsaren.root.core.api.lightbox;

import com.dalsaren.root.core.api.sync.EntityStatus;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.utils.ListUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

class RealmMediaItemRepository extends AbstractRealmRepository<LightBoxMediaItem> implements MediaItemRepository {

    /**
     * Every sorted query and observable orders items by their position within the light box.
     */
    private final String SORT_FIELD = "index";
    private final Sort SORT_ORDER = Sort.ASCENDING;

    RealmMediaItemRepository(Callable<Realm> realmCreator, Scheduler scheduler) {
        super(realmCreator, scheduler);
    }

    /**
     * Unlike the light box repository, it assigns no id: the returned localId is whatever the
     * instance already carried.
     */
    @Override
    public synchronized String add(final LightBoxMediaItem instance) {
        executeRealmTransaction(realm ->
                realm.copyToRealm(instance)
        );
        return instance.getLocalId();
    }

    /**
     * copyToRealmOrUpdate overwrites rows that share a primary key instead of failing on them.
     */
    @Override
    public synchronized void addAll(final List<LightBoxMediaItem> instances) {
        executeRealmTransaction(realm -> realm.copyToRealmOrUpdate(instances));
    }

    /**
     * Counts only the non-DELETED items of one light box. The long count is narrowed to int.
     */
    @Override
    public synchronized int getCount(final LightBox lightBox) {
        return readRealm(realm ->
                (int) realm.where(LightBoxMediaItem.class)
                        .equalTo("localLightBoxId", lightBox.getLocalId())
                        .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                        .count()
        );
    }

    @Override
    public synchronized boolean remove(final LightBoxMediaItem instance) {
        return executeRealmTransactionWithResult(realm ->
                realm.where(LightBoxMediaItem.class)
                        .equalTo("localId", instance.getLocalId())
                        .findAll()
                        .deleteFirstFromRealm()
        );
    }

    /**
     * Replaces the whole stored row with the instance, with no merge and no staleness check.
     */
    @Override
    public synchronized void update(final LightBoxMediaItem instance) {
        final String localId = instance.getLocalId();
        if (localId == null) {
            throw new IllegalArgumentException();
        }
        executeRealmTransaction(realm -> realm.insertOrUpdate(instance));
    }

    @Override
    public void updateAll(final Collection<LightBoxMediaItem> instances) {
        executeRealmTransaction(realm -> {
            realm.insertOrUpdate(instances);
        });
    }

    @Override
    public synchronized boolean has(final LightBoxMediaItem instance) {
        return readRealm(realm -> realm.where(LightBoxMediaItem.class)
                .equalTo("localId", instance.getLocalId())
                .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                .findFirst() != null);
    }

    /**
     * The light box must already have a localId, because new items are linked to it through
     * localLightBoxId.
     */
    @Override
    public synchronized List<LightBoxMediaItem> setAll(final LightBox lightBox, final List<MediaItem> instances) {
        if (lightBox.getLocalId() == null) {
            throw new IllegalArgumentException("wrong instance " + lightBox + ", use local instance from realm");
        }
        return executeRealmTransactionWithResult(realm -> {

            // Only server-known items of this light box are merged; CREATED and DELETED items are
            // left untouched.
            RealmResults<LightBoxMediaItem> existingLocalInstances = realm.where(LightBoxMediaItem.class)
                    .equalTo("localLightBoxId", lightBox.getLocalId())
                    .notEqualTo("entityStatus", EntityStatus.CREATED.ordinal())
                    .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                    .findAll();

            // Each remote media item becomes a new row whose index is its position in the server
            // list, so list order becomes display order.
            List<LightBoxMediaItem> remoteInstances = ListUtils.mapWithIndex(instances, (mediaItem, i) -> {
                LightBoxMediaItem item = LightBoxMediaItem.create(lightBox, mediaItem);
                item.realmSet$index(i);
                return item;
            });

            // With no synced local items, everything is inserted, and the returned list is the new
            // rows in server order.
            if (existingLocalInstances.isEmpty()) {
                realm.insertOrUpdate(remoteInstances);
                return remoteInstances;
            }

            List<LightBoxMediaItem> result = new ArrayList<>(instances.size());
            // Keyed by media id. An entry left in the map after the loop is a media item not yet
            // stored for this light box.
            Map<Long, LightBoxMediaItem> remoteInstancesMap = ListUtils.toMap(remoteInstances, LightBoxMediaItem::getId);

            for (LightBoxMediaItem existingInstance : existingLocalInstances) {
                EntityStatus entityStatus = existingInstance.getEntityStatus();
                // Unsynchronized items carry pending local changes, so the merge throws instead of
                // discarding them.
                if (entityStatus != EntityStatus.SYNCHRONIZED) {
                    throw new IllegalStateException("All local mediaItems for this lightbox must be synchronized (all tasks executed) before server data " +
                            "replication! Maybe wrong tasks execution order or corrupted entity status?");
                }
                long id = existingInstance.getId();
                LightBoxMediaItem instance = remoteInstancesMap.remove(id);
                if (instance == null) {
                    // A media item that is absent from the server list is deleted outright, not
                    // marked DELETED.
                    RealmObject.deleteFromRealm(existingInstance);
                } else {
                    // The stored row is kept, so its local fields survive, and only its position
                    // is taken from the server list. For example, with local media 10 and 20 and a
                    // server list of [20, 30], 10 is deleted, 20 gets index 0, and 30 is inserted
                    // with index 1.
                    existingInstance.realmSet$index(instance.realmGet$index());
                    realm.insertOrUpdate(existingInstance);
                    result.add(existingInstance);
                }
            }

            if (!remoteInstancesMap.isEmpty()) {
                Collection<LightBoxMediaItem> newInstances = remoteInstancesMap.values();
                realm.insertOrUpdate(newInstances);
                result.addAll(newInstances);
            }
            // Kept items come first in query order, then new ones, so the result is not sorted by
            // index.
            return result;
        });
    }

    @Override
    public synchronized List<LightBoxMediaItem> getAll() {
        return readRealm(realm ->
                realm.copyFromRealm(
                        realm.where(LightBoxMediaItem.class)
                                .findAll()
                                .sort(SORT_FIELD, SORT_ORDER)
                ));
    }

    /**
     * The query runs asynchronously, so the isLoaded filter drops the first empty emission. sample
     * emits at most one list per second on the repository's scheduler, and because emitLast is
     * true the latest pending list is still emitted when upstream completes.
     */
    @Override
    public Observable<List<LightBoxMediaItem>> getForLightBoxAsObservable(LightBox lightBox) {
        return createRealmObservable(realm -> realm.where(LightBoxMediaItem.class)
                .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                .equalTo("localLightBoxId", lightBox.getLocalId())
                .findAllAsync()
                .sort(SORT_FIELD, SORT_ORDER)
                .asFlowable()
                .filter(RealmResults::isValid)
                .filter(RealmResults::isLoaded)
                .sample(1, TimeUnit.SECONDS, scheduler, true)
                .toObservable()
                .map(realm::copyFromRealm));
    }

    /**
     * Counts every stored item, including DELETED ones and items of all light boxes.
     */
    @Override
    public synchronized long count() {
        return readRealm(realm -> realm.where(LightBoxMediaItem.class).count());
    }

    /**
     * Like count(), this includes DELETED rows, unlike getCount and getFirst.
     */
    @Override
    public synchronized boolean isEmpty() {
        return readRealm(realm -> realm.where(LightBoxMediaItem.class).count() == 0);
    }

    /**
     * Returns the lowest-index non-DELETED item across all light boxes, or null when there is
     * none.
     */
    @Override
    public synchronized LightBoxMediaItem getFirst() {
        return readRealm(realm -> {
            RealmResults<LightBoxMediaItem> querySet = realm.where(LightBoxMediaItem.class)
                    .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                    .findAll()
                    .sort(SORT_FIELD, SORT_ORDER);
            if (querySet.isEmpty()) {
                return null;
            }
            LightBoxMediaItem mediaItem = querySet.first();
            if (mediaItem != null) {
                return realm.copyFromRealm(mediaItem);
            }
            return null;
        });
    }

    @Override
    public void clear() {
        executeRealmTransaction(realm -> realm.delete(LightBoxMediaItem.class));
    }

    @Override
    public synchronized LightBoxMediaItem getFirstFor(LightBox lightBox) {
        return readRealm(realm -> {
            RealmResults<LightBoxMediaItem> querySet = realm.where(LightBoxMediaItem.class)
                    .equalTo("localLightBoxId", lightBox.getLocalId())
                    .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                    .findAll()
                    .sort(SORT_FIELD, SORT_ORDER);
            if (querySet.size() > 0) {
                return realm.copyFromRealm(querySet.first());
            }
            return null;
        });
    }

    /**
     * Deletes every item of each light box, whatever its status, in one transaction.
     */
    @Override
    public synchronized void deleteAllFromLightBoxes(final Collection<LightBox> lightBoxes) {
        executeRealmTransaction(realm -> {
            for (LightBox lightBox : lightBoxes) {
                realm.where(LightBoxMediaItem.class)
                        .equalTo("localLightBoxId", lightBox.getLocalId())
                        .findAll()
                        .deleteAllFromRealm();
            }
        });
    }

    @Override
    public synchronized void deleteAllFromLightBox(final LightBox lightBox) {
        executeRealmTransaction(realm -> {
            realm.where(LightBoxMediaItem.class)
                    .equalTo("localLightBoxId", lightBox.getLocalId())
                    .findAll()
                    .deleteAllFromRealm();
        });
    }

    @Override
    public synchronized LightBoxMediaItem getForId(final String id) {
        return readRealm(realm -> {
            LightBoxMediaItem instance = realm.where(LightBoxMediaItem.class)
                    .equalTo("localId", id)
                    .findFirst();
            if (instance != null) {
                return realm.copyFromRealm(instance);
            }
            return null;
        });
    }

    @Override
    public List<LightBoxMediaItem> getAllForId(final String localId) {
        return readRealm(realm -> {
            RealmResults<LightBoxMediaItem> lightBoxes = realm.where(LightBoxMediaItem.class)
                    .equalTo("localId", localId)
                    .findAll();
            return realm.copyFromRealm(lightBoxes);
        });
    }

    /**
     * The same media id can appear in several light boxes, so this returns every matching item
     * sorted by index. It returns an empty list rather than null when there is no match.
     */
    @Override
    public synchronized List<LightBoxMediaItem> getForServerId(final long serverId) {
        return readRealm(realm -> {
            RealmResults<LightBoxMediaItem> instances = realm.where(LightBoxMediaItem.class)
                    .equalTo("id", serverId)
                    .findAll()
                    .sort(SORT_FIELD, SORT_ORDER);
            if (!instances.isEmpty()) {
                return realm.copyFromRealm(instances);
            }
            return Collections.emptyList();
        });
    }

    @Override
    public synchronized LightBoxMediaItem removeByMediaId(final long mediaId, LightBox lightBox) {
        return executeRealmTransactionWithResult(realm -> removeByMediaIdInternal(realm, lightBox, mediaId));
    }

    /**
     * Every removal shares one transaction, and a null entry stands for a media item that was not
     * in the light box.
     */
    @Override
    public synchronized List<LightBoxMediaItem> removeFromLightBox(LightBox lightBox, Collection<MediaItem> items) {
        return executeRealmTransactionWithResult(realm -> ListUtils.map(items, item -> removeByMediaIdInternal(realm, lightBox, item.getId())));
    }

    /**
     * The match is limited to this light box because the same media id may be stored for other
     * light boxes. The copy is taken before the delete because a deleted managed object can't be
     * read afterwards.
     */
    private LightBoxMediaItem removeByMediaIdInternal(final Realm realm, LightBox lightBox, final long mediaId) {
        LightBoxMediaItem instance = realm.where(LightBoxMediaItem.class)
                .equalTo("localLightBoxId", lightBox.getLocalId())
                .equalTo("id", mediaId)
                .findFirst();
        if (instance != null) {
            LightBoxMediaItem copy = realm.copyFromRealm(instance);
            RealmObject.deleteFromRealm(instance);
            return copy;
        }
        return null;
    }

    @Override
    public Observable<List<LightBoxMediaItem>> getAllAsObservable() {
        // Emits sorted copies of every stored item, DELETED ones included, at most once per
        // second.
        return createRealmObservable(realm -> realm.where(LightBoxMediaItem.class)
                .findAll()
                .sort(SORT_FIELD, SORT_ORDER)
                .asFlowable()
                .filter(RealmResults::isValid)
                .sample(1, TimeUnit.SECONDS, scheduler, true)
                .filter(RealmResults::isLoaded)
                .toObservable()
                .map(realm::copyFromRealm));
    }
}
