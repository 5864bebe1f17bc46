/*
 * Scheduler contract: a Completable for awaiting task drainage, and the clock that decides when a
 * task is due.
 */
package com.dalsaren.root.core.api.sync;

import io.reactivex.Completable;

public interface TaskScheduler {

    Completable awaitTasksExecution();

    long now();
}
