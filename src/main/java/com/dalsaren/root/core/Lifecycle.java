/*
 * Exposes attach and detach as Completables that bound how long streams live.
 */
package com.dalsaren.root.core;

import io.reactivex.Completable;

public interface Lifecycle {

    Completable attach();

    Completable detach();
}
