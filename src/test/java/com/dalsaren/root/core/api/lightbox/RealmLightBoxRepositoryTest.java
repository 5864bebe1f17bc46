/*
 * Exercises the Realm repository for lightboxes on a fresh database per test. It covers creating a
 * box by title, lookup by local id, removal, the change-driven observable of all boxes, and
 * storing a server list. Each test builds state through the repository and checks it back through
 * the same repository, so the read and write paths are covered together.
 */
package com.dalsaren.root.core.api.lightbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalsaren.root.core.api.sync.EntityStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.UUID;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmLightBoxRepositoryTest {

    private RealmLightBoxRepository repository;

    @Before
    public void setUp() {
        // A unique database name per test keeps each test's counts independent of the others.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("test-" + UUID.randomUUID()).build());
        repository = new RealmLightBoxRepository(Realm::getDefaultInstance, Schedulers.single());
    }

    @Test
    public void createdLightBoxIsStoredUnderItsLocalId() {
        LightBox created = repository.create("Trips");

        LightBox stored = repository.getForId(created.getLocalId());

        assertEquals("Trips", stored.getTitle());
        assertEquals(EntityStatus.CREATED, stored.getEntityStatus());
        // getAllForId returns a list; exactly one entry shows that create stored a single row
        // under the new local id.
        assertEquals(1, repository.getAllForId(created.getLocalId()).size());
    }

    @Test
    public void removedLightBoxIsGone() {
        LightBox created = repository.create("Old");

        assertTrue(repository.remove(created));

        assertFalse(repository.has(created));
        assertNull(repository.getForId(created.getLocalId()));
        // A second remove of the same box is expected to return false, so remove's result tells
        // whether a row was actually deleted.
        assertFalse(repository.remove(created));
    }

    @Test
    public void observableEmitsAgainWhenALightBoxIsAdded() {
        TestObserver<List<LightBox>> observer = repository.getAllAsObservable().test();
        // The first emission is the current, empty list; waiting for it before creating ensures
        // the second emission comes from the insert. Each wait gives up after 5 seconds.
        observer.awaitCount(1, TestObserver.TestWaitStrategy.SLEEP_10MS, 5000);

        repository.create("New");
        observer.awaitCount(2, TestObserver.TestWaitStrategy.SLEEP_10MS, 5000);

        assertTrue(observer.values().get(0).isEmpty());
        assertEquals("New", observer.values().get(1).get(0).getTitle());
        observer.dispose();
    }

    @Test
    public void firstServerListIsStoredAsAdded() {
        LightBox remote = LightBox.createWithTitle("Remote");
        remote.setServerId(7);
        remote.setEntityStatus(EntityStatus.SYNCHRONIZED);

        // The box is marked synchronized and carries server id 7, and the stored copy is expected
        // to keep that server id.
        repository.setAll(java.util.Collections.singletonList(remote));

        LightBox stored = repository.getFirst();
        assertEquals(7, stored.getServerId());
        assertEquals(1, repository.count());
    }
}
