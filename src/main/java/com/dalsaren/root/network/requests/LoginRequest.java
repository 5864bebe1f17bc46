/*
 * Carries the loginAsUser command with the user name and password exactly as the caller passes
 * them.
 */
package com.dalsaren.root.network.requests;

public class LoginRequest{

    String dp_command = "loginAsUser";
    String dp_login_user;
    String dp_login_password;

    public LoginRequest(String dp_login_user, String dp_login_password){
        this.dp_login_user = dp_login_user;
        this.dp_login_password = dp_login_password;
    }

}
