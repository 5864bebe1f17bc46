/*
 * Request for the newest files, carrying the preset command name and a result limit that starts at
 * 30.
 */
package com.dalsaren.root.network.requests.v3;

public class NewestFilesRequest {

    String dp_command = "getNewestFilesInternal";
    int dp_limit = 30;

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
}
