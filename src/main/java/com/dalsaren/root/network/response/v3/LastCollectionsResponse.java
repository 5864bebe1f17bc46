/*
 * Response body type that adds a public list of LastCollectionFileItem entries, held in items, to
 * BaseResponse.
 */
package com.dalsaren.root.network.response.v3;

import com.dalsaren.root.models.home.LastCollectionFileItem;
import com.dalsaren.root.network.BaseResponse;

import java.util.List;

public class LastCollectionsResponse extends BaseResponse {
    public List<LastCollectionFileItem> items;
}
