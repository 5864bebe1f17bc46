package com.dalsaren.root.models.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of replacing a stored list: the counts before and after and the items created, updated
 * and deleted. Each list is null when there was nothing of its kind.
 */
public class ListDiff<T> {
    public final int oldCount;
    public final int newCount;
    public final List<T> created;
    public final List<T> updated;
    public final List<T> deleted;

    public ListDiff(int oldCount, int newCount, List<T> created, List<T> updated, List<T> deleted) {
        this.oldCount = oldCount;
        this.newCount = newCount;
        this.created = created;
        this.updated = updated;
        this.deleted = deleted;
    }

    /**
     * True when either list has at least one item; a null list counts the same as an empty one.
     */
    public boolean hasCreatedOrUpdated() {
        return (created != null && !created.isEmpty()) || (updated != null && !updated.isEmpty());
    }

    public boolean hasDeleted() {
        return deleted != null && !deleted.isEmpty();
    }

    /**
     * A new list of the created items followed by the updated ones.
     */
    public List<T> getCreatedAndUpdated() {
        // This is always a fresh list, so callers may change it without touching the diff. It is
        // empty when both lists are null.
        List<T> result = new ArrayList<>();
        if (created != null) result.addAll(created);
        if (updated != null) result.addAll(updated);
        return result;
    }
}
