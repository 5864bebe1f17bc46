/*
 * Response body type holding SponsoredItem entries in result. GetSponsoredItemsTypedFactory stores
 * its list through setResult before any return, so responses built there carry a non-null result.
 */
package com.dalsaren.root.network.response.v3;

import com.dalsaren.root.models.home.SponsoredItem;
import com.dalsaren.root.network.BaseResponse;

import java.util.List;

public class SponsoredItemsResponse extends BaseResponse {

    public List<SponsoredItem> result;

    public List<SponsoredItem> getResult() {
        return result;
    }

    public void setResult(List<SponsoredItem> result) {
        this.result = result;
    }
}
