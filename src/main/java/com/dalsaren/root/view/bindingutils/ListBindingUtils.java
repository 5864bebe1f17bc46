/*
 * Helpers that configure RecyclerView, ViewPager and SwipeRefreshLayout widgets from outside the
 * view: attaching adapters, layout managers and item decorations, and scrolling to positions. Most
 * methods return quietly on a null view. The layout manager builder schedules its own delayed
 * scroll, while the scrollToPos overloads act at once on whatever layout manager is already
 * attached.
 */
package com.dalsaren.root.view.bindingutils;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalsaren.root.view.adapters.LayoutManagerType;

public class ListBindingUtils {

    public static void onSwipeToRefresh(SwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener onRefresh) {
        view.setOnRefreshListener(onRefresh);
    }

    public static void setRecyclerViewAdapter(RecyclerView view, RecyclerView.Adapter adapter) {
        if(view == null) return;
        // An adapter that is already attached is swapped with false, so the current item views are
        // not removed and recycled first and the new adapter can rebind them; a first adapter is
        // simply set.
        if(view.getAdapter() != null) {
            view.swapAdapter(adapter, false);
        } else {
            view.setAdapter(adapter);
        }
    }

    public static void setLayoutManager(RecyclerView view, LayoutManagerType type, int spanCount, boolean reverse,
                                        int pos) {
        if(view == null || type == null) return;
        // Zero means "not given", so a grid falls back to three columns; only GRID_VERTICAL uses
        // spanCount, and the linear cases ignore it.
        if (spanCount == 0) {
            spanCount = 3;
        }
        switch (type) {
            case GRID_VERTICAL:
                GridLayoutManager grid = new GridLayoutManager(view.getContext(), spanCount, GridLayoutManager.VERTICAL,
                        reverse);
                // The scroll is posted 200 ms later on the calling thread's looper, so it runs
                // after the manager below has been attached to the view and the view has had a
                // chance to lay out.
                new Handler().postDelayed(() -> {
                    grid.scrollToPosition(pos);
                }, 200);
                view.setLayoutManager(grid);
                break;
            case LINEAR_VERTICAL:
            case LINEAR_HORIZONTAL: {
                LinearLayoutManager manager = new LinearLayoutManager(view.getContext(), type == LayoutManagerType.LINEAR_VERTICAL ?
                        GridLayoutManager.VERTICAL : GridLayoutManager.HORIZONTAL,
                        reverse);
                new Handler().postDelayed(() -> manager.scrollToPosition(pos), 200);
                view.setLayoutManager(manager);
                break;
            }
        }
    }

    public static void setRecyclerViewLayoutManager(RecyclerView view, RecyclerView.LayoutManager manager) {
        if(view == null) return;
        view.setLayoutManager(manager);
    }

    public static void setItemDecoration(RecyclerView view, RecyclerView.ItemDecoration itemDecoration) {
        if(view == null) return;
        // Each call appends another decoration, so binding the same decoration twice makes it
        // apply twice.
        view.addItemDecoration(itemDecoration);
    }

    public static void setViewPagerAdapter(ViewPager view, PagerAdapter adapter) {
        if(view == null) return;
        view.setAdapter(adapter);
    }

    public static void scrollToPos(RecyclerView view, boolean scrollToTop) {
        // False does nothing; true jumps to the first item without animation.
        if(view != null && scrollToTop) {
            view.scrollToPosition(0);
        }
    }

    public static void scrollToPos(RecyclerView view, int pos) {
        if(view == null) return;
        // A negative position or a missing layout manager skips the scroll. Otherwise the item at
        // pos is placed 200 px from the start edge, using whichever manager type is attached.
        if(view.getLayoutManager() != null && pos >= 0) {
            if(view.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager)view.getLayoutManager()).scrollToPositionWithOffset(pos, 200);
            } else if(view.getLayoutManager() instanceof GridLayoutManager) {
                ((GridLayoutManager)view.getLayoutManager()).scrollToPositionWithOffset(pos, 200);
            } else {
                ((LinearLayoutManager)view.getLayoutManager()).scrollToPositionWithOffset(pos, 200);
            }
        }
        // Runs even when no scroll happened, so decoration offsets are recomputed on every call.
        view.invalidateItemDecorations();
    }

}
