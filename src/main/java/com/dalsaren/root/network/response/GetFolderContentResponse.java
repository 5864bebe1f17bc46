/*
 * Response for one folder's contents: the folder's id, its media items and a count.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.network.BaseResponse;

import java.util.List;

public class GetFolderContentResponse extends BaseResponse {
    public long folderId;
    public List<LightBoxMediaResponse> items;
    public int count;
}
