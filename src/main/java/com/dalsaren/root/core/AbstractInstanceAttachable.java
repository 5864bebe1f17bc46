/*
 * Hooks a subclass's restore and save callbacks onto a lifecycle's bundle streams. Both callbacks
 * are empty by default, so subclasses override only the ones they need.
 */
package com.dalsaren.root.core;

import android.os.Bundle;

import com.dalsaren.root.rx.Actions;

public abstract class AbstractInstanceAttachable implements InstanceStateAttachable {

    @Override
    public void attachToInstance(InstanceLifecycle lifecycle) {
        // Null bundles from create() are dropped, so onRestoreInstanceState never receives null.
        lifecycle.create()
                .filter(bundle -> bundle != null)
                .subscribe(Actions.base(this::onRestoreInstanceState));
        lifecycle.saveInstanceState()
                .subscribe(Actions.base(this::onSaveInstanceState));
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
