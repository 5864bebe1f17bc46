/*
 * Drains due tasks from a repository stream. The constructor filters each emitted list down to
 * tasks whose scheduled time is not later than now(), then subscribes at once. consume debounces
 * each batch and splits it by groupBy key. Groups run one after another, while the tasks within a
 * group run concurrently through flatMap. Each task the executor emits is removed from the
 * repository. awaitTasksExecution watches the same filtered stream for an empty list.
 */
package com.dalsaren.root.core.api.sync;

import android.util.Log;

import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.rx.Rx;
import com.dalsaren.root.rx.XObservable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseTaskScheduler<T extends TaskDescriptor> implements TaskScheduler {

    private static final String TAG = BaseTaskScheduler.class.getSimpleName();

    /**
     * Wait before resubscribing after an error reaches retryWhen, here 15 seconds.
     */
    protected static final long SCHEDULING_RETRY_MILLIS = 15000;

    private final TaskRepository<T> taskRepository;
    private final TaskExecutor<T> taskExecutor;
    private final Scheduler taskScheduler;
    /**
     * Due time is checked only when the repository emits, so a task becoming due later shows up
     * only on the next emission.
     */
    protected final Observable<List<T>> tasksObservable;

    public BaseTaskScheduler(
            TaskRepository<T> taskRepository,
            TaskExecutor<T> taskExecutor,
            Scheduler taskScheduler) {
        this.taskRepository = taskRepository;
        this.taskExecutor = taskExecutor;
        this.taskScheduler = taskScheduler;

        // only tasks whose scheduled time has come
        tasksObservable = taskRepository.getAllAsObservable()
                .map(Rx.filterEach(task -> task.getScheduledTime() <= now()));

        // Subscribing here means getComposer and groupBy overrides are called before any subclass
        // constructor body has run.
        consume(tasksObservable);
    }

    /**
     * The 2-second debounce processes a list only once the repository has stopped emitting for 2
     * seconds.
     */
    private void consume(Observable<List<T>> tasksObservable) {
        // executes groups of tasks one after another, removing each executed task from the repository
        tasksObservable.observeOn(taskScheduler)
                .debounce(2, TimeUnit.SECONDS, taskScheduler)
                .compose(XObservable.dropMap(tasks -> Observable.fromIterable(tasks)
                        .doOnNext(task -> Log.i(TAG, "consume: draining task " + task.getCommand().toUpperCase() + " " + task))
                        .groupBy(this::groupBy)
                        .concatMap(group -> group.flatMap(taskExecutor::execute))
                        .doOnNext(taskRepository::remove)
                ))
                .compose(getComposer())
                .doOnError(BaseSubscriber::handleError)
                .retryWhen(errors -> errors.delay(SCHEDULING_RETRY_MILLIS, TimeUnit.MILLISECONDS, taskScheduler))
                .repeat()
                .subscribe(Actions.base(
                        task -> Log.i(TAG, "consume: task drained " + task.getCommand().toUpperCase() + " " + task),
                        throwable -> {
                            BaseSubscriber.handleError(throwable);
                            throw new RuntimeException(throwable);
                        })
                );
    }

    @Override
    public Completable awaitTasksExecution() {
        // Completes on the first empty due list, so tasks scheduled in the future do not hold it
        // open; with only one task due in an hour, it completes at once.
        return tasksObservable.filter(List::isEmpty).take(1)
                .flatMapCompletable(tasks -> Single.just(tasks).toCompletable());
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * Identity by default; subclasses can insert operators between executed tasks and the final
     * logging subscriber.
     */
    protected ObservableTransformer<T, ? extends T> getComposer() {
        return observable -> observable;
    }

    /**
     * Default grouping key is priority, and groups run in the order their key first appears:
     * priorities [2, 1, 2] run both priority-2 tasks before the priority-1 task.
     */
    protected Object groupBy(T task) {
        return task.getPriority();
    }
}
