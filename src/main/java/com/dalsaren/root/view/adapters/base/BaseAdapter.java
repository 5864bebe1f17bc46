/*
 * A widget BaseAdapter that follows an InstanceLifecycle, so its state is restored and saved along
 * with its owner. Subclasses override the two empty hooks to do the work.
 */
package com.dalsaren.root.view.adapters.base;

import android.os.Bundle;

import com.dalsaren.root.core.InstanceLifecycle;
import com.dalsaren.root.core.InstanceStateAttachable;
import com.dalsaren.root.rx.Actions;

public abstract class BaseAdapter extends android.widget.BaseAdapter implements InstanceStateAttachable {

    @Override
    public void attachToInstance(InstanceLifecycle instance) {
        // Create events that carry no saved bundle are skipped, so restore runs only when there is
        // state to read.
        instance.create()
                .filter(savedInstanceState -> savedInstanceState != null)
                .subscribe(Actions.base(this::onRestoreInstanceState));
        instance.saveInstanceState()
                .subscribe(Actions.base(this::onSaveInstanceState));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
