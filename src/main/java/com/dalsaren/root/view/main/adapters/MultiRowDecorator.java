/*
 * Sets the gaps between cells of a StaggeredGridLayoutManager grid; getItemOffsets casts each
 * view's layout params to that manager's type. Each inner side gets half the padding, so two
 * neighbours add up to the full gap, and the outer edges of the first and last cells get none. A
 * rowCount of 1 uses the one-row rules. Any other value uses the two-row rules, which also split
 * the vertical gap between spans.
 */
package com.dalsaren.root.view.main.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MultiRowDecorator extends RecyclerView.ItemDecoration {
    private final int halfPadding;
    private int rowCount = 1;

    public MultiRowDecorator(int padding) {
        // Integer halving: a padding of 9 gives 4 per side, so neighbours end up 8 apart.
        this.halfPadding = padding / 2;
    }

    public MultiRowDecorator(int padding, int rowCount) {
        this(padding);
        this.rowCount = rowCount;
    }

    private Rect getOneRowPaddings(int position, int itemCount) {
        Rect rect = new Rect();
        // With a single item, this first branch wins, so that item gets right padding only.
        if (position == 0) {
            rect.set(0, 0, halfPadding, 0);
        } else if (position == itemCount - 1) {
            rect.set(halfPadding, 0, 0, 0);
        } else {
            rect.set(halfPadding, 0, halfPadding, 0);
        }
        return rect;
    }

    private Rect getTwoRowPaddings(int position, int spanIndex, boolean isFullSpan, int itemCount) {
        Rect rect = new Rect();
        if (!isFullSpan) {
            // Span 0 gets space below and span 1 gets space above, so the two rows end up one full
            // padding apart. Full-span cells get no vertical offset.
            rect.top = spanIndex == 1 ? halfPadding : 0;
            rect.bottom = spanIndex == 0 ? halfPadding : 0;
        }
        // The first two and last two positions are the edge cells. With 6 items, positions 0–1
        // lose the left offset, 2–3 keep both sides and 4–5 lose the right offset.
        if (position <= 1) {
            rect.left = 0;
            rect.right = halfPadding;
        } else if (position < itemCount - 2) {
            rect.left = halfPadding;
            rect.right = halfPadding;
        } else {
            rect.left = halfPadding;
            rect.right = 0;
        }
        return rect;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int index = params.getSpanIndex();
        int itemCount = parent.getAdapter().getItemCount();
        Rect rect;
        if (rowCount == 1) {
            rect = getOneRowPaddings(pos, itemCount);
        } else {
            rect = getTwoRowPaddings(pos, index, params.isFullSpan(), itemCount);
        }
        outRect.set(rect);
    }
}
