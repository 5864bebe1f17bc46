/*
 * Common fields of an API reply parsed with Gson: a result type, optional error details, a
 * timestamp and a version.
 */
package com.dalsaren.root.network;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BaseResponse {
    protected static final String RESPONSE_SUCCESS = "success";
    protected static final String RESPONSE_FAILURE = "failure";

    public String type;
    public Error error;
    public Date timestamp;
    public String version;

    public boolean isSuccessful(){
        // A missing type counts as success; otherwise only "success", in any letter case, does.
        return type == null || type.equalsIgnoreCase(RESPONSE_SUCCESS);
    }

    public class Error{
        public int errorcode;
        public String field;
        @SerializedName("errormsg")
        public String message;
        public String exception;
    }
}
