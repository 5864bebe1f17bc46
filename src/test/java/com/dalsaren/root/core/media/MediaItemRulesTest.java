/*
 * Checks rules on media item models. Availability depends only on the blocked status. Buying a
 * licence keeps one transaction per size and links it into that size's info entry. Equality uses
 * the id together with the exact class.
 */
package com.dalsaren.root.core.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.MediaSizeInfo;
import com.dalsaren.root.models.Transaction;

import org.junit.Test;

import java.util.HashMap;

public class MediaItemRulesTest {

    @Test
    public void onlyBlockedItemIsUnavailable() {
        DetailedMediaItem item = new DetailedMediaItem();

        // A freshly constructed item counts as available; setting the blocked status turns that
        // off.
        assertTrue(item.isAvailable());
        item.status = MediaItem.Status.blocked;
        assertFalse(item.isAvailable());
    }

    @Test
    public void boughtLicenseReplacesOneOfSameSize() {
        DetailedMediaItem item = new DetailedMediaItem();
        item.sizes = new HashMap<>();
        item.sizes.put(MediaSize.m, new MediaSizeInfo());

        item.addTransaction(new Transaction(1, MediaSize.m));
        Transaction again = new Transaction(2, MediaSize.m);
        item.addTransaction(again);
        item.addTransaction(new Transaction(3, MediaSize.l));

        // Transactions 1 and 2 share size m, so 2 replaces 1; adding 3 for size l leaves two
        // entries.
        assertEquals(2, item.transactions.size());
        assertEquals(2, item.getLicenseForSize(MediaSize.m));
        assertEquals(3, item.getLicenseForSize(MediaSize.l));
        // Only size m has a size info entry, and it now points at the newer transaction object
        // itself, not a copy.
        assertSame(again, item.sizes.get(MediaSize.m).transaction);
    }

    @Test
    public void itemsAreEqualByIdWithinOneClass() {
        BaseMediaItem a = new BaseMediaItem();
        a.setId(7);
        BaseMediaItem b = new BaseMediaItem();
        b.setId(7);
        b.setThumbnail("http://127.0.0.1/other.png");
        ExtendedMediaItem extended = new ExtendedMediaItem();
        extended.setId(7);

        // A different thumbnail does not break equality or the hash code, while a subclass
        // instance with the same id is still unequal.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, extended);
    }
}
