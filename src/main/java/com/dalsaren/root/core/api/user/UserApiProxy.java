/*
 * Delegating UserApi that passes the wrapped instance's login stream through
 * ObservableFactory.createObservable on every call.
 */
package com.dalsaren.root.core.api.user;

import com.dalsaren.root.core.ObservableFactory;

import io.reactivex.Observable;

class UserApiProxy extends UserApi {

    private final ObservableFactory observableFactory;
    private final UserApi actual;

    UserApiProxy(ObservableFactory observableFactory, UserApi actual) {
        this.observableFactory = observableFactory;
        this.actual = actual;
    }

    @Override
    public Observable<LoginState> loginStateChangeObservable() {
        // Every call wraps the same underlying stream anew.
        return observableFactory.createObservable(actual.loginStateChangeObservable());
    }

}
