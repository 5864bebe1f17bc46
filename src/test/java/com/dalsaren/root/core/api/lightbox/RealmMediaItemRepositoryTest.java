/*
 * Tests the Realm repository of media items held in lightboxes, each on a fresh database. An
 * item's key joins the lightbox's local id and the media id; the item also carries the lightbox
 * id, a sort index and a title. The tests check replace-by-key on update, and a per-lightbox first
 * item and count that skip deleted items. They also check removal by media id, and bulk deletion
 * limited to the given lightboxes.
 */
package com.dalsaren.root.core.api.lightbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dalsaren.root.core.api.sync.EntityStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmMediaItemRepositoryTest {

    private RealmMediaItemRepository repository;
    private LightBox box;

    @Before
    public void setUp() {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("test-" + UUID.randomUUID()).build());
        repository = new RealmMediaItemRepository(Realm::getDefaultInstance, Schedulers.single());
        box = LightBox.createWithTitle("Box");
        // Items below refer to this box only through the string "box" in their lightbox id field.
        box.setLocalId("box");
    }

    private static LightBoxMediaItem item(String lightBoxId, long mediaId, long index, String title) {
        LightBoxMediaItem item = new LightBoxMediaItem();
        // For lightbox "box" and media id 1 this gives the key box_1, which later lookups use.
        item.realmSet$localId(lightBoxId + '_' + mediaId);
        item.realmSet$localLightBoxId(lightBoxId);
        item.realmSet$id(mediaId);
        item.realmSet$index(index);
        item.realmSet$title(title);
        return item;
    }

    @Test
    public void updateReplacesTheRowWithTheSamePrimaryKey() {
        repository.add(item("box", 1, 0, "old"));

        repository.update(item("box", 1, 0, "new"));

        assertEquals(1, repository.count());
        assertEquals("new", repository.getForId("box_1").realmGet$title());
    }

    @Test
    public void firstItemOfALightBoxHasTheLowestIndexAndIsNotDeleted() {
        LightBoxMediaItem deleted = item("box", 2, 1, "deleted");
        deleted.setEntityStatus(EntityStatus.DELETED);
        // The three items in "box" have indices 5, 1 and 2, and the one at 1 is deleted. So the
        // lowest live index is 2 ("first") and the count is 2. The item in "other" is excluded
        // from both.
        repository.addAll(Arrays.asList(item("box", 1, 5, "last"), deleted, item("box", 3, 2, "first"), item("other", 4, 0, "elsewhere")));

        assertEquals("first", repository.getFirstFor(box).realmGet$title());
        assertEquals(2, repository.getCount(box));
    }

    @Test
    public void removingByMediaIdReturnsTheRemovedItem() {
        repository.addAll(Arrays.asList(item("box", 1, 0, "one"), item("box", 2, 1, "two")));

        // Media id 1 within "box" maps to key box_1; the removed item is returned, so its title
        // can still be read.
        LightBoxMediaItem removed = repository.removeByMediaId(1, box);

        assertEquals("one", removed.realmGet$title());
        assertNull(repository.getForId("box_1"));
        assertEquals(1, repository.count());
    }

    @Test
    public void deletingALightBoxsItemsKeepsOtherLightBoxes() {
        // Both items have media id 1 but different lightboxes, so their keys differ (box_1 and
        // other_1) and only the first is deleted.
        repository.addAll(Arrays.asList(item("box", 1, 0, "one"), item("other", 1, 0, "kept")));

        repository.deleteAllFromLightBoxes(Collections.singletonList(box));

        assertEquals(1, repository.count());
        assertEquals("kept", repository.getAll().get(0).realmGet$title());
    }
}
