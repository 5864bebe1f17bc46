/*
 * Delays runnables per key so that only the latest one given for a key runs. Each bounce stores
 * its runnable in a map of the given capacity and schedules a check on the worker, and the check
 * runs the runnable only if it is still the one stored. cancel and executePending act on the same
 * map.
 */
package com.dalsaren.root.utils;

import com.dalsaren.root.core.utils.LruMap;

import io.reactivex.Scheduler;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DeBouncer {

    private final Scheduler.Worker worker;
    private final Map<Object, Runnable> pending;

    public DeBouncer(Scheduler scheduler, int capacity) {
        worker = scheduler.createWorker();
        pending = new LruMap<>(capacity);
    }

    public void bounce(Object key, long delay, Runnable runnable) {
        pending.put(key, runnable);

        worker.schedule(() -> {
            // Identity check: a later bounce with the same key, or a cancel, makes this scheduled
            // task do nothing.
            if (pending.get(key) == runnable) {
                pending.remove(key);
                runnable.run();
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    public void cancel(Object key) {
        pending.remove(key);
    }

    /**
     * Runs every stored runnable at once and removes it, so their scheduled checks later find
     * nothing to run.
     */
    public void executePending() {
        Iterator<Runnable> iterator = pending.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().run();
            iterator.remove();
        }
    }
}
