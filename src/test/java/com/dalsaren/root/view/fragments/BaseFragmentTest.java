/*
 * Checks that a fragment's saveInstanceState stream emits one Bundle for each time the hosting
 * activity saves its state.
 */
package com.dalsaren.root.view.fragments;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle streams a fragment hands to the helpers that keep their state in it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Test
    public void everySaveOfAFragmentReachesItsSaveStream() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        BaseFragment fragment = new BaseFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "state").commitNow();
        List<Bundle> saved = new ArrayList<>();
        // Subscribing before any lifecycle change, so that both saves below are collected.
        fragment.saveInstanceState().subscribe(saved::add);

        // to the background twice
        controller.pause().stop().saveInstanceState(new Bundle()).restart().start().resume();
        // The second trip ends stopped, without a restart, so exactly two saves take place.
        controller.pause().stop().saveInstanceState(new Bundle());

        // One would mean a save was lost; three would mean a save was emitted twice.
        assertEquals(2, saved.size());
    }
}
