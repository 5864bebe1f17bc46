/*
 * Response body type that adds a public list of RecentSearchItem entries, held in result, to
 * BaseResponse.
 */
package com.dalsaren.root.network.response.v3;

import com.dalsaren.root.models.home.RecentSearchItem;
import com.dalsaren.root.network.BaseResponse;

import java.util.List;

public class RecentlySearchedResponse extends BaseResponse {

    public List<RecentSearchItem> result;
}
