/*
 * Response that holds related media items in a map keyed by Long.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.core.media.BaseMediaItem;
import com.dalsaren.root.network.BaseResponse;

import java.util.LinkedHashMap;

public class GetRelatedItemsResponse extends BaseResponse {

    /**
     * LinkedHashMap keeps entries in insertion order, so iterating data follows the order in which
     * it was filled.
     */
    LinkedHashMap<Long, BaseMediaItem> data;

    public void setData(LinkedHashMap<Long, BaseMediaItem> data) {
        this.data = data;
    }

    public LinkedHashMap<Long, BaseMediaItem> getData() {
        return data;
    }
}
