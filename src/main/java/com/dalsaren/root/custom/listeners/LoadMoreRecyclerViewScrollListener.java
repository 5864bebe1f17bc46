/*
 * Triggers paged loading as a linear RecyclerView nears its end. onScrolled asks for the next page
 * once the unseen items below the view drop to the threshold or fewer. It then blocks further
 * requests until the item count grows. reset() returns it to page 1, for example when the list is
 * reloaded.
 */
package com.dalsaren.root.custom.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = LoadMoreRecyclerViewScrollListener.class.getSimpleName();

    private LinearLayoutManager mLinearLayoutManager;

    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int previousTotal = 0;
    private boolean loading = false;
    private int visibleThreshold = 5;
    /**
     * Starts at 1 because the first page is expected to be loaded elsewhere, so the first request
     * is for page 2.
     */
    private int current_page = 1;

    public LoadMoreRecyclerViewScrollListener() { }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = getLayoutManager(recyclerView).getItemCount();
        firstVisibleItem = getLayoutManager(recyclerView).findFirstVisibleItemPosition();
        // A pending load counts as finished only when the item count exceeds the count recorded
        // last time. If a page adds no items, loading stays true and no further request is made.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example: 20 items, 8 on screen, first visible 8, threshold 5. 20 − 8 = 12 and 8 + 5 =
        // 13, so a load fires. previousTotal is still 0 at that first request, and it only catches
        // up on the next scroll once the count exceeds it.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore(++current_page);
            loading = true;
        }
    }

    /**
     * The cached layout manager is kept, so the same RecyclerView is expected after a reset.
     */
    public void reset() {
        current_page = 1;
        previousTotal = 0;
        loading = false;
        visibleThreshold = 5;
        totalItemCount = 0;
        visibleItemCount = 0;
        firstVisibleItem = 0;
    }

    /**
     * The first RecyclerView's layout manager is cached and must be a LinearLayoutManager for the
     * cast.
     */
    private LinearLayoutManager getLayoutManager(RecyclerView recyclerView) {
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        return mLinearLayoutManager;
    }

    public abstract void onLoadMore(int current_page);
}
