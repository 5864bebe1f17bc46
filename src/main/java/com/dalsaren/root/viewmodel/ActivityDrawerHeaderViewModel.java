/*
 * Supplies the drawer header's bindable user name, cover and avatar from the current user session,
 * falling back to a guest label and no avatar when logged out. The click listeners are injected
 * through chained setters and released in destroy. Bus events trigger a full refresh on a login
 * change, or an avatar-only refresh.
 */
package com.dalsaren.root.viewmodel;

import android.net.Uri;
import android.view.View;

import androidx.databinding.Bindable;

import com.dalsaren.root.App;
import com.dalsaren.root.BR;
import com.dalsaren.root.R;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.events.OnAvatarChangedEvent;
import com.squareup.otto.Subscribe;

public class ActivityDrawerHeaderViewModel extends BaseViewModel {

    BlockingOnClickListener avatarClickListener;
    BlockingOnClickListener userNameClickListener;

    public ActivityDrawerHeaderViewModel(boolean registerBus) {
        super(registerBus);
    }

    public ActivityDrawerHeaderViewModel setAvatarClickListener(BlockingOnClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
        return this;
    }

    public ActivityDrawerHeaderViewModel setUserNameClickListener(BlockingOnClickListener userNameClickListener) {
        this.userNameClickListener = userNameClickListener;
        return this;
    }

    @Override
    public void destroy() {
        // Unregisters from the bus first, then drops the listeners so the view model no longer
        // holds them.
        super.destroy();
        userNameClickListener = null;
        avatarClickListener = null;
    }

    @Bindable
    public String getUserName() {
        // Each getter checks the session on every read, so after a login change the bindings only
        // need to be told to re-read.
        if (isLoggedIn()) {
            return getUserInfo().getUsername();
        } else {
            return App.getStr(R.string.menu_guest);
        }
    }

    @Bindable
    public int getCover() {
        return getUserInfo().getUserProperties().getMenuCover();
    }

    @Bindable
    public Uri getImageUrl() {
        // A null Uri means there is no avatar image when logged out.
        if (isLoggedIn()) {
            return getUserInfo().getAvatarUrl();
        }
        return null;
    }

    @Subscribe
    public void onLoginStateChanged(LoginStateChangedEvent loginStateChangedEvent) {
        // BR._all makes bindings re-read every bindable getter, so the name, cover and avatar
        // update together.
        notifyPropertyChanged(BR._all);
        updateAll();
    }

    @Subscribe
    public void onAvatarChanged(OnAvatarChangedEvent onAvatarChangedEvent) {
        // Refreshes only the image, not the whole header.
        notifyPropertyChanged(BR.imageUrl);
    }

    /**
     * The view's click handler receives whatever listener was set, and null if none was set.
     */
    public View.OnClickListener onAvatarClick() {
        return avatarClickListener;
    }

    public View.OnClickListener onUserNameClick() {
        return userNameClickListener;
    }
}
