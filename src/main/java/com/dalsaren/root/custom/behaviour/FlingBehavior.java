/*
 * Extends the switchable app bar behavior with direction tracking. Each pre-scroll records whether
 * its vertical delta was positive, and the next fling has its vertical velocity sign forced to
 * match. For a fling with negative velocity on a RecyclerView, the consumed flag passed on is
 * replaced by whether the first laid-out child sits past adapter position 3.
 */
package com.dalsaren.root.custom.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends CanDragBehavior {
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;

    /**
     * Set on every pre-scroll (true only for dy > 0) and read by the next fling. It starts false,
     * so a fling with no earlier pre-scroll ends up with a negative or zero velocity.
     */
    private boolean isPositive;

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout,
                                 @NonNull AppBarLayout child,
                                 @NonNull View target,
                                 float velocityX,
                                 float velocityY,
                                 boolean consumed) {
        // align the fling direction with the direction of the last pre-scroll
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            // getChildAt(0) is the first attached child, not necessarily adapter item 0. A first
            // visible item at position 4 gives consumed true, while position 2, or -1 when the
            // position is unknown, gives false whatever the caller passed.
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY,
                consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout child,
                                  View target,
                                  int dx,
                                  int dy,
                                  int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Stored after the superclass has handled the scroll. Both overloads do this so the flag
        // stays current on either nested-scroll API.
        isPositive = dy > 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout child,
                                  View target,
                                  int dx,
                                  int dy,
                                  int[] consumed,
                                  int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        isPositive = dy > 0;
    }

}
