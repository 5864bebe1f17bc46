/*
 * Checks the plan factories. On-demand plans built from server size codes take the weight of the
 * matching media size and are marked as video or image plans. A subscription keeps its id and
 * name, is not flexible when built with the flag off, and applies to images only.
 */
package com.dalsaren.root.models.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalsaren.root.models.MediaSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    /** The buy screen offers an on-demand plan only for the size of the same weight. */
    @Test
    public void onDemandCodesMatchSizesByWeight() {
        // Codes and sizes are paired by position; the first two are image sizes and the rest
        // video, which the check i >= 2 encodes.
        String[] codes = {"standart", "el", "240", "480", "720", "1080", "4k"};
        MediaSize[] sizes = {MediaSize.xl, MediaSize.el0, MediaSize.smallweb, MediaSize.bigweb, MediaSize.hd720,
                MediaSize.hd1080, MediaSize.v4k};
        for (int i = 0; i < codes.length; i++) {
            Plan plan = Plan.asDemand(codes[i], 1, 0);
            boolean video = i >= 2;
            // Passing the code as the message makes a failing assertion name the plan code that
            // broke.
            assertEquals(codes[i], sizes[i].getWeight(), plan.getWeight());
            assertEquals(codes[i], video, plan.isForVideo());
            assertEquals(codes[i], !video, plan.isForImage());
            assertEquals(Plan.Type.ondemand, plan.getType());
        }
    }

    @Test
    public void subscriptionKeepsNameUnlessFlexible() {
        Plan plan = Plan.asSubscription(5, "Monthly", 30, 1000, false);

        assertEquals(5, plan.getId());
        assertEquals("Monthly", plan.getName());
        assertFalse(plan.isFlexiblePlan());
        assertTrue(plan.isForImage());
        assertFalse(plan.isForVideo());
    }
}
