/*
 * Carries the registerNewUser command with an email and a password for the new account.
 */
package com.dalsaren.root.network.requests;

public class RegisterRequest{

    String dp_command = "registerNewUser";
    String dp_regist_email;
    String dp_regist_password;

    public RegisterRequest(String dp_regist_email, String dp_regist_password){
        this.dp_regist_email = dp_regist_email;
        this.dp_regist_password = dp_regist_password;
    }

}
