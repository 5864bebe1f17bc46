/*
 * Base for Realm-backed repositories. Each helper opens a fresh Realm from the provider and closes
 * it through try-with-resources. Writes run inside a transaction, reads run without one, and both
 * print any error and return null, so a null result may mean either that the function returned
 * null or that it failed. createRealmObservable instead keeps one auto-refreshing Realm open for
 * as long as a subscription lives, on the shared scheduler.
 */
package com.dalsaren.root.core.api.lightbox;

import com.dalsaren.root.core.api.sync.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmModel;

import java.util.UUID;
import java.util.concurrent.Callable;

abstract class AbstractRealmRepository<T extends RealmModel> implements Repository<T> {

    private final Callable<Realm> realmProvider;
    protected final Scheduler scheduler;

    AbstractRealmRepository(Callable<Realm> realmProvider, Scheduler scheduler) {
        this.realmProvider = realmProvider;
        this.scheduler = scheduler;
    }

    final String generateUUID() {
        return UUID.randomUUID().toString();
    }

    final long currentTime() {
        return System.currentTimeMillis();
    }

    final void executeRealmTransaction(Consumer<Realm> transaction) {
        // Adapts the Consumer to the Function form by returning null, so the write path is
        // implemented only once.
        executeRealmTransactionWithResult(realm -> {
            transaction.accept(realm);
            return null;
        });
    }

    final <V> V executeRealmTransactionWithResult(Function<Realm, V> transaction) {
        // Throwing null raises a NullPointerException; because this is before the try, the caller
        // sees it instead of a printed stack trace and a null.
        if (transaction == null) throw null;

        try (Realm realm = realmProvider.call()) {
            realm.beginTransaction();
            V result = transaction.apply(realm);
            realm.commitTransaction();
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    final <V> V readRealm(Function<Realm, V> readOperation) {
        try (Realm realm = realmProvider.call()) {
            return readOperation.apply(realm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Opens a Realm with auto-refresh for the lifetime of the returned observable
     * and closes it on disposal.
     *
     * @see Observable#using(Callable, Function, Consumer, boolean)
     */
    final <V> Observable<V> createRealmObservable(Function<Realm, Observable<V>> flowableFactory) {
        Callable<Realm> realmFactory = () -> {
            Realm realm = realmProvider.call();
            realm.setAutoRefresh(true);
            return realm;
        };

        Consumer<Realm> disposer = Realm::close;
        // The true flag makes disposal eager, so the Realm is closed before the terminal event
        // reaches downstream; unsubscribeOn sends closing on dispose to the same scheduler that
        // opened it.
        return Observable.using(realmFactory, flowableFactory, disposer, true)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler);
    }

}
