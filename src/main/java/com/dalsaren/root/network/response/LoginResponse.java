package com.dalsaren.root.network.response;

import com.dalsaren.root.network.BaseResponse;

/**
 * Login response (loginAsUser, loginSocial): the new session and the user it belongs to.
 */
public class LoginResponse extends BaseResponse {

    /**
     * Gson maps the JSON keys by field name, so these names must stay as the server sends them.
     */
    public String sessionid;
    public String userid;
}
