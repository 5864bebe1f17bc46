/*
 * Paged request for free files, made of a command name plus an offset and a limit.
 */
package com.dalsaren.root.network.requests.v3;

public class FreeFilesRequest {

    public String dp_command = "getFreeFiles";
    public int dp_offset;
    public int dp_limit;

    public FreeFilesRequest(int offset, int limit) {
        this.dp_offset = offset;
        // The limit is raised to at least 10, so a limit of 3 becomes 10 and 50 stays 50;
        // setDp_limit stores any value without this floor.
        this.dp_limit = Math.max(limit, 10);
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

    public int getDp_offset() {
        return dp_offset;
    }

    public void setDp_offset(int dp_offset) {
        this.dp_offset = dp_offset;
    }
}
