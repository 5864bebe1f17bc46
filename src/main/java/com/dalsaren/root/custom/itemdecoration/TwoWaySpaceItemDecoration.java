/*
 * Adds the same spacing below and to the right of every item in a RecyclerView except the last, so
 * a grid gets gaps along both axes without a trailing gap after the final item.
 */
package com.dalsaren.root.custom.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TwoWaySpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int padding;

    public TwoWaySpaceItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last adapter position is left with zero offsets. With 10 items, position 9 gets no
        // space and positions 0 to 8 each get padding on both the bottom and right.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = padding;
            outRect.right = padding;
        }
    }
}
