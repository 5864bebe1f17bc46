/*
 * Generic storage contract: lookup by string id, single and bulk insert, update, removal, clearing
 * and counting, with add returning a String.
 */
package com.dalsaren.root.core.api.sync;

import java.util.List;

public interface Repository<T> {

    T getFirst();

    List<T> getAll();

    List<T> getAllForId(String id);

    T getForId(String id);

    void update(T entity);

    void addAll(List<T> entities);

    String add(T entity);

    boolean remove(T entity);

    void clear();

    long count();

    boolean isEmpty();

    boolean has(T entity);
}
