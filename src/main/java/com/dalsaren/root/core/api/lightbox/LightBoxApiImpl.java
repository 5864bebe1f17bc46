/*
 * Keeps lightboxes and their media items in local repositories and brings them in line with the
 * network through queued task descriptors. Each mutating method writes the local change first and
 * queues a "create", "update" or "delete" descriptor in the task repository. It then returns at
 * once, or after the task scheduler has run that entity's pending tasks. Read methods stream
 * repository data; where a fetch runs through the task executor, they first wait for pending
 * tasks. The repositories, task executor and task scheduler are built once in getInstance and
 * shared by every caller.
 */
package com.dalsaren.root.core.api.lightbox;

import android.util.Log;

import com.dalsaren.root.core.api.NetworkInterface;
import com.dalsaren.root.core.api.sync.EntityStatus;
import com.dalsaren.root.core.api.sync.TaskExecutor;
import com.dalsaren.root.core.api.sync.TaskRepository;
import com.dalsaren.root.core.api.user.NotAuthenticatedException;
import com.dalsaren.root.core.media.ExtendedMediaItem;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.core.user.UserInfo;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

class LightBoxApiImpl extends LightBoxApi {
    /**
     * The single shared instance; it is assigned only inside the synchronized getInstance.
     */
    private static LightBoxApi instance;

    private final LightBoxRepository lightBoxRepository;
    private final MediaItemRepository mediaItemRepository;
    private final TaskRepository<LightBoxTaskDescriptor> taskRepository;
    private final TaskExecutor<LightBoxTaskDescriptor> taskExecutor;
    private final Scheduler executionScheduler;
    private final Scheduler taskExecutionScheduler;
    private final LightBoxTaskScheduler taskScheduler;
    private final UserInfo userInfo;

    /**
     * Builds the object graph on the first call only; later calls return the same instance and
     * ignore their network and realmFactory arguments. All three repositories share one Realm
     * factory and get the Android main thread as their work scheduler. Tasks run on a fixed pool
     * with one thread per available processor, for example 8 threads on an 8-core device. The user
     * info is taken from UserSession once, at this point.
     */
    public static synchronized LightBoxApi getInstance(NetworkInterface network, Callable<Realm> realmFactory) {
        if (instance == null) {
            Scheduler workScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            RealmLightBoxRepository lightBoxRepository = new RealmLightBoxRepository(realmFactory, workScheduler);
            LightBoxRealmTaskRepository taskRepository = new LightBoxRealmTaskRepository(realmFactory, workScheduler);
            RealmMediaItemRepository mediaItemRepository = new RealmMediaItemRepository(realmFactory, workScheduler);
            Scheduler executionScheduler = Schedulers.io();
            Scheduler taskExecutionScheduler = Schedulers.from(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()));
            LightBoxTaskExecutor taskExecutor = new LightBoxTaskExecutor(taskRepository, lightBoxRepository, mediaItemRepository, taskExecutionScheduler, network);
            LightBoxTaskScheduler taskScheduler = new LightBoxTaskScheduler(taskRepository, taskExecutor, taskExecutionScheduler);
            instance = new LightBoxApiImpl(lightBoxRepository, mediaItemRepository, taskRepository, UserSession.getUserInfo(), executionScheduler, taskExecutionScheduler, taskExecutor, taskScheduler);
        }
        return instance;
    }

    private LightBoxApiImpl(LightBoxRepository lightBoxRepository, MediaItemRepository mediaItemRepository,
                            TaskRepository<LightBoxTaskDescriptor> tasks, UserInfo userInfo,
                            Scheduler executionScheduler, Scheduler taskExecutionScheduler, TaskExecutor<LightBoxTaskDescriptor> taskExecutor, LightBoxTaskScheduler taskScheduler) {
        this.lightBoxRepository = lightBoxRepository;
        this.mediaItemRepository = mediaItemRepository;
        this.taskRepository = tasks;
        this.executionScheduler = executionScheduler;
        this.userInfo = userInfo;
        this.taskExecutionScheduler = taskExecutionScheduler;
        this.taskExecutor = taskExecutor;
        this.taskScheduler = taskScheduler;
    }

    /**
     * Waits for pending tasks and then fetches the user's boxes from the server.
     *
     * @return completes when the synchronization is done
     */
    @Override
    public Completable syncLightBoxes() {
        // syncLightBoxesWithNetwork emits no items, so the flatMap lambda never runs; the
        // Completable only relays the completion or the error of the sync chain.
        return syncLightBoxesWithNetwork()
                .flatMapCompletable(o -> Single.just(o).toCompletable());
    }

    @Override
    public Observable<List<LightBox>> getLightBoxes() {
        // With no stored boxes, startWith subscribes the sync first and the database stream only
        // after the sync completes. With stored boxes, merge subscribes both at once, so cached
        // boxes arrive while the sync runs. Either way the sync part contributes no items, only
        // its completion or error.
        return lightBoxRepository.isEmpty() ?
                getLightBoxesFromDb()
                        .startWith(syncLightBoxesWithNetwork()) :
                Observable.merge(getLightBoxesFromDb(), syncLightBoxesWithNetwork());
    }

    private Observable<List<LightBox>> getLightBoxesFromDb() {
        // distinctUntilChanged drops a list equal, by List.equals, to the one emitted just before
        // it.
        return lightBoxRepository.getAllAsObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged();
    }

    private <T> Observable<T> syncLightBoxesWithNetwork() {
        // Waits for all pending tasks, then runs a lightbox-fetch descriptor on the task pool.
        // switchMap to empty discards whatever the executor emits, so the result never has items
        // and can be typed as any T; callers can therefore merge or prepend it to streams of lists
        // or of single boxes.
        return taskScheduler.awaitTasksExecution()
                .observeOn(taskExecutionScheduler)
                .andThen(taskExecutor.execute(LightBoxTaskDescriptor.getForLightBoxesFetch()))
                .switchMap(lightBoxTaskDescriptor -> Observable.empty());
    }

    //Attention! Be very careful with editing this chain.
    @Override
    public Observable<List<LightBoxMediaItem>> getMediaItems(LightBox box) {
        // Boxes in CREATED status skip the network fetch and stream only stored items.
        if (box.getEntityStatus() == EntityStatus.CREATED) {
            return getMediaItemsFromDb(box).subscribeOn(executionScheduler);
        }
        // publish shares one subscription to the sync, so the fetch runs once although two
        // branches use it. The first branch shows stored non-empty lists until the sync sends its
        // first signal. The second branch emits stored items after the sync completes; an empty
        // list passes only if the box count is 0 or there is no internet. If everything was
        // filtered, defaultIfEmpty still emits an empty list. The third branch keeps emitting
        // stored non-empty lists. Example: with a box count of 0, the sync's [] passes the filter,
        // so the caller gets an empty list instead of waiting.
        Observable<List<LightBoxMediaItem>> observable = syncMediaItemsWithNetwork(box)
                .subscribeOn(executionScheduler)
                .publish(syncObservable -> //force sync operation to be performed only once
                        Observable.merge(
                                getMediaItemsFromDb(box)
                                        .filter(list -> !list.isEmpty())
                                        .takeUntil(syncObservable),
                                syncObservable
                                        .concatWith(getMediaItemsFromDb(box))
                                        .filter(list -> !list.isEmpty() || box.getCount() == 0 || !Utils.isInternetAvailable())
                                        .defaultIfEmpty(new ArrayList<>()), // force transition
                                getMediaItemsFromDb(box)
                                        .filter(list -> !list.isEmpty()) //emit actual data after observable completes
                        )
                );
        // Any error is passed to BaseSubscriber.handleError and logged, and the stream then
        // switches to stored items. A failed fetch therefore ends in repository data instead of an
        // error.
        return observable
                .doOnError(BaseSubscriber::handleError)
                .onErrorResumeNext(throwable -> {
                    Log.e("LightBoxApiImpl", "getMediaItems: " + throwable.getMessage());
                    return getMediaItemsFromDb(box);
                });
    }

    private Observable<List<LightBoxMediaItem>> getMediaItemsFromDb(LightBox box) {
        // Waits for the tasks queued for this box's local id, then streams stored items on the
        // main thread. Lists are compared by the key from hashMediaListContents, so a new list
        // whose items have the same content hashes is dropped even if the objects differ.
        return taskScheduler.awaitTasksExecutionFor(box.getLocalId())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(mediaItemRepository.getForLightBoxAsObservable(box))
                .distinctUntilChanged(hashMediaListContents(box));
    }

    private Observable<List<LightBoxMediaItem>> syncMediaItemsWithNetwork(LightBox box) {
        // defer checks connectivity at subscription time, not when the method is called. Offline,
        // a single empty list is emitted and no task runs.
        return Observable.defer(() ->
                Utils.isInternetAvailable() ?
                        taskScheduler.awaitTasksExecutionFor(box.getLocalId())
                                .observeOn(taskExecutionScheduler)
                                .andThen(Observable.defer(() -> {
                                    // The inner defer builds the descriptor only after the box's
                                    // tasks have finished. A box not yet SYNCHRONIZED is re-read
                                    // by local id, so the fetch uses the stored copy, which those
                                    // tasks may have changed. A synchronized box is used as
                                    // passed.
                                    LightBoxTaskDescriptor taskDescriptor = (box.getEntityStatus() != EntityStatus.SYNCHRONIZED) ?
                                            LightBoxTaskDescriptor.getForMediaItemsFetch(lightBoxRepository.getForId(box.getLocalId())) :
                                            LightBoxTaskDescriptor.getForMediaItemsFetch(box);
                                    return taskExecutor.execute(taskDescriptor);
                                }))
                                .switchMap(v -> Observable.just(new ArrayList<LightBoxMediaItem>()))
                        //errors are handled in getMediaItems
                        : Observable.just(new ArrayList<>())
        );
    }

    @Override
    public Observable<LightBox> createLightBox(String title) {
        // Each subscription creates and stores another box and queues its "create" task. The
        // stream then waits for that box's tasks and re-reads it. It emits the box only if it has
        // a nonzero server id and SYNCHRONIZED status, and otherwise fails with
        // IllegalStateException; an emitted box therefore always carries a server id.
        return Observable
                .defer(() -> {
                    LightBox lightBox = lightBoxRepository.create(title);
                    LightBoxTaskDescriptor task = LightBoxTaskDescriptor.getForLightBox(lightBox, "create");
                    taskRepository.add(task);
                    return taskScheduler.awaitTasksExecutionFor(lightBox.getLocalId())
                            .andThen(Observable.fromCallable(() -> {
                                LightBox inDb = lightBoxRepository.getForId(lightBox.getLocalId());
                                if (inDb.getServerId() == 0L || inDb.getEntityStatus() != EntityStatus.SYNCHRONIZED) {
                                    throw new IllegalStateException("can't find synced lightbox");
                                }
                                return inDb;
                            }));
                })
                .subscribeOn(executionScheduler)
                .doOnError(BaseSubscriber::handleError);
    }

    @Override
    public Observable<LightBox> updateLightBox(LightBox box) {
        return
                Observable
                        .defer(() -> {
                            // The status is set on the passed object, which is then saved. The box
                            // is emitted at once, without waiting for the queued "update" task.
                            box.setEntityStatus(EntityStatus.UPDATED);
                            lightBoxRepository.update(box);
                            taskRepository.add(LightBoxTaskDescriptor.getForLightBox(box, "update"));
                            Observable<LightBox> resultObservable = Observable.just(box);
                            return resultObservable;
                        })
                        .subscribeOn(executionScheduler)
                        .doOnError(BaseSubscriber::handleError);
    }

    @Override
    public Observable<LightBox> deleteLightBox(LightBox box) {
        return
                Observable
                        .defer(() -> {
                            // Works on the stored copy, not on the passed box. If this box was the
                            // user's default, the default moves to the repository's first box; if
                            // getFirst returns null, the old id stays. The "delete" task is queued
                            // after the local changes.
                            LightBox boxInDb = lightBoxRepository.getForId(box.getLocalId());
                            boxInDb.setEntityStatus(EntityStatus.DELETED);
                            lightBoxRepository.update(boxInDb);
                            if (boxInDb.getLocalId().equals(userInfo.getUserProperties().getDefaultLightBoxId())) {
                                LightBox firstLightbox = lightBoxRepository.getFirst();
                                if (firstLightbox != null) {
                                    userInfo.getUserProperties().setDefaultLightboxId(firstLightbox.getLocalId());
                                }
                            }
                            taskRepository.add(LightBoxTaskDescriptor.getForLightBox(boxInDb, "delete"));
                            return Observable.just(boxInDb);
                        })
                        .subscribeOn(executionScheduler)
                        .doOnError(BaseSubscriber::handleError);
    }


    @Override
    public Observable<Collection<LightBox>> deleteAll(Collection<LightBox> lightBoxes) {
        return
                Observable.defer(() -> {
                    // The status is set on each passed box while its "delete" descriptor is built,
                    // so updateAll stores DELETED; tasks are queued after the boxes are saved.
                    // Unlike deleteLightBox, the default lightbox id is not touched, and the
                    // passed objects are what gets emitted.
                    List<LightBoxTaskDescriptor> tasks = ListUtils.map(lightBoxes, box -> {
                        box.setEntityStatus(EntityStatus.DELETED);
                        return LightBoxTaskDescriptor.getForLightBox(box, "delete");
                    });

                    lightBoxRepository.updateAll(lightBoxes);
                    taskRepository.addAll(tasks);
                    return Observable.just(lightBoxes);
                })
                        .subscribeOn(executionScheduler);
    }

    @Override
    public Observable<LightBox> addToLightBox(LightBox lightBox, MediaItem mediaItem) {
        // Media with id 0, and extended media whose status is not active, are rejected before
        // anything is read or written.
        if (mediaItem.getId() == 0) {
            return Observable.error(new IllegalArgumentException());
        } else if (mediaItem instanceof ExtendedMediaItem && ((ExtendedMediaItem) mediaItem).status != MediaItem.Status.active) {
            return Observable.error(new BadMediaException("Can't add to LightBox. Wrong status " + mediaItem));
        }
        // The same local id serves both to look up the stored item and to find its pending tasks.
        String id = LightBoxMediaItem.getLocalId(lightBox, mediaItem);
        Observable<LightBox> observable = Observable
                .fromCallable(() -> {
                    LightBoxMediaItem lightBoxMediaItem = mediaItemRepository.getForId(id);
                    // For an existing DELETED item: it is revived as SYNCHRONIZED and visible, and
                    // its queued tasks are dropped instead of queuing a new create. For any other
                    // status the media is already in the box: the passed box is returned, and
                    // count and thumbnail are not refreshed.
                    if (lightBoxMediaItem != null) {
                        lightBoxMediaItem.setAdded(taskScheduler.now());
                        if (lightBoxMediaItem.getEntityStatus() == EntityStatus.DELETED) {
                            lightBoxMediaItem.setEntityStatus(EntityStatus.SYNCHRONIZED);
                            lightBoxMediaItem.setInvisible(false);
                            mediaItemRepository.update(lightBoxMediaItem);
                            taskRepository.deleteAllForEntity(lightBoxMediaItem.getLocalId());
                        } else {
                            //already in the light box
                            return lightBox;
                        }
                    } else {
                        // A new item starts as CREATED with a "create" task; removeFromLightBox
                        // relies on CREATED to drop such an item locally.
                        lightBoxMediaItem = LightBoxMediaItem.create(lightBox, mediaItem);
                        lightBoxMediaItem.setAdded(taskScheduler.now());
                        lightBoxMediaItem.setEntityStatus(EntityStatus.CREATED);
                        mediaItemRepository.add(lightBoxMediaItem);
                        taskRepository.add(LightBoxTaskDescriptor.getForMedia(lightBoxMediaItem, "create"));
                    }
                    // The box is refreshed from storage: its count is recomputed from the
                    // repository, its thumbnail becomes the media just added, and its update time
                    // is set. If the box is no longer stored, nothing is updated and the callable
                    // returns null.
                    LightBox actual = lightBoxRepository.getForId(lightBox.getLocalId());
                    if (actual != null) {
                        actual.setCount(mediaItemRepository.getCount(actual));
                        actual.setThumbnail(mediaItem.getHuge_thumb());
                        actual.setUpdatedAt(taskScheduler.now());
                        lightBoxRepository.update(actual);
                    }
                    return actual;
                })
                .subscribeOn(executionScheduler)
                .doOnError(BaseSubscriber::handleError);
        // Decides at subscription time. If tasks for this item are still queued, it waits for them
        // and then runs the callable on executionScheduler, so these writes follow earlier tasks
        // for the same media. With none queued, the callable runs directly.
        return Observable
                .defer(() -> {
                    if (taskRepository.taskCount(id) > 0) {
                        return taskScheduler.awaitTasksExecutionFor(id)
                                .observeOn(executionScheduler)
                                .andThen(observable);
                    }
                    return observable;
                })
                .subscribeOn(executionScheduler)
                .doOnError(BaseSubscriber::handleError);
    }

    @Override
    public Observable<LightBox> removeFromLightBox(LightBox lightBox, MediaItem mediaItem) {
        String id = LightBoxMediaItem.getLocalId(lightBox, mediaItem);
        Observable<LightBox> observable =
                Observable
                        .fromCallable(() -> {
                            LightBoxMediaItem item = mediaItemRepository.getForId(id);

                            // Removing media that is not stored for this box fails with
                            // IllegalStateException.
                            if (item == null) {
                                throw new IllegalStateException("Not in lightbox");
                            }

                            // An item still CREATED is deleted locally together with its queued
                            // tasks, so no task for it remains. Any other item stays stored as
                            // DELETED with a "delete" task queued.
                            if (item.getEntityStatus() == EntityStatus.CREATED) {
                                mediaItemRepository.remove(item);
                                taskRepository.deleteAllForEntity(item.getLocalId());
                            } else {
                                item.setEntityStatus(EntityStatus.DELETED);
                                mediaItemRepository.update(item);
                                taskRepository.add(LightBoxTaskDescriptor.getForMedia(item, "delete"));
                            }
                            // The count and update time are refreshed, and the thumbnail becomes
                            // the first remaining item's huge thumb, or null when none remain.
                            LightBox actual = lightBoxRepository.getForId(lightBox.getLocalId());
                            actual.setCount(mediaItemRepository.getCount(actual));
                            actual.setUpdatedAt(taskScheduler.now());
                            MediaItem firstMedia = mediaItemRepository.getFirstFor(actual);
                            if (firstMedia != null) {
                                actual.setThumbnail(firstMedia.getHuge_thumb());
                            } else {
                                actual.setThumbnail(null);
                            }
                            lightBoxRepository.update(actual);
                            return actual;
                        });
        // Same waiting rule as addToLightBox: pending tasks for this item run before the removal
        // is written.
        return Observable
                .defer(() -> {
                    if (taskRepository.taskCount(id) > 0) {
                        return taskScheduler.awaitTasksExecutionFor(id)
                                .observeOn(executionScheduler)
                                .andThen(observable);
                    }
                    return observable;
                })
                .subscribeOn(executionScheduler)
                .doOnError(BaseSubscriber::handleError);
    }

    @Override
    public Observable<LightBox> getDefaultLightBox() {
        return
                Observable.defer(() -> {
                    // A user who is not logged in gets NotAuthenticatedException. With no stored
                    // boxes, a full sync runs first and emits nothing, so the default is picked
                    // from fetched boxes instead of going straight to creating "Untitled".
                    if (!userInfo.isLoggedIn()) {
                        return Observable.error(new NotAuthenticatedException());
                    } else if (lightBoxRepository.isEmpty()) {
                        return defaultLightBoxObservable().startWith(syncLightBoxesWithNetwork());
                    }
                    return defaultLightBoxObservable();
                })
                        .subscribeOn(executionScheduler);
    }

    private Observable<LightBox> defaultLightBoxObservable() {
        return
                Observable
                        .defer(() -> {
                            // Choice order: the stored default id, then the repository's first
                            // box, then a new box titled "Untitled". A DELETED box counts as
                            // missing at each step. The chosen id is written back as the default,
                            // so a fallback pick becomes the default for later calls.
                            String defaultLightBoxId = userInfo.getUserProperties().getDefaultLightBoxId();
                            LightBox box = null;
                            if (defaultLightBoxId != null) {
                                box = lightBoxRepository.getForId(defaultLightBoxId);
                            }
                            if (box == null || box.getEntityStatus() == EntityStatus.DELETED) {
                                box = lightBoxRepository.getFirst();
                            }

                            if (box == null || box.getEntityStatus() == EntityStatus.DELETED) {
                                return
                                        createLightBox("Untitled")
                                                .doOnNext(lightBox -> {
                                                    if (lightBox != null) {
                                                        userInfo.getUserProperties().setDefaultLightboxId(lightBox.getLocalId());
                                                    }
                                                });
                            } else {
                                userInfo.getUserProperties().setDefaultLightboxId(box.getLocalId());
                                return Observable.just(box);
                            }
                        })
                        .doOnError(BaseSubscriber::handleError);
    }

    @Override
    public Observable<LightBox> removeAllFromLightBox(LightBox lightBox, Collection<MediaItem> mediaItems) {
        return Observable
                .fromCallable(() -> {
                    // Items are looked up and marked DELETED in memory first. A missing item
                    // throws IllegalStateException before updateAll, so this method writes nothing
                    // to the repository in that case. Unlike removeFromLightBox, CREATED items are
                    // also kept as DELETED, each with a "delete" task.
                    List<LightBoxTaskDescriptor> tasks = new ArrayList<>();
                    List<LightBoxMediaItem> updatedMediaItems = ListUtils.map(mediaItems, media -> {
                        String id = LightBoxMediaItem.getLocalId(lightBox, media);
                        LightBoxMediaItem lightBoxMediaItem = mediaItemRepository.getForId(id);
                        if (lightBoxMediaItem == null) {
                            throw new IllegalStateException("LightBoxMediaItem not found" + String.valueOf(media));
                        }
                        lightBoxMediaItem.setEntityStatus(EntityStatus.DELETED);
                        tasks.add(LightBoxTaskDescriptor.getForMedia(lightBoxMediaItem, "delete"));
                        return lightBoxMediaItem;
                    });

                    mediaItemRepository.updateAll(updatedMediaItems);

                    // The box is refreshed as in removeFromLightBox; the delete tasks are queued
                    // only after the box has been saved.
                    LightBox actual = lightBoxRepository.getForId(lightBox.getLocalId());

                    actual.setCount(mediaItemRepository.getCount(actual));
                    actual.setUpdatedAt(taskScheduler.now());
                    MediaItem firstMedia = mediaItemRepository.getFirstFor(actual);
                    if (firstMedia != null) {
                        actual.setThumbnail(firstMedia.getHuge_thumb());
                    } else {
                        actual.setThumbnail(null);
                    }
                    lightBoxRepository.update(actual);
                    taskRepository.addAll(tasks);

                    return actual;
                })
                .subscribeOn(executionScheduler)
                .doOnError(BaseSubscriber::handleError);
    }

    @Override
    public Observable<Set<String>> getLightBoxIdsFor(MediaItem mediaItem) {
        // The lookup runs at subscription on executionScheduler and gathers the lightbox local ids
        // of every stored item matching this media's server id.
        return Observable
                .defer(() ->
                        Observable
                                .just(ListUtils.collect(
                                        mediaItemRepository.getForServerId(mediaItem.getId()),
                                        LightBoxMediaItem::getLightBoxLocalId
                                ))
                )
                .subscribeOn(executionScheduler);
    }

    @Override
    public Observable<Boolean> toggleIsInLightBox(LightBox box, MediaItem mediaItem) {
        return
                Observable.defer(() -> {
                    // An absent or DELETED item means an add, which emits true; otherwise a
                    // remove, which emits false. This is the same rule isInLightBox uses.
                    String lightBoxMediaItemLocalId = LightBoxMediaItem.getLocalId(box, mediaItem);
                    LightBoxMediaItem lightBoxMediaItem = mediaItemRepository.getForId(lightBoxMediaItemLocalId);
                    if (lightBoxMediaItem == null || lightBoxMediaItem.getEntityStatus() == EntityStatus.DELETED) {
                        return addToLightBox(box, mediaItem).map(ignore -> true);
                    }
                    return removeFromLightBox(box, mediaItem).map(ignore -> false);
                })
                        .subscribeOn(executionScheduler);
    }

    @Override
    public <T extends MediaItem> Observable<Boolean> isInLightBox(LightBox box, T mediaItem) {
        return Observable.fromCallable(() -> {
            String localId = LightBoxMediaItem.getLocalId(box, mediaItem);
            LightBoxMediaItem lightBoxMediaItem = mediaItemRepository.getForId(localId);
            // A stored item marked DELETED counts as not in the box.
            return lightBoxMediaItem != null && lightBoxMediaItem.getEntityStatus() != EntityStatus.DELETED;
        }).subscribeOn(executionScheduler);
    }

    /**
     * Builds the key for distinctUntilChanged. For a non-empty list, the hash starts at 1 and
     * becomes 31*hash plus each item's contentHashCode (0 for null), in long arithmetic; content
     * hashes 5 and 7 give 31*1+5 = 36, then 31*36+7 = 1123. Item order changes the key. An empty
     * list maps to box.itemsHash, which is read each time the function runs.
     */
    private Function<? super List<LightBoxMediaItem>, ?> hashMediaListContents(LightBox box) {
        return (Function<List<LightBoxMediaItem>, Long>) mediaItms -> {
            long hash;
            if (!mediaItms.isEmpty()) {
                hash = 1;
                for (LightBoxMediaItem media : mediaItms) {
                    hash = 31 * hash + (media == null ? 0 : media.contentHashCode());
                }
            } else {
                hash = box.itemsHash;
            }
            return hash;
        };
    }


}
