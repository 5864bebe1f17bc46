/*
 * Registration result fields; under a Gson that requires @Expose, only login and pass are read or
 * written.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.network.BaseResponse;
import com.google.gson.annotations.Expose;

/**
 * Register response
 */

public class RegisterResponse extends BaseResponse {

    public String userid;
    public String apiKey;

    @Expose
    public String login;
    @Expose
    public String pass;

}
