/*
 * Request naming the "dynamicBanners" command; its only field is that preset command name, which
 * the setter can replace.
 */
package com.dalsaren.root.network.requests.v3;

public class DynamicBannersRequest {

    String dp_command = "dynamicBanners";

    public String getDp_command() {
        return dp_command;
    }

    public void setDp_command(String dp_command) {
        this.dp_command = dp_command;
    }
}
