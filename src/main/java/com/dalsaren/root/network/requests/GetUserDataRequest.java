/*
 * Carries the getUserData command together with the caller's session id.
 */
package com.dalsaren.root.network.requests;

public class GetUserDataRequest{

    String dp_command = "getUserData";
    String dp_session_id;

    public GetUserDataRequest(String dp_session_id, String dp_datetime_format){
        this.dp_session_id = dp_session_id;
    }
}
