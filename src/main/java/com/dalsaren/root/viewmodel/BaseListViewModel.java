/*
 * Base list-screen model with a public padding field, swipe refresh on by default and a default
 * empty placeholder drawable that subclasses replace.
 */
package com.dalsaren.root.viewmodel;

import com.dalsaren.root.R;

public class BaseListViewModel extends BaseViewModel {

    public int listPadding;

    /**
     * The no-argument form does not register on the bus.
     */
    public BaseListViewModel() {
        super(false);
    }

    public BaseListViewModel(boolean registerBus) {
        super(registerBus);
    }

    public boolean swipeRefreshEnabled() {
        return true;
    }

    @Override
    public int getEmptyPlaceholder() {
        return R.drawable.no_plans;
    }
}
