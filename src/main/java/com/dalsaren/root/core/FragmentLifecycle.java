/*
 * Adds a user-visibility stream and a Context to the instance lifecycle.
 */
package com.dalsaren.root.core;

import android.content.Context;

import io.reactivex.Observable;

public interface FragmentLifecycle extends InstanceLifecycle {

    Observable<Boolean> userVisibility();

    Context context();
}
