/*
 * Keeps lightbox sync tasks (LightBoxTaskDescriptor) in Realm through inherited helpers:
 * executeRealmTransaction and executeRealmTransactionWithResult for writes, readRealm for reads
 * and createRealmObservable for streams. Adding a task first deletes older rows for the same
 * entity and command, so only the newer one remains queued. getFirst hands out the
 * highest-priority task, and getAllAsObservable emits the queue sorted by priority, then age,
 * whenever it changes. Reads return copyFromRealm copies, which are unmanaged objects, and most
 * methods are synchronized on the repository.
 */
package com.dalsaren.root.core.api.lightbox;

import android.util.Log;

import com.dalsaren.root.core.api.sync.TaskRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.concurrent.Callable;

class LightBoxRealmTaskRepository extends AbstractRealmRepository<LightBoxTaskDescriptor> implements TaskRepository<LightBoxTaskDescriptor> {

    private static final String TAG = LightBoxRealmTaskRepository.class.getSimpleName();

    LightBoxRealmTaskRepository(Callable<Realm> realmFactory, Scheduler workerScheduler) {
        super(realmFactory, workerScheduler);
    }

    @Override
    public synchronized String add(final LightBoxTaskDescriptor task) {
        return executeRealmTransactionWithResult(realm -> addInternal(realm, task));
    }

    @Override
    public synchronized void addAll(final List<LightBoxTaskDescriptor> batchToCreate) {
        executeRealmTransaction(realm -> {

            for (LightBoxTaskDescriptor item : batchToCreate) {
                addInternal(realm, item);
            }
        });
    }

    /**
     * Must run inside a write transaction. It deletes stored tasks with the same entityLocalId and
     * command whose createdAt is strictly earlier, then inserts the task; one with an equal or
     * later createdAt is kept alongside it. Example: a queued update at t=100 and a new update at
     * t=200 leave only the t=200 row.
     */
    private String addInternal(Realm realm, LightBoxTaskDescriptor task) {
        RealmResults<LightBoxTaskDescriptor> queryResult = realm.where(LightBoxTaskDescriptor.class)
                .equalTo("entityLocalId", task.realmGet$entityLocalId())
                .equalTo("command", task.realmGet$command())
                .findAll();

        if (!queryResult.isEmpty()) {

            for (LightBoxTaskDescriptor existedTask : queryResult) {

                if (existedTask.getCommand().equals(task.getCommand())
                        && (existedTask.realmGet$createdAt() < task.realmGet$createdAt())) {
                    Log.i(TAG, "addInternal: removed duplicate task. " + existedTask);
                    RealmObject.deleteFromRealm(existedTask);
                }
            }

        }

        // insert writes the row without returning a managed object, so the caller's task stays
        // unmanaged.
        realm.insert(task);

        return task.realmGet$localId();
    }

    /**
     * Deletes the row whose primary key matches; returns false for a null task or when no row
     * matches.
     */
    @Override
    public synchronized boolean remove(final LightBoxTaskDescriptor lightBoxTaskDescriptor) {
        if (lightBoxTaskDescriptor != null) {
            return executeRealmTransactionWithResult(realm -> realm.where(LightBoxTaskDescriptor.class)
                    .equalTo("localId", lightBoxTaskDescriptor.realmGet$localId())
                    .findAll()
                    .deleteFirstFromRealm());
        }

        return false;
    }

    /**
     * copyToRealmOrUpdate upserts by the localId primary key, overwriting the stored fields with
     * the item's values.
     */
    @Override
    public synchronized void update(final LightBoxTaskDescriptor item) {
        executeRealmTransaction(realm -> {
            LightBoxTaskDescriptor existedTask = realm.copyToRealmOrUpdate(item);
        });
    }

    @Override
    public synchronized boolean has(LightBoxTaskDescriptor item) {
        return readRealm(realm -> {
            LightBoxTaskDescriptor realmEntity = realm.where(LightBoxTaskDescriptor.class)
                    .equalTo("localId", item.realmGet$localId()).findFirst();

            return realmEntity != null;
        });
    }

    @Override
    public synchronized List<LightBoxTaskDescriptor> getAll() {
        // Unmanaged copies in Realm's result order, with no sorting applied.
        return readRealm(realm -> realm.copyFromRealm(realm.where(LightBoxTaskDescriptor.class).findAll()));
    }

    @Override
    public LightBoxTaskDescriptor getForId(String localId) {
        return readRealm(realm -> {
            LightBoxTaskDescriptor taskDescriptor = realm.where(LightBoxTaskDescriptor.class)
                    .equalTo("localId", localId)
                    .findFirst();

            if (taskDescriptor != null) {
                return realm.copyFromRealm(taskDescriptor);
            }

            return null;
        });

    }

    /**
     * localId is the primary key, so the list holds at most one task.
     */
    @Override
    public List<LightBoxTaskDescriptor> getAllForId(String localId) {
        return readRealm(realm -> realm.copyFromRealm(realm.where(LightBoxTaskDescriptor.class)
                .equalTo("localId", localId)
                .findAll()));
    }

    /**
     * Sorts ascending by priority and takes the last, i.e. the highest; null when empty. Example:
     * with priorities 0, 2 and 4 queued, the priority 4 task, a lightbox create, is returned.
     */
    @Override
    public synchronized LightBoxTaskDescriptor getFirst() {
        return readRealm(realm -> {
            RealmQuery<LightBoxTaskDescriptor> realmQuery = realm.where(LightBoxTaskDescriptor.class);

            LightBoxTaskDescriptor realmObject = realmQuery
                    .findAll()
                    .sort("priority")
                    .last(null);

            if (realmObject != null) {
                return realm.copyFromRealm(realmObject);
            }

            return null;
        });
    }

    @Override
    public void clear() {
        executeRealmTransaction(realm -> realm.delete(LightBoxTaskDescriptor.class));
    }

    @Override
    public synchronized long count() {
        return readRealm(realm -> realm.where(LightBoxTaskDescriptor.class).count());
    }

    @Override
    public synchronized boolean isEmpty() {
        return readRealm(realm -> realm.where(LightBoxTaskDescriptor.class).count() == 0);
    }

    /**
     * Counts queued tasks of any command that target this entity.
     */
    @Override
    public synchronized int taskCount(String entityLocalId) {
        return readRealm(realm -> realm.where(LightBoxTaskDescriptor.class)
                .equalTo("entityLocalId", entityLocalId)
                .findAll()
                .size());
    }

    /**
     * True only when at least one row was deleted.
     */
    @Override
    public synchronized boolean deleteAllForEntity(String entityLocalId) {
        return executeRealmTransactionWithResult(realm -> realm.where(LightBoxTaskDescriptor.class)
                .equalTo("entityLocalId", entityLocalId)
                .findAll()
                .deleteAllFromRealm());
    }

    /**
     * The query runs asynchronously and emits again on every change. Emissions before it has
     * loaded, or after the results become invalid, are dropped. Each list is an unmanaged copy
     * ordered by priority descending, then oldest createdAt first.
     */
    @Override
    public Observable<List<LightBoxTaskDescriptor>> getAllAsObservable() {
        return createRealmObservable(realm -> realm.where(LightBoxTaskDescriptor.class)
                .findAllAsync()
                .sort(new String[]{"priority", "createdAt"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING})
                .asFlowable()
                .filter(RealmResults::isValid)
                .filter(RealmResults::isLoaded)
                .toObservable()
                .map(realm::copyFromRealm));
    }

}
