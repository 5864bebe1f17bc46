/*
 * Response listing favorite folders and their count; the folders arrive under a JSON key that
 * differs from the field name.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.network.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFavoriteFoldersResponse extends BaseResponse {

    public int count;
    /**
     * Gson reads and writes this field under "lightboxes" instead of its Java name.
     */
    @SerializedName("lightboxes")
    public List<LightBox> folders;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<LightBox> getFolders() {
        return folders;
    }

    public void setFolders(List<LightBox> folders) {
        this.folders = folders;
    }
}
