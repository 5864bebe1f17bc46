/*
 * Carries the loginSocial command with a social network name and that network's access token.
 */
package com.dalsaren.root.network.requests;

public class LoginSocialRequest {

    String dp_command = "loginSocial";
    String dp_social_name;
    String dp_access_token;

    public LoginSocialRequest(String dp_social_name, String dp_access_token){
        this.dp_social_name = dp_social_name;
        this.dp_access_token = dp_access_token;
    }

}
