/*
 * An RxJava Action that, when run, logs the user out locally through UserSession, then posts a
 * LOGIN_REQUESTED event on the app bus.
 */
package com.dalsaren.root.network.actions;

import com.dalsaren.root.App;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.events.LoginStateChangedEvent;

import io.reactivex.functions.Action;

public class LoginRequiredAction implements Action {
    @Override
    public void run() {
        UserSession.logoutInternally();
        App.getBus().post(new LoginStateChangedEvent(LoginState.LOGIN_REQUESTED));
    }
}
