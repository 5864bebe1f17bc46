/*
 * Checks the reveal with no icon over a 100 by 100 anchor. The test plays it forward and then
 * back, and expects no animation left afterwards.
 */
package com.dalsaren.root.custom.featureDiscovery;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The feature reveal played over a view, with and without an icon.
 */
@RunWith(RobolectricTestRunner.class)
public class RevealViewTest {

    @Test
    public void revealWithoutAnIconPlaysForwardAndBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, 100, 100);
        RevealView reveal = new RevealView(activity);
        root.addView(reveal);
        activity.setContentView(root);

        // The null second argument is the no-icon case under test.
        reveal.configureFromView(anchor, null, "Title", "Help");
        reveal.playAnimation(null);
        // Idling the main looper for 1000 ms lets the first run finish before the second call
        // plays it back.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        reveal.playAnimation(null);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        // A null animation field means neither run is still held as playing.
        assertNull(reveal.animation);
    }
}
