/*
 * Request for recently viewed items in the same shape: the constructor stores the session id and
 * sets the limit to 30, the command name is preset, and each field has a setter.
 */
package com.dalsaren.root.network.requests.v3;

public class RecentViewedRequest {

    String dp_command = "getRecentViewedInternal";
    String dp_session_id;

    int dp_limit;

    public RecentViewedRequest(String dp_session_id) {
        this.dp_session_id = dp_session_id;
        dp_limit = 30;
    }

    public String getDp_command() {
        return dp_command;
    }

    public void setDp_command(String dp_command) {
        this.dp_command = dp_command;
    }

    public int getDp_limit() {
        return dp_limit;
    }

    public void setDp_limit(int dp_limit) {
        this.dp_limit = dp_limit;
    }

    public String getDp_session_id() {
        return dp_session_id;
    }

    public void setDp_session_id(String dp_session_id) {
        this.dp_session_id = dp_session_id;
    }
}
