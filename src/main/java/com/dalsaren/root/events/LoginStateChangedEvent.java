/*
 * Immutable carrier of one LoginState, fixed at construction and possibly null.
 */
package com.dalsaren.root.events;

import com.dalsaren.root.core.api.user.LoginState;

public class LoginStateChangedEvent {
    public final LoginState loginState;

    public LoginStateChangedEvent(LoginState loginState) {
        this.loginState = loginState;
    }
}
