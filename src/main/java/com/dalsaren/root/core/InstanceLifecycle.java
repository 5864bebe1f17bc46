/*
 * Adds bundle streams for creation and state saving to attach/detach.
 */
package com.dalsaren.root.core;

import android.os.Bundle;

import io.reactivex.Observable;

public interface InstanceLifecycle extends Lifecycle {

    Observable<Bundle> create();

    Observable<Bundle> saveInstanceState();
}
