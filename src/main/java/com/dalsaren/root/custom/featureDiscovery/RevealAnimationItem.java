/*
 * Contract for a view-bound reveal step: retarget it, update it from each animator frame, and snap
 * it to its final state.
 */
package com.dalsaren.root.custom.featureDiscovery;

import android.animation.ValueAnimator;

public interface RevealAnimationItem<V> {

    void setTarget(V view);

    void animate(ValueAnimator animation);

    void finishAnimation();
}
