/*
 * Task store that can also count and delete the tasks tied to a given entity id.
 */
package com.dalsaren.root.core.api.sync;

public interface TaskRepository<T extends TaskDescriptor> extends ObservableRepository<T> {

    int taskCount(String entityId);

    boolean deleteAllForEntity(String entityId);
}
