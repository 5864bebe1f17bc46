/*
 * Response with a prefix string and a list of suggestion hints.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.network.BaseResponse;

import java.util.List;

public class SearchSuggestionsResponse extends BaseResponse {
    public String prefix;
    public List<String> hints;
}
