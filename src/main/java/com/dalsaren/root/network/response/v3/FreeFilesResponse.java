/*
 * Response body type that adds a public list of FreeFilesItem entries, held in items, to
 * BaseResponse.
 */
package com.dalsaren.root.network.response.v3;

import com.dalsaren.root.models.home.FreeFilesItem;
import com.dalsaren.root.network.BaseResponse;

import java.util.List;

public class FreeFilesResponse extends BaseResponse {

    public List<FreeFilesItem> items;


}
