/*
 * Keeps a RecyclerView in a vertical grid whose span count depends on the photo list size, cycling
 * SMALL, MEDIUM and BIG. configure must run first: it stores the RecyclerView that every later
 * call uses and installs the grid. Each switch of type builds a new GridLayoutManager and scrolls
 * it back to the first visible position. saveState writes the type, first visible position and its
 * top offset into a Bundle, and restoreState reads those keys back and scrolls after a delay.
 */
package com.dalsaren.root.utils;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.models.PhotoListLayoutType;

public class LayoutManagerHelper {

    private PhotoListLayoutType layoutManagerType = PhotoListLayoutType.MEDIUM;
    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;

    public void configure(RecyclerView recyclerView) {
        configure(recyclerView, PhotoListLayoutType.MEDIUM);
    }
    /**
     * recyclerView is assigned before getSpanItemsCount because that method reads the context from
     * it; setLayoutManager then installs a fresh grid for the same type.
     */
    public void configure(RecyclerView recyclerView, PhotoListLayoutType layoutType) {
        this.layoutManagerType = layoutType;
        this.recyclerView = recyclerView;
        int spanCount = getSpanItemsCount(getLayoutManagerType());
        layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        setLayoutManager(layoutManagerType);
    }

    public Pair<Integer, Integer> getVisibleRange() {
        return Pair.create(getFirstVisibleItemPosition(), getLastVisibleItemPosition());
    }

    private void setLayoutManager(PhotoListLayoutType layoutType) {
        this.layoutManagerType = layoutType;
        layoutManager = new GridLayoutManager(recyclerView.getContext(), getSpanItemsCount(layoutManagerType));
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The first visible position is read before the manager is replaced, since the new one has no
     * layout yet.
     */
    public void changeLayoutManager() {
        int index = layoutManager != null ? getScrollPosition() : 0;
        switch (layoutManagerType) {
            case SMALL:
                layoutManagerType = PhotoListLayoutType.MEDIUM;
                break;
            case MEDIUM:
                layoutManagerType = PhotoListLayoutType.BIG;
                break;
            case BIG:
                layoutManagerType = PhotoListLayoutType.SMALL;
                break;
        }
        // The list stays GONE while the new manager is set and scrolled, and is shown again
        // afterwards.
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        setLayoutManager(layoutManagerType);
        if (layoutManager != null) layoutManager.scrollToPosition(index);
        if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
    }

    private int getScrollOffset(int index) {
        if (layoutManager == null) return 0;
        // Returns the top pixel of the child at index, or 0 when that position has no laid-out
        // view.
        View v = layoutManager.findViewByPosition(index);
        if (v == null) return 0;
        int top = v.getTop();
        return top;
    }

    private int getScrollPosition() {
        return layoutManager == null ? 0 : layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Span counts come from integer resources per type; 4 applies only if a type matches no case.
     */
    private int getSpanItemsCount(PhotoListLayoutType type) {
        Resources resources = recyclerView.getContext().getResources();
        switch (type) {
            case SMALL:
                return resources.getInteger(R.integer.grid_items_count_small);
            case MEDIUM:
                return resources.getInteger(R.integer.grid_items_count_medium);
            case BIG:
                return resources.getInteger(R.integer.grid_items_count_big);
        }
        return 4;
    }

    /**
     * Rebuilds the grid for the current type and jumps to the top, dropping the scroll position.
     */
    public void reset() {
        setLayoutManager(layoutManagerType);
        if (layoutManager != null) layoutManager.scrollToPosition(0);
    }


    private void scrollToPositionWithDelay(final int first, final int offset, final long delayMS) {
        // The delay lets the adapter fill the list before scrolling; position 0 uses a plain
        // scroll, so its offset is ignored.
        recyclerView.postDelayed(() -> {
            if (first == 0) {
                recyclerView.scrollToPosition(0);
            } else {
                layoutManager.scrollToPositionWithOffset(first, offset);
            }

        }, delayMS);
    }

    /**
     * Expects a bundle written by saveState, since the stored type sets the span count; the saved
     * offset is the top of the first visible child.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        PhotoListLayoutType type = (PhotoListLayoutType) savedInstanceState.getSerializable("layout_state");
        setLayoutManager(type);
        scrollToPositionWithDelay(savedInstanceState.getInt("ex_list_first_visible_item"),
                savedInstanceState.getInt("offsetPosition"), 500);
    }

    public void saveState(Bundle bundle) {
        bundle.putSerializable("layout_state", layoutManagerType);
        bundle.putInt("offsetPosition", getCurrentScrollOffset());
        bundle.putInt("ex_list_first_visible_item", getFirstVisibleItemPosition());
    }


    private int getCurrentScrollOffset() {
        return getScrollOffset(getScrollPosition());
    }

    public int getFirstVisibleItemPosition() {
        return layoutManager == null ? 0 : layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Unlike getFirstVisibleItemPosition, this has no null guard, so getVisibleRange needs
     * configure to have run.
     */
    private int getLastVisibleItemPosition() {
        return layoutManager.findLastVisibleItemPosition();
    }

    public PhotoListLayoutType getLayoutManagerType() {
        return layoutManagerType;
    }

}
