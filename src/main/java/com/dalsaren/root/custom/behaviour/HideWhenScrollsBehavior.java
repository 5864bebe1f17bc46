/*
 * Makes the attached view depend on every sibling that is a nested-scrolling child or scrolling
 * view. Whenever such a sibling changes, the view is hidden if its bottom edge reaches past the
 * sibling's top and shown otherwise. A disabled view keeps whatever visibility it already had.
 */
package com.dalsaren.root.custom.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

public final class HideWhenScrollsBehavior extends CoordinatorLayout.Behavior<View> {

    private static int MAX_DELTA = 200;

    public HideWhenScrollsBehavior() {
    }

    public HideWhenScrollsBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull View child,
                                   @NonNull View dependency) {
        return dependency instanceof NestedScrollingChild ||
                dependency instanceof ScrollingView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
                                          @NonNull View child,
                                          @NonNull View dependency) {
        if (child.isEnabled()) {
            // Example: a child bottom of 600 and a sibling top at y 550 gives 50 > 0, so the view
            // becomes INVISIBLE and still keeps its layout space. At y 600 the difference is 0 and
            // it is shown.
            if (child.getBottom() - dependency.getY() > 0) {
                child.setVisibility(View.INVISIBLE);
            } else {
                child.setVisibility(View.VISIBLE);
            }
        }

        return super.onDependentViewChanged(parent, child, dependency);
    }
}
