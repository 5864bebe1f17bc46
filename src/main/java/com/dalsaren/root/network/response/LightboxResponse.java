/*
 * Response that wraps exactly one LightBox object in a field.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.network.BaseResponse;

public class LightboxResponse extends BaseResponse {

    public LightBox lightbox;
}
