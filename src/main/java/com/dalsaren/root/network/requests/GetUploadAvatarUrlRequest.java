/*
 * Carries the getUploadAvatarUrl command and a session id, with accessors for both.
 */
package com.dalsaren.root.network.requests;

public class GetUploadAvatarUrlRequest {
    String dp_command = "getUploadAvatarUrl";
    String dp_session_id;

    public GetUploadAvatarUrlRequest(String dp_session_id){
        this.dp_session_id = dp_session_id;
    }

    public String getDp_command() {
        return dp_command;
    }

    /**
     * Replaces the default command string, so the same instance can carry a different command.
     */
    public void setDp_command(String dp_command) {
        this.dp_command = dp_command;
    }

    public String getDp_session_id() {
        return dp_session_id;
    }

    public void setDp_session_id(String dp_session_id) {
        this.dp_session_id = dp_session_id;
    }
}
