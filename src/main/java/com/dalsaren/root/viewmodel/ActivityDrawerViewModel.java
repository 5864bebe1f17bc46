/*
 * Forwards login, cover, share and portfolio bus events to the drawer activity through a weak
 * reference, so the view model does not keep the activity alive. The constructor uses
 * BaseViewModel's default, which does not register on the bus, so no event arrives until
 * registerBus() is called.
 */
package com.dalsaren.root.viewmodel;

import com.dalsaren.root.events.LoginClickedEvent;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.events.OpenUserPortfolioEvent;
import com.dalsaren.root.events.ShareEvent;
import com.dalsaren.root.view.activities.DrawerActivity;
import com.dalsaren.root.view.fragments.change_cover.CoverChangedEvent;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class ActivityDrawerViewModel extends BaseViewModel {

    private WeakReference<DrawerActivity> activity;

    public ActivityDrawerViewModel(DrawerActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void destroy() {
        super.destroy();
        activity = null;
    }

    @Subscribe
    public void onLoginStateChanged(LoginStateChangedEvent loginStateChangedEvent) {
        // This covers both the reference cleared by destroy() and an activity that has already
        // been garbage-collected.
        if (activity == null || activity.get() == null) {
            return;
        }
        activity.get().onLoginStateChangedEvent(loginStateChangedEvent);
    }

    @Subscribe
    public void onLoginClickedEvent(LoginClickedEvent loginClickedEvent) {
        // The event is skipped once the activity has been collected.
        if (activity.get() == null) {
            return;
        }
        activity.get().onLoginClickedEvent(loginClickedEvent);
    }

    @Subscribe
    public void onCoverChangedEvent(CoverChangedEvent coverChangedEvent) {
        if (activity.get() == null) {
            return;
        }
        activity.get().onCoverChangedEvent(coverChangedEvent);
    }

    @Subscribe
    public void onShareEvent(ShareEvent shareEvent) {
        if (activity.get() == null) {
            return;
        }
        activity.get().onShareEvent(shareEvent);
    }

    @Subscribe
    public void onOpenUserPortfolioEvent(OpenUserPortfolioEvent openUserPortfolioEvent) {
        if (activity.get() == null) {
            return;
        }
        activity.get().onOpenUserPortfolioEvent(openUserPortfolioEvent);
    }
}
