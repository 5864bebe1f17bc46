/*
 * Gives the lightbox screens default empty-state and load-state values, where null or 0 means
 * "none", and fixes swipe-to-refresh on. Subclasses override only the values they show. Its
 * implicit constructor reaches BaseListViewModel(), so it is not registered on the bus.
 */
package com.dalsaren.root.viewmodel;

import android.view.View;

import com.dalsaren.root.view.base.IEmptyStateContainer;
import com.dalsaren.root.view.base.ILoadStateContainer;

public abstract class BaseLightBoxActivityVM extends BaseListViewModel implements ILoadStateContainer, IEmptyStateContainer {

    @Override
    public String getEmptyStateText() {
        return null;
    }

    @Override
    public int getEmptyStateImage() {
        return 0;
    }

    @Override
    public int getEmptyStateBackgroundColor() {
        return 0;
    }

    @Override
    public int getEmptyStateTextColor() {
        return 0;
    }

    @Override
    public int getEmptyStateImageColor() {
        return 0;
    }

    @Override
    public int getEmptyStateHint() {
        return 0;
    }

    @Override
    public int getEmptyStateHintColor() {
        return 0;
    }

    @Override
    public int getEmptyStateActionText() {
        return 0;
    }

    @Override
    public int getEmptyStateActionTextColor() {
        return 0;
    }

    @Override
    public View.OnClickListener getEmptyStateActionClick() {
        return null;
    }

    /**
     * Declaring this final stops any lightbox subclass from turning swipe refresh off, unlike
     * FavoriteMediaViewModel's override on the plain list model.
     */
    @Override
    public final boolean swipeRefreshEnabled() {
        return true;
    }

    @Override
    public int getLoadStateText() {
        return 0;
    }

    @Override
    public int getLoadStateProgressTintColor() {
        return 0;
    }

    @Override
    public int getLoadStateTextColor() {
        return 0;
    }

    @Override
    public int getLoadStateBackgroundColor() {
        return 0;
    }
}
