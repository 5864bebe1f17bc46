/*
 * Response body type that adds a public list of NewestFileItem entries, held in items, to
 * BaseResponse.
 */
package com.dalsaren.root.network.response.v3;

import com.dalsaren.root.models.home.NewestFileItem;
import com.dalsaren.root.network.BaseResponse;

import java.util.List;

public class NewestFilesResponse extends BaseResponse {
    public List<NewestFileItem> items;
}
