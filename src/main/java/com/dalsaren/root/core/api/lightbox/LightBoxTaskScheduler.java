/*
 * Specialises the shared task scheduler for light box tasks. A failed task stream is resubscribed
 * 15 seconds after each error, with no cap on attempts. Callers can wait until no queued task
 * refers to a given entity. Media create tasks are grouped by creation time.
 */
package com.dalsaren.root.core.api.lightbox;

import com.dalsaren.root.core.api.sync.BaseTaskScheduler;
import com.dalsaren.root.core.api.sync.TaskExecutor;
import com.dalsaren.root.core.api.sync.TaskRepository;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

class LightBoxTaskScheduler extends BaseTaskScheduler<LightBoxTaskDescriptor> {

    LightBoxTaskScheduler(TaskRepository<LightBoxTaskDescriptor> taskRepository, TaskExecutor<LightBoxTaskDescriptor> executor, Scheduler taskExecutionScheduler) {
        super(taskRepository, executor, taskExecutionScheduler);
    }

    @Override
    protected ObservableTransformer<LightBoxTaskDescriptor, ? extends LightBoxTaskDescriptor> getComposer() {
        // The timer never errors, so every failure leads to a new subscription, and only a normal
        // end stops the retries.
        return (ObservableTransformer<LightBoxTaskDescriptor, LightBoxTaskDescriptor>) task -> task.retryWhen(throwableObservable ->
                throwableObservable.flatMap(throwable ->
                        Observable.timer(15000L, TimeUnit.MILLISECONDS)));
    }

    Completable awaitTasksExecutionFor(String entityLocalId) {

        // Completes at the first task list in which no task has the id as its entity or related
        // entity id; take(1) makes it finish there. A media task naming a box through its related
        // id therefore also holds back the wait for that box.
        return tasksObservable.filter(list -> !ListUtils.any(list, object -> Utils.equals(object.realmGet$entityLocalId(), entityLocalId) || Utils.equals(object.realmGet$relatedEntityLocalId(), entityLocalId))).take(1).flatMapCompletable(lightBoxTaskDescriptors -> Single.just(lightBoxTaskDescriptors).toCompletable());
    }

    @Override
    protected Object groupBy(LightBoxTaskDescriptor object) {
        // Media create tasks share a group when they have the same createdAt; all other tasks use
        // the base class's grouping.
        if ("media_item".equals(object.realmGet$entityType()) && "create".equals(object.realmGet$command())) {
            return object.realmGet$createdAt();
        } else {
            return super.groupBy(object);
        }
    }
}
