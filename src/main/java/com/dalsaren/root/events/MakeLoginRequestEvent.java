/*
 * Immutable holder of a login, a password and a flag, all fixed at construction and public for
 * direct reading.
 */
package com.dalsaren.root.events;

public class MakeLoginRequestEvent {
    public final String login;
    public final String password;
    /**
     * True when the request follows a fresh sign-up.
     */
    public final boolean afterSignUp;

    /**
     * Short form for the ordinary case: afterSignUp defaults to false.
     */
    public MakeLoginRequestEvent(String login, String password) {
        this(login, password, false);
    }

    public MakeLoginRequestEvent(String login, String password, boolean afterSignUp) {
        this.login = login;
        this.password = password;
        this.afterSignUp = afterSignUp;
    }
}
