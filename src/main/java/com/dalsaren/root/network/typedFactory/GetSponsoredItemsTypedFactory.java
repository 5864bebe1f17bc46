/*
 * Builds a SponsoredItemsResponse from the "result" array and prefixes protocol-relative image
 * links with "http:". The result list is set before the key check, so a missing "result" gives an
 * empty list rather than null.
 */
package com.dalsaren.root.network.typedFactory;

import com.dalsaren.root.models.home.SponsoredItem;
import com.dalsaren.root.network.response.v3.SponsoredItemsResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;

public class GetSponsoredItemsTypedFactory extends CustomizedTypeAdapterFactory<SponsoredItemsResponse> {

    public GetSponsoredItemsTypedFactory(Class<SponsoredItemsResponse> customizedClass) {
        super(customizedClass);
    }

    @Override
    protected SponsoredItemsResponse deserialize(JsonElement json, Gson ctx) {
        SponsoredItemsResponse sponsoredItemsResponse = new SponsoredItemsResponse();
        ArrayList<SponsoredItem> list = new ArrayList<>();
        sponsoredItemsResponse.setResult(list);
        if (!json.getAsJsonObject().has("result")) {
            return sponsoredItemsResponse;
        }
        // ctx.fromJson with an ArrayList type does not come back here, since create only matches
        // SponsoredItemsResponse.
        list.addAll((Collection<SponsoredItem>) ctx.fromJson(json.getAsJsonObject().get("result"), new TypeToken<ArrayList<SponsoredItem>>() {}.getType()));
        for (SponsoredItem item : list) {
            if (item.getImg().startsWith("//")) {
                item.setImg("http:".concat(item.getImg()));
            }
        }
        return sponsoredItemsResponse;
    }
}
