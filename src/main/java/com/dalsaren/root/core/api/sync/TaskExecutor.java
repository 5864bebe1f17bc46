/*
 * Runs one task and returns an Observable of tasks; BaseTaskScheduler removes each emitted task
 * from the repository.
 */
package com.dalsaren.root.core.api.sync;

import io.reactivex.Observable;

public interface TaskExecutor<T extends TaskDescriptor> {

    Observable<T> execute(T taskDescriptor);
}
