/*
 * Adds one flag to the app bar behavior that gates both dragging the bar directly and nested
 * scrolls started from a scrolling sibling. While the flag is false, the bar stays where it is.
 */
package com.dalsaren.root.custom.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

// AppBarLayout behavior whose dragging and nested scrolling can be switched off
public class CanDragBehavior extends AppBarLayout.Behavior {

    /**
     * The drag callback and both nested-scroll checks read this at call time, so a change applies
     * from the next gesture without registering anything again.
     */
    private boolean enabled = true;

    public CanDragBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return enabled;
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // Short-circuits before the superclass check, so when disabled the bar does not join the
        // nested scroll at all; the typed overload below does the same for the newer API.
        return enabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        return enabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
