package com.dalsaren.root.custom.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behavior that is pinned to the expanded state on every layout.
 */
public class ExpandedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Default constructor for inflating BottomSheetBehaviors from layout.
     *
     * @param context The {@link Context}.
     * @param attrs   The {@link AttributeSet}.
     */
    public ExpandedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // force the expanded state before every layout pass
        BottomSheetBehavior.SavedState state = new BottomSheetBehavior.SavedState(super.onSaveInstanceState(parent, child), STATE_EXPANDED);
        // Restoring a saved state with STATE_EXPANDED resets the sheet on each layout pass, so any
        // drag or hide is undone at the next layout.
        super.onRestoreInstanceState(parent, child, state);
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
