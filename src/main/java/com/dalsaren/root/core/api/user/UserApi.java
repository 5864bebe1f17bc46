/*
 * Entry point for the login state stream; obtainInstance wraps the shared UserApiImpl in a
 * UserApiProxy, so each stream is passed through the given ObservableFactory.
 */
package com.dalsaren.root.core.api.user;

import com.dalsaren.root.core.ObservableFactory;
import com.dalsaren.root.core.api.NetworkInterface;

import io.reactivex.Observable;

public abstract class UserApi {

    /**
     * Each call builds a new proxy around the same impl; the networkInterface matters only on the
     * very first call.
     */
    public static UserApi obtainInstance(ObservableFactory observableFactory, NetworkInterface networkInterface) {
        return new UserApiProxy(observableFactory, UserApiImpl.getInstance(networkInterface));
    }

    public abstract Observable<LoginState> loginStateChangeObservable();
}
