/*
 * Carries the logout command for the given session id.
 */
package com.dalsaren.root.network.requests;

public class LogoutRequest{

    String dp_command = "logout";
    String dp_session_id;

    public LogoutRequest(String dp_session_id){
        this.dp_session_id = dp_session_id;
    }

}
