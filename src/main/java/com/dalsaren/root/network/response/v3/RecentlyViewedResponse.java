/*
 * Response body type that adds a public list of RecentViewedItem entries, held in items, to
 * BaseResponse.
 */
package com.dalsaren.root.network.response.v3;

import com.dalsaren.root.models.home.RecentViewedItem;
import com.dalsaren.root.network.BaseResponse;

import java.util.List;

public class RecentlyViewedResponse extends BaseResponse {
    public List<RecentViewedItem>  items;
}
