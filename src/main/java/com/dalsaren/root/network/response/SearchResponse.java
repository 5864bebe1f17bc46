/*
 * One page of search results: a hash, the media items and a count.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.core.media.BaseMediaItem;
import com.dalsaren.root.network.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse extends BaseResponse {
    public String hash;
    /**
     * Gson fills this field from either the "result" key or the "items" key, and writes it back as
     * "result".
     */
    @SerializedName(value = "result", alternate = {"items"})
    public List<BaseMediaItem> result;
    public int count;
}
