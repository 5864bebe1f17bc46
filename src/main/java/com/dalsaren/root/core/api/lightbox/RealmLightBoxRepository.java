/*
 * Stores light boxes in Realm and hands callers detached copies. Writes go through
 * executeRealmTransaction or executeRealmTransactionWithResult, and reads go through readRealm.
 * Every public method except getAllForId, getAllAsObservable, clear, count and isEmpty is
 * synchronized, so those calls run one at a time on a repository instance. Rows are matched by
 * localId. Rows whose entityStatus is DELETED stay stored, and most reads filter them out. setAll
 * merges a server list into the stored rows by serverId and reports what changed as a ListDiff.
 */
package com.dalsaren.root.core.api.lightbox;

import android.util.Log;

import com.dalsaren.root.core.api.sync.EntityStatus;
import com.dalsaren.root.models.common.ListDiff;
import com.dalsaren.root.utils.ListUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

class RealmLightBoxRepository extends AbstractRealmRepository<LightBox> implements LightBoxRepository {

    RealmLightBoxRepository(Callable<Realm> realmCreator, Scheduler scheduler) {
        super(realmCreator, scheduler);
    }

    /**
     * Overwrites any localId and updatedAt the caller set, and mutates the passed object, so the
     * caller also sees the new id.
     */
    @Override
    public synchronized String add(final LightBox instance) {
        instance.setLocalId(generateUUID());
        instance.setUpdatedAt(currentTime());
        return executeRealmTransactionWithResult(realm -> realm.copyToRealm(instance).getLocalId());
    }

    /**
     * Gives each instance a fresh UUID and timestamp before one batch insert, so every instance is
     * written as a new row.
     */
    @Override
    public synchronized void addAll(final List<LightBox> instances) {
        for (LightBox instance : instances) {
            instance.setLocalId(generateUUID());
            instance.setUpdatedAt(currentTime());
        }
        executeRealmTransaction(realm -> realm.insert(instances));
    }

    /**
     * Returns false when no row has this localId. Unlike has(), it deletes the row whatever its
     * entityStatus.
     */
    @Override
    public synchronized boolean remove(final LightBox instance) {
        return executeRealmTransactionWithResult(realm ->
                realm.where(LightBox.class)
                        .equalTo("localId", instance.getLocalId())
                        .findAll()
                        .deleteFirstFromRealm()
        );
    }

    /**
     * A null localId is rejected before the transaction because updateInternal looks the stored
     * row up by that id.
     */
    @Override
    public synchronized void update(final LightBox instance) {
        final String localId = instance.getLocalId();
        if (localId == null) {
            throw new IllegalArgumentException();
        }
        executeRealmTransaction(realm -> updateInternal(instance, realm));
    }

    @Override
    public synchronized void updateAll(final Collection<LightBox> instances) {
        executeRealmTransaction(realm -> {
            for (LightBox instance : instances) {
                updateInternal(instance, realm);
            }

        });
    }

    /**
     * Applies the incoming values to the stored managed row instead of replacing the row, so
     * fields that update() does not copy keep their stored values. An older updatedAt is only
     * logged, and the update is still applied.
     */
    private void updateInternal(LightBox instance, Realm realm) {
        String localId = instance.getLocalId();
        LightBox lightBox = realm.where(LightBox.class).equalTo("localId", localId).findFirst();
        if (lightBox == null) {
            throw new IllegalArgumentException("Trying to update not existing lightBox");
        }
        if (instance.getUpdatedAt() < lightBox.getUpdatedAt()) {
            Log.e(RealmLightBoxRepository.class.getSimpleName(), "Probably trying to update outdated version of lightBox");
        }
        lightBox.sameMediaThumbnail(instance);
        lightBox.update(instance);
        realm.insertOrUpdate(lightBox);
    }

    /**
     * Rows with DELETED status count as absent here, even though the row is still stored.
     */
    @Override
    public synchronized boolean has(final LightBox instance) {
        return readRealm(realm -> realm.where(LightBox.class)
                .equalTo("localId", instance.getLocalId())
                .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                .findFirst() != null);
    }

    /**
     * The returned object is the unmanaged instance after add() has given it a localId, so the
     * caller can use it without opening Realm.
     */
    @Override
    public synchronized LightBox create(final String name) {
        final LightBox lightBox = LightBox.createWithTitle(name);
        lightBox.setCreatedAt(currentTime());
        lightBox.setEntityStatus(EntityStatus.CREATED);
        add(lightBox);
        return lightBox;
    }

    /**
     * Will merge instances from parameter and existing locally.
     */
    @Override
    public synchronized ListDiff<LightBox> setAll(final List<LightBox> instances) {
        // Only rows already known to the server take part; CREATED and DELETED rows are left
        // untouched. For example, with synced local serverIds 1 and 2 and a remote list of 2 and
        // 3, row 1 is deleted and reported as removed, 2 is compared and possibly changed, and 3
        // is inserted and reported as added.
        return executeRealmTransactionWithResult(realm -> {
            RealmResults<LightBox> existingLocalInstances = realm.where(LightBox.class)
                    .notEqualTo("entityStatus", EntityStatus.CREATED.ordinal())
                    .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                    .findAll();
            int oldCount = existingLocalInstances.size();
            // Each list that sees no entry stays null in the ListDiff, and changed is null when
            // there were no local rows.
            List<LightBox> added = null;
            List<LightBox> removed = null;
            List<LightBox> changed = null;

            // With no synced local rows, every remote instance is inserted as new and the input
            // list itself becomes added.
            if (oldCount == 0) {
                for (LightBox instance : instances) {
                    instance.setLocalId(generateUUID());
                    realm.copyToRealm(instance);
                }
                added = instances;
            } else {
                Map<Long, LightBox> remoteInstances = ListUtils.toMap(instances, LightBox::getServerId);

                changed = new ArrayList<>();

                for (LightBox existingInstance : existingLocalInstances) {
                    EntityStatus entityStatus = existingInstance.getEntityStatus();
                    // A non-synchronized row would carry local edits that the server copy would
                    // overwrite, so the merge throws instead.
                    if (entityStatus != EntityStatus.SYNCHRONIZED) {
                        throw new IllegalStateException("All local lightBoxes must be synchronized (all tasks executed) before server data " +
                                "replication! Maybe wrong tasks execution order or corrupted entity status?");
                    }
                    long id = existingInstance.getServerId();
                    // Removing matched entries leaves only the server ids with no local row, and
                    // those become the added list below.
                    LightBox remoteInstance = remoteInstances.remove(id);
                    if (remoteInstance == null) {
                        if (removed == null) {
                            removed = new ArrayList<>();
                        }
                        // The copy is taken before the delete because the managed row can't be
                        // read afterwards.
                        LightBox data = realm.copyFromRealm(existingInstance);
                        removed.add(data);
                        RealmObject.deleteFromRealm(existingInstance);
                    } else {
                        // Reusing the local id makes copyToRealmOrUpdate overwrite the existing
                        // row instead of inserting a duplicate.
                        remoteInstance.setLocalId(existingInstance.getLocalId());
                        LightBox existingCopy = realm.copyFromRealm(existingInstance);

                        if (!existingCopy.equalsToRemoteVersion(remoteInstance)) {
                            // The stored thumbnail is kept when it still belongs to the same
                            // media.
                            if (existingInstance.sameMediaThumbnail(remoteInstance)) {
                                remoteInstance.setThumbnail(existingInstance.getThumbnail());
                            }
                            Log.i("XXX", "setAll: lightbox" + existingInstance.getServerId() + " updated" +
                                    "\nold " + existingInstance +
                                    "\nnew " + remoteInstance);
                            realm.copyToRealmOrUpdate(remoteInstance);
                            changed.add(remoteInstance);
                        }
                    }
                }
                if (!remoteInstances.isEmpty()) {
                    added = new ArrayList<>(remoteInstances.values());
                    for (LightBox httpInstance : added) {
                        httpInstance.setLocalId(generateUUID());
                        realm.copyToRealm(httpInstance);
                    }
                }
            }
            // newCount counts every stored row, including CREATED and DELETED ones, while oldCount
            // excluded them.
            int newCount = realm.where(LightBox.class).findAll().size();
            return new ListDiff<>(oldCount, newCount, added, changed, removed);
        });
    }

    @Override
    public synchronized LightBox getForId(final String localId) {
        return readRealm(realm -> {
            LightBox existing = realm.where(LightBox.class)
                    .equalTo("localId", localId)
                    .findFirst();
            if (existing != null) {
                return realm.copyFromRealm(existing);
            }
            return null;
        });
    }

    /**
     * Returns an empty list when nothing matches.
     */
    @Override
    public List<LightBox> getAllForId(final String localId) {
        return readRealm(realm -> {
            RealmResults<LightBox> lightBoxes = realm.where(LightBox.class)
                    .equalTo("localId", localId)
                    .findAll();
            return realm.copyFromRealm(lightBoxes);
        });
    }

    @Override
    public Observable<List<LightBox>> getAllAsObservable() {
        // Emits a fresh list of copies on each Realm change, ordered by createdAt. Results that
        // are not valid or not yet loaded are skipped.
        return createRealmObservable(realm -> realm.where(LightBox.class)
                .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                .findAll()
                .sort("createdAt")
                .asFlowable()
                .filter(RealmResults::isValid)
                .filter(RealmResults::isLoaded)
                .toObservable()
                .map(realm::copyFromRealm));
    }

    @Override
    public synchronized LightBox getFirst() {
        return readRealm(realm -> {
            // The five sort keys act as tie-breakers, so rows with equal createdAt still come back
            // in a repeatable order.
            String[] fields = {"createdAt", "lightboxId", "title", "localId", "link"};
            Sort[] sorts = {Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING};
            RealmResults<LightBox> querySet = realm.where(LightBox.class)
                    .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                    .findAll()
                    .sort(fields, sorts);
            if (!querySet.isEmpty()) {
                LightBox lightBox = querySet.first();
                if (lightBox != null) {
                    return realm.copyFromRealm(lightBox);
                }
            }
            return null;
        });
    }

    @Override
    public void clear() {
        executeRealmTransaction(realm -> realm.delete(LightBox.class));
    }

    @Override
    public synchronized List<LightBox> getAll() {
        return readRealm(realm -> {
            RealmResults<LightBox> instances = realm.where(LightBox.class).findAll();
            return realm.copyFromRealm(instances);
        });
    }

    @Override
    public long count() {
        // Counts every stored row including DELETED ones, unlike isEmpty below.
        return executeRealmTransactionWithResult(realm -> realm.where(LightBox.class).count());
    }

    @Override
    public boolean isEmpty() {
        return readRealm(realm -> realm.where(LightBox.class)
                .notEqualTo("entityStatus", EntityStatus.DELETED.ordinal())
                .count() == 0);
    }
}
