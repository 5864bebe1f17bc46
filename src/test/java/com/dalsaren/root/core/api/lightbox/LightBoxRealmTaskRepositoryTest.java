/*
 * Tests for the Realm-backed lightbox task queue. Each test gets its own fresh, uniquely named
 * Realm database. The repository is built with a supplier of the default Realm and a single-thread
 * RxJava scheduler, then driven directly. Tasks go in singly or as a batch and are read back with
 * count, getAll, getFirst and getForId. The tests check four things: de-duplication by entity and
 * command, priority order, overwrite by local id, and all-or-nothing batch insert.
 */
package com.dalsaren.root.core.api.lightbox;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.UUID;

import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LightBoxRealmTaskRepositoryTest {

    private LightBoxRealmTaskRepository repository;

    @Before
    public void setUp() {
        // A random name per test gives each test an empty database, so rows stored by an earlier
        // test cannot change the counts asserted here.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("test-" + UUID.randomUUID()).build());
        repository = new LightBoxRealmTaskRepository(Realm::getDefaultInstance, Schedulers.single());
    }

    private static LightBox box(String localId) {
        LightBox box = LightBox.createWithTitle(localId);
        // Forcing the local id to equal the title makes two calls with the same argument describe
        // the same entity, which the replacement test depends on.
        box.setLocalId(localId);
        return box;
    }

    @Test
    public void newerTaskReplacesOlderOneForTheSameEntityAndCommand() {
        LightBoxTaskDescriptor older = LightBoxTaskDescriptor.getForLightBox(box("a"), LightBoxTaskDescriptor.COMMAND_UPDATE);
        // The two tasks differ only in creation time, and the test expects the later one (2000
        // over 1000) to be the one left.
        older.realmSet$createdAt(1000);
        LightBoxTaskDescriptor newer = LightBoxTaskDescriptor.getForLightBox(box("a"), LightBoxTaskDescriptor.COMMAND_UPDATE);
        newer.realmSet$createdAt(2000);

        repository.add(older);
        repository.add(newer);

        assertEquals(1, repository.count());
        assertEquals(newer.realmGet$localId(), repository.getAll().get(0).realmGet$localId());
    }

    @Test
    public void firstTaskHasTheHighestPriority() {
        repository.addAll(Arrays.asList(
                LightBoxTaskDescriptor.getForLightBox(box("a"), LightBoxTaskDescriptor.COMMAND_DELETE),
                LightBoxTaskDescriptor.getForLightBox(box("b"), LightBoxTaskDescriptor.COMMAND_CREATE),
                LightBoxTaskDescriptor.getForLightBoxesFetch()));

        // The descriptor test ranks create above delete and delete above fetch, so getFirst must
        // return the create task for box b.
        assertEquals(4, repository.getFirst().getPriority());
    }

    @Test
    public void updateOverwritesTheStoredTaskByLocalId() {
        LightBoxTaskDescriptor task = LightBoxTaskDescriptor.getForLightBox(box("a"), LightBoxTaskDescriptor.COMMAND_CREATE);
        repository.add(task);

        task.setPriority(9);
        repository.update(task);

        assertEquals(1, repository.count());
        assertEquals(9, repository.getForId(task.realmGet$localId()).getPriority());
    }

    @Test
    public void primaryKeyClashAbortsTheWholeBatch() {
        LightBoxTaskDescriptor task = LightBoxTaskDescriptor.getForLightBox(box("a"), LightBoxTaskDescriptor.COMMAND_CREATE);
        LightBoxTaskDescriptor sameKey = LightBoxTaskDescriptor.getForLightBox(box("b"), LightBoxTaskDescriptor.COMMAND_CREATE);
        // Copying the first task's local id onto the second forces a primary-key clash inside one
        // batch; the test expects no rows at all, not one.
        sameKey.realmSet$localId(task.realmGet$localId());

        repository.addAll(Arrays.asList(task, sameKey));

        assertEquals(0, repository.count());
    }
}
