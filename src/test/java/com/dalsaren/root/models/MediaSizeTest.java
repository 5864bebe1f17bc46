/*
 * Checks the mapping between media sizes and the server's size names. Lookup accepts the
 * upper-case "4K", while the name sent back is lower case. It also checks that a download's file
 * extension depends on both the media type and the size chosen.
 */
package com.dalsaren.root.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalsaren.root.App;
import com.dalsaren.root.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaSizeTest {

    @Test
    public void serverSizeNamesMapBothWays() {
        assertEquals(MediaSize.xl, MediaSize.find("xl"));
        assertEquals(MediaSize.v4k, MediaSize.find("4K"));
        // An unknown name gives null rather than throwing.
        assertNull(MediaSize.find("huge"));
        assertEquals("xl", MediaSize.xl.getDepoSizeName());
        assertEquals("4k", MediaSize.v4k.getDepoSizeName());
        assertEquals(App.getStr(R.string.v4k), MediaSize.v4k.getDisplayedName());
    }

    @Test
    public void downloadExtensionFollowsSize() {
        assertEquals("jpg", MediaType.vector.getExtension(MediaSize.l));
        // Vector media downloads as jpg in a raster size such as l, but as zip in the vect and el0
        // sizes.
        assertEquals("zip", MediaType.vector.getExtension(MediaSize.vect));
        assertEquals("zip", MediaType.vector.getExtension(MediaSize.el0));
        assertEquals("mov", MediaType.image.getExtension(MediaSize.v4k));
        assertEquals("JPG", MediaType.image.getUpperCaseExtension(MediaSize.xl));
    }
}
