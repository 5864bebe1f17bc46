package com.dalsaren.root.core.api.user;

/**
 *
 * Defines the set of possible login states of the user
 */
public enum LoginState {
    /**
     * The states that login state change events carry.
     */
    LOGGED_IN,
    LOGGED_OUT,
    LOGIN_REQUESTED,
}
