/*
 * Lazily created singleton that registers on the app event bus and republishes the login state of
 * each LoginStateChangedEvent to its subscribers.
 */
package com.dalsaren.root.core.api.user;

import com.dalsaren.root.App;
import com.dalsaren.root.core.api.NetworkInterface;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

class UserApiImpl extends UserApi {

    /**
     * A PublishSubject replays nothing, so subscribers see only states posted after they
     * subscribe.
     */
    private final PublishSubject<LoginState> loginStateSubject = PublishSubject.create();

    private static UserApi instance;

    static synchronized UserApi getInstance(NetworkInterface networkInterface) {
        // Synchronized, so concurrent first calls still create a single instance; later arguments
        // are not used.
        if (null == instance) instance = new UserApiImpl(networkInterface);
        return instance;
    }

    private UserApiImpl(NetworkInterface networkInterface) {
        // Registration makes the bus call onLoginStateChangedEvent for every posted
        // LoginStateChangedEvent.
        App.getBus().register(this);
    }

    @Subscribe
    public void onLoginStateChangedEvent(LoginStateChangedEvent event) {
        loginStateSubject.onNext(event.loginState);
    }

    @Override
    public Observable<LoginState> loginStateChangeObservable() {
        return loginStateSubject;
    }
}
