/*
 * Response that carries a single public url string.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.network.BaseResponse;

public class GetUrlResponse extends BaseResponse {
    public String url;
}
