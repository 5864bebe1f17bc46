/*
 * Supplies a do-nothing ActionMode.Callback that subclasses extend, overriding only the hooks they
 * need.
 */
package com.dalsaren.root.utils;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * ActionMode callback with empty bodies; subclasses override what they need.
 */
public class SimpleActionModeCallback implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returns true so the action mode starts; returning false would cancel it.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
