package com.dalsaren.root.custom.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int padding;
    private final boolean vertical;

    /**
     * @param padding space after each item except the last one
     * @param vertical if true - apply bottom space else apply right space
     */
    public SpaceItemDecoration(int padding, boolean vertical) {
        this.padding = padding;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last adapter position gets no offset, so no space trails the final item. A view
        // being removed reports NO_POSITION (-1), which differs from the last index and so still
        // gets the offset.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            if (vertical) {
                // Only one side is set, so the gap between neighbours is exactly padding, not
                // twice it.
                outRect.bottom = padding;
            } else {
                outRect.right = padding;
            }
        }
    }
}
