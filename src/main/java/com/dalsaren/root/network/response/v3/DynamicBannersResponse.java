/*
 * Response body type that adds a public list of BannerItem entries, held in result, to
 * BaseResponse.
 */
package com.dalsaren.root.network.response.v3;

import com.dalsaren.root.models.home.BannerItem;
import com.dalsaren.root.network.BaseResponse;

import java.util.List;

public class DynamicBannersResponse extends BaseResponse {
    public List<BannerItem> result;

}
