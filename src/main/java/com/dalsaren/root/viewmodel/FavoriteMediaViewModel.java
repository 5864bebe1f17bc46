/*
 * Favorites list model that replaces the empty placeholder and text and turns swipe refresh off.
 */
package com.dalsaren.root.viewmodel;

import com.dalsaren.root.R;

public class FavoriteMediaViewModel extends BaseListViewModel {

    public FavoriteMediaViewModel() {
        super();
    }

    public FavoriteMediaViewModel(boolean registerBus) {
        super(registerBus);
    }

    @Override
    public int getEmptyPlaceholder() {
        return R.drawable.empty_favorites;
    }

    @Override
    public int getEmptyText() {
        return R.string.folder_empty_message;
    }

    /**
     * The base class returns true here, so the refresh gesture is disabled for this list only.
     */
    @Override
    public boolean swipeRefreshEnabled() {
        return false;
    }
}
