/*
 * Response that holds a single url string, read and set through a getter and a setter.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.network.BaseResponse;

public class GetUploadAvatarUrlResponse extends BaseResponse {

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
