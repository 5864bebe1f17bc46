/*
 * Carries the recoverPassword command with both a login user name and an email address.
 */
package com.dalsaren.root.network.requests;

public class RecoverPasswordRequest{

    String dp_command = "recoverPassword";
    String dp_login_user;
    String dp_login_email;

    public RecoverPasswordRequest(String dp_login_user, String dp_login_email){
        this.dp_login_user = dp_login_user;
        this.dp_login_email = dp_login_email;
    }

}
