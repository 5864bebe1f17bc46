/*
 * Turns queued light box and media item sync tasks into network calls and local repository writes.
 * execute picks a handler by entity type: light box tasks (fetch, create, update, delete) or media
 * item tasks (create, delete, fetch). It then wraps the handler's stream with a timeout, logging,
 * delayed retries for errors that are not LightBoxException, and a fallback. For any error that is
 * not a network, auth, timeout or LightBoxException error, the fallback wipes all local light box
 * state. Work after each network response moves to taskScheduler through observeOn, so repository
 * writes run there. A per-box map of fetch times limits media fetches to one every 30 seconds.
 */
package com.dalsaren.root.core.api.lightbox;

import android.util.Log;

import com.dalsaren.root.analytics.Analytics;
import com.dalsaren.root.core.ErrorHandler;
import com.dalsaren.root.core.api.NetworkInterface;
import com.dalsaren.root.core.api.sync.EntityStatus;
import com.dalsaren.root.core.api.sync.TaskExecutor;
import com.dalsaren.root.core.api.sync.TaskRepository;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.core.utils.LruMap;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.error.DPServerError;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.rx.Rx;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class LightBoxTaskExecutor implements TaskExecutor<LightBoxTaskDescriptor> {
    private static final String TAG = LightBoxTaskExecutor.class.getSimpleName();

    /**
     * Used both as the size of the single light box list request and as the offset step between
     * media pages in getPage.
     */
    private static final int PAGE_SIZE = 1000;

    private final TaskRepository<LightBoxTaskDescriptor> taskRepository;
    private final LightBoxRepository lightBoxRepository;
    private final MediaItemRepository mediaItemRepository;
    private final NetworkInterface networkInterface;
    private final Scheduler taskScheduler;

    /**
     * The timeout sits before retryWhen in execute, so each resubscription gets its own 120 second
     * window rather than sharing one.
     */
    private static final int TASK_EXECUTION_TIMEOUT_SECONDS = 120;
    private static final long TASK_RETRY_DELAY_MILLIS = 5000;
    private static final int TASK_RETRY_COUNT = 3;
    /**
     * Thirty seconds in milliseconds, compared against differences of System.currentTimeMillis
     * values in fetchMediaForLightBox.
     */
    private static final long MEDIA_CACHE_MAX_AGE = 30 * 1000L;

    /**
     * Keyed by light box local id and holding the time of the last successful media fetch; it is
     * written only after a fetch succeeds and cleared when the fallback wipes the repositories.
     */
    private final Map<String, Long> lastMediaFetchTime = new LruMap<>(10);

    LightBoxTaskExecutor(TaskRepository<LightBoxTaskDescriptor> taskRepository,
            LightBoxRepository lightBoxRepository,
            MediaItemRepository mediaItemRepository,
            Scheduler taskScheduler, NetworkInterface networkInterface) {
        this.taskRepository = taskRepository;
        this.lightBoxRepository = lightBoxRepository;
        this.mediaItemRepository = mediaItemRepository;
        this.taskScheduler = taskScheduler;
        this.networkInterface = networkInterface;
    }

    @Override
    public Observable<LightBoxTaskDescriptor> execute(LightBoxTaskDescriptor task) {

        final Observable<LightBoxTaskDescriptor> executor;

        // An unknown entity type returns an error before the retry and fallback chain is attached,
        // so it is neither retried nor able to trigger the wipe.
        switch (task.realmGet$entityType()) {
            case "light_box": {
                executor = executeLightBoxSyncTask(task);
                break;
            }
            case "media_item": {
                executor = executeMediaItemSyncTask(task);
                break;
            }
            default:
                return Observable.error(new IllegalStateException("wrong descriptor type " + task));
        }

        if (executor == null) {
            return Observable.error(new IllegalArgumentException("Empty LightBoxTaskDescriptor"));
        }

        // Step order matters: the timeout applies per attempt, retryWhen resubscribes only for
        // throwables that are not LightBoxException, and errors that survive the retries then
        // reach onErrorResumeNext.
        return executor.timeout(TASK_EXECUTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> Log.i(TAG, "execute: executing task " + task.getCommand().toUpperCase() + " " + task))
                .map(o -> o == null ? task : o)
                .doOnNext(result -> Log.i(TAG, "execute: task completed " + result.getCommand().toUpperCase() + " " + result))
                .retryWhen(Rx.delayedRetryWhile(TASK_RETRY_COUNT, TASK_RETRY_DELAY_MILLIS, throwable -> !(throwable instanceof LightBoxException)))
                .doOnError(BaseSubscriber::handleError)
                .onErrorResumeNext(throwable -> {
                    ErrorHandler.logError(TAG, "execute: error executing task: " + task, throwable);

                    // These errors are passed on to the caller unchanged, so transient network,
                    // auth and timeout failures never clear local data.
                    if (DepositNetworkUtils.isInternetError(throwable) || throwable instanceof LightBoxException || throwable instanceof TimeoutException || DepositNetworkUtils.isAuthError(throwable)) {

                        return Observable.error(throwable);
                    }

                    ErrorHandler.logError(TAG, "FATAL LIGHTBOX SYNC ERROR: DROPPING DATABASE!", throwable);
                    Analytics.logError(throwable);

                    // Every other error clears the tasks, light boxes, media items and fetch
                    // times, so no stale state survives. For example, an IllegalStateException
                    // from a missing light box ends up here once its retries run out.
                    taskRepository.clear();
                    lightBoxRepository.clear();
                    mediaItemRepository.clear();
                    lastMediaFetchTime.clear();

                    // Both branches complete with no item; the only difference is that a logged-in
                    // user gets a fresh light box fetch queued to rebuild the data.
                    if (UserSession.isLoggedIn()) {
                        taskRepository.add(LightBoxTaskDescriptor.getForLightBoxesFetch());
                        return Observable.empty();
                    } else {
                        return Observable.empty();
                    }

                });
    }

    private Observable<LightBoxTaskDescriptor> executeLightBoxSyncTask(LightBoxTaskDescriptor task) {
        // Only fetch may run without a local box, since it reloads every box from the server;
        // other commands need the box named by the entity local id.
        LightBox lightBox = lightBoxRepository.getForId(task.realmGet$entityLocalId());
        if (lightBox == null && !"fetch".equals(task.realmGet$command())) {
            return Observable.error(new IllegalStateException("can't find lightbox for lightbox task " + task));
        }

        switch (task.realmGet$command()) {
            case "fetch": {
                // When no user is logged in, the filter drops the single item, so the stream
                // completes empty and no request is sent.
                return Observable.just(true).filter(x -> UserSession.isLoggedIn())
                        .flatMap(aBoolean -> networkInterface.getLightBoxes(0, PAGE_SIZE)
                                .map(response -> response.folders)
                                .observeOn(taskScheduler)
                                .map(lightBoxRepository::setAll)
                                .flatMap(listDiff -> {
                                    if (listDiff.hasCreatedOrUpdated()) {
                                        // Keeps only boxes with media and skips the one whose
                                        // server id matches this task. For example, boxes created
                                        // at 300, 100 and 200 with counts 5, 0 and 2 leave 300 and
                                        // 200, which sort to 200 then 300. Both are among the
                                        // first four and get priority 2.
                                        List<LightBox> updatedBoxes = ListUtils.filter(listDiff.getCreatedAndUpdated(), box -> box.getCount() > 0 && task.realmGet$entityServerId() != box.getServerId());
                                        Collections.sort(updatedBoxes, (box1, box2) -> Utils.compareLong(box1.getCreatedAt(), box2.getCreatedAt()));
                                        List<LightBoxTaskDescriptor> tasks = ListUtils.map(updatedBoxes, LightBoxTaskDescriptor::getForMediaItemsFetch);
                                        ListUtils.forFirst(tasks, 4, descriptor -> descriptor.setPriority(2));
                                        taskRepository.addAll(tasks);
                                    }
                                    if (listDiff.hasDeleted()) {
                                        // Media rows of boxes the server no longer lists are
                                        // removed so they do not outlive their box.
                                        mediaItemRepository.deleteAllFromLightBoxes(listDiff.deleted);
                                    }

                                    return Observable.just(task);
                                })
                        ).doOnError(BaseSubscriber::handleError);
            }
            case "create": {
                // The server's reply supplies the title and server id, which are copied onto the
                // local box.
                return networkInterface.createLightBox(lightBox.getTitle())
                        .observeOn(taskScheduler)
                        .map(lb -> {
                            lightBox.setTitle(lb.getTitle());
                            lightBox.setServerId(lb.getServerId());
                            lightBox.setUpdatedAt(System.currentTimeMillis());
                            // A count of 1 means this task is the only one left for the box, so it
                            // can be marked SYNCHRONIZED. If later tasks are still queued, the
                            // status is left for them to settle.
                            if (taskRepository.taskCount(task.realmGet$entityLocalId()) == 1) {
                                lightBox.setEntityStatus(EntityStatus.SYNCHRONIZED);
                            }
                            lightBoxRepository.update(lightBox);
                            return task;
                        }).doOnError(BaseSubscriber::handleError);
            }
            case "update": {
                return networkInterface.updateLightbox(lightBox.getServerId(), lightBox.getTitle())
                        .observeOn(taskScheduler)
                        .map(baseResponse -> {
                            lightBox.setUpdatedAt(System.currentTimeMillis());
                            if (taskRepository.taskCount(task.realmGet$entityLocalId()) == 1) {
                                lightBox.setEntityStatus(EntityStatus.SYNCHRONIZED);
                            }
                            lightBoxRepository.update(lightBox);
                            return task;
                        })
                        .onErrorResumeNext(throwable -> {
                            // A bad light box error from the server ends the update as done
                            // instead of failing. The local box is saved and marked synchronized
                            // under the same last-task rule.
                            if (throwable instanceof DPServerError) {
                                DPServerError dpError = (DPServerError) throwable;
                                if (DPServerError.isBadLightBoxError(dpError)) {
                                    Log.e(TAG, "update lightbox: can't sync lightbox update: " + dpError.getErrorMessage());
                                    if (taskRepository.taskCount(task.realmGet$entityLocalId()) == 1) {
                                        lightBox.setEntityStatus(EntityStatus.SYNCHRONIZED);
                                    }
                                    lightBoxRepository.update(lightBox);
                                    return Observable.just(task);
                                }
                            }
                            return Observable.error(throwable);
                        }).doOnError(BaseSubscriber::handleError);
            }
            case "delete": {
                if (lightBox == null) {
                    return Observable.error(new Throwable("Lightbox " + task.realmGet$entityLocalId() + " does not exist"));
                }
                return networkInterface.removeLightbox(lightBox.getServerId())
                        .observeOn(taskScheduler)
                        .map(baseResponse -> {
                            // Queued tasks for the box are removed along with the box, so none is
                            // left pointing at a box that no longer exists.
                            taskRepository.deleteAllForEntity(lightBox.getLocalId());
                            lightBoxRepository.remove(lightBox);
                            return task;
                        })
                        .onErrorResumeNext(throwable -> {
                            if (throwable instanceof DPServerError) {
                                DPServerError dpError = (DPServerError) throwable;
                                // The server rejecting the box is treated as the box already being
                                // gone, so the local cleanup matches a successful delete.
                                if (DPServerError.isBadLightBoxError(dpError)) {
                                    taskRepository.deleteAllForEntity(lightBox.getLocalId());
                                    lightBoxRepository.remove(lightBox);
                                    Log.e(TAG, "delete lightbox: server err while deletion. LightBox might has been deleted already: " + dpError.getErrorMessage());
                                    return Observable.just(task);
                                }
                            }
                            return Observable.error(throwable);
                        }).doOnError(BaseSubscriber::handleError);
            }
            default:
                return Observable.error(new IllegalArgumentException("wrong command " + task));
        }
    }

    private Observable<LightBoxTaskDescriptor> executeMediaItemSyncTask(LightBoxTaskDescriptor task) {
        // The item may be null, for example after a local delete. The create and delete paths each
        // handle that, and the fetch path looks up its box through the related id instead.
        LightBoxMediaItem mediaItem = mediaItemRepository.getForId(task.realmGet$entityLocalId());
        // An item already SYNCHRONIZED needs no work, so the task counts as done without any
        // request.
        if (mediaItem != null && mediaItem.getEntityStatus() == EntityStatus.SYNCHRONIZED) {
            Log.e(TAG, "Can't execute media task. Expected status not to be " + EntityStatus.SYNCHRONIZED);
            return Observable.just(task);
        }
        switch (task.realmGet$command()) {
            case "create": {
                return createMedia(task, mediaItem);
            }
            case "delete": {
                return deleteMedia(task, mediaItem);
            }
            case "fetch": {
                return fetchMediaForLightBox(task);
            }
            default:
                return Observable.error(new IllegalArgumentException("wrong command " + task));
        }
    }

    private Observable<LightBoxTaskDescriptor> fetchMediaForLightBox(LightBoxTaskDescriptor mediaTask) {
        // For media fetch tasks the related entity local id holds the light box's local id.
        LightBox lightBox = lightBoxRepository.getForId(mediaTask.realmGet$relatedEntityLocalId());
        if (lightBox == null) {
            return Observable.error(new IllegalStateException("can't find lightbox for media task"));
        }
        Long lastFetchTime = lastMediaFetchTime.get(lightBox.getLocalId());
        // Example: a last fetch at 100000 and now at 120000 gives 20000, which is under 30000. The
        // task is then treated as done without a request, and the next fetch becomes possible at
        // 130000.
        if (lastFetchTime != null) {
            long timeSinceLastUpdate = System.currentTimeMillis() - lastFetchTime;
            if (timeSinceLastUpdate < MEDIA_CACHE_MAX_AGE) {
                Log.i(TAG, "executeMediaItemSyncTask: debounced FETCH task. Next update possible at " + new Date(lastFetchTime + MEDIA_CACHE_MAX_AGE));
                return Observable.just(mediaTask);
            }
        }

        return getPage(lightBox, 0)
                .map(mediaItems -> {
                    Log.e("Ok", "" + mediaItems.size());
                    // The merged pages replace the box's media, and the fetch time is stored only
                    // after that write, so a failed fetch does not hold back the next attempt.
                    mediaItemRepository.setAll(lightBox, mediaItems);
                    lastMediaFetchTime.put(lightBox.getLocalId(), System.currentTimeMillis());
                    return mediaTask;
                }).doOnError(BaseSubscriber::handleError);
    }


    // Loads pages one after another until an empty page comes back, merging them into one list
    private Observable<List<MediaItem>> getPage(LightBox lightBox, int start) {
        // Each non-empty page triggers a request at start plus PAGE_SIZE, and zip appends the
        // later pages into the current page's list, so that list is modified in place. Example:
        // 2500 items need requests at 0, 1000, 2000 and 3000, with the last page empty, and yield
        // one list of 2500.
        return networkInterface.getLightboxContent(lightBox.getServerId(), start, PAGE_SIZE)
                .observeOn(taskScheduler)
                .doOnNext(list -> Log.e(TAG, "executeLightBoxSyncTask: got lightbox contents for " + lightBox.getLocalId() + " " + list.size()))
                .concatMap(list -> {
                    // An empty page ends the recursion; it is emitted and appended, adding
                    // nothing, to the page before it.
                    if (list == null || list.isEmpty()) {
                        return Observable.just(list);
                    }
                    Observable<List<MediaItem>> observable = getPage(lightBox, start + PAGE_SIZE);
                    Observable<List<MediaItem>> current = Observable.just(list);
                    return Observable.zip(current, observable, (list1, list2) -> {
                        ListUtils.forEach(list2, list1::add);
                        return list1;
                    });
                });

    }

    private Observable<LightBoxTaskDescriptor> createMedia(LightBoxTaskDescriptor task, LightBoxMediaItem mediaItem) {

        if (mediaItem == null) {
            Log.e(TAG, "Can't find mediaItem for mediaItem CREATE task. Maybe it was deleted before execution happened?");
            return Observable.just(task);
        }
        LightBox lightBox = lightBoxRepository.getForId(mediaItem.getLightBoxLocalId());

        if (lightBox == null) {
            Log.e(TAG, "createMedia: can't find LightBox id " + mediaItem.getLightBoxLocalId() + ". Maybe it has been deleted before execution happened?");
            return Observable.just(task);
        }

        // When the box's server id is 0, no add request is sent and the task still counts as done.
        if (lightBox.getServerId() == 0) {
            return Observable.just(task);
        }

        // Each add request waits one second on taskScheduler before it is sent.
        return Observable.timer(1, TimeUnit.SECONDS, taskScheduler).flatMap(time -> networkInterface.addToLightbox(lightBox.getServerId(), mediaItem.getServerId()))
                .observeOn(taskScheduler)
                .map(baseResponse -> {
                    // The item is marked synchronized and saved only when this is the last queued
                    // task for it; otherwise the item is not updated here.
                    if (taskRepository.taskCount(task.realmGet$entityLocalId()) == 1) {
                        mediaItem.setEntityStatus(EntityStatus.SYNCHRONIZED);
                        mediaItemRepository.update(mediaItem);
                    }

                    return task;
                }).onErrorResumeNext(throwable -> {
                    if (throwable instanceof DPServerError) {
                        DPServerError dpServerError = (DPServerError) throwable;
                        // A bad media or bad box error removes both the item and this task
                        // locally, then reports the failure as a BadMediaException instead of the
                        // server error.
                        if (DPServerError.isBadMediaError(dpServerError) || DPServerError.isBadLightBoxError(dpServerError)) {
                            mediaItemRepository.remove(mediaItem);
                            taskRepository.remove(task);
                            return Observable.error(new BadMediaException("Can't add to lightBox"));
                        }
                    }
                    return Observable.error(throwable);
                }).doOnError(BaseSubscriber::handleError);
    }

    private Observable<LightBoxTaskDescriptor> deleteMedia(LightBoxTaskDescriptor task, LightBoxMediaItem mediaItem) {
        if (mediaItem == null) {
            Log.e(TAG, "Can't find mediaItem for mediaItem DELETE task");
            return Observable.just(task);
        }

        // Delete requires the item to be marked DELETED. Otherwise the IllegalStateException goes
        // through execute's retries and, if they run out, reaches the wipe fallback.
        if (mediaItem.getEntityStatus() != EntityStatus.DELETED) {
            return Observable.error(new IllegalStateException("Can't delete media. Expected status " + EntityStatus.DELETED + ", got " + mediaItem.getEntityStatus()));
        }
        LightBox lightBox = lightBoxRepository.getForId(mediaItem.getLightBoxLocalId());

        // When there is no box, or the box has server id 0, no remote request is made and the task
        // is done.
        if (lightBox == null || lightBox.getServerId() == 0) {
            return Observable.just(task);
        }
        Log.d(TAG, "deleteMedia: ");

        // The media's server id comes from the task's entity server id, not from the local item.
        return networkInterface.removeFromLightbox(lightBox.getServerId(), task.realmGet$entityServerId())
                .observeOn(taskScheduler)
                .map(response -> {
                    mediaItemRepository.remove(mediaItem);
                    return task;
                }).onErrorResumeNext(throwable -> {
                    if (throwable instanceof DPServerError) {
                        DPServerError dpServerError = (DPServerError) throwable;
                        // The server rejecting the media or box is treated as the item already
                        // being removed, so the local row is dropped and the task succeeds.
                        if (DPServerError.isBadMediaError(dpServerError) || DPServerError.isBadLightBoxError(dpServerError)) {
                            Log.e(TAG, "deleteMedia: server err while deletion. Media or lightbox might has been deleted already: " + dpServerError.getErrorMessage());
                            mediaItemRepository.remove(mediaItem);
                            return Observable.just(task);
                        }
                    }
                    return Observable.error(throwable);
                }).doOnError(BaseSubscriber::handleError);
    }

}
