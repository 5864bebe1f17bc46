/*
 * Builds a GetRelatedItemsResponse whose data is an insertion-ordered map from item id to
 * ExtendedMediaItem. The map is filled element by element from the "items" array, up to a fixed
 * count. When "items" is missing, the map is empty; on IOException, the map holds whatever was
 * parsed before the failure.
 */
package com.dalsaren.root.network.typedFactory;

import com.dalsaren.root.core.media.BaseMediaItem;
import com.dalsaren.root.core.media.ExtendedMediaItem;
import com.dalsaren.root.network.response.GetRelatedItemsResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.LinkedHashMap;

public class GetRelatedItemsTypedFactory extends CustomizedTypeAdapterFactory<GetRelatedItemsResponse> {

    public GetRelatedItemsTypedFactory(Class<GetRelatedItemsResponse> customizedClass) {
        super(customizedClass);
    }

    @Override
    protected GetRelatedItemsResponse deserialize(JsonElement json, Gson ctx) {
        GetRelatedItemsResponse itemsResponse = new GetRelatedItemsResponse();
        LinkedHashMap<Long, BaseMediaItem> map = new LinkedHashMap<>();
        // The map is attached before filling, so every return path hands back the same map with
        // its entries.
        itemsResponse.setData(map);
        if (!json.getAsJsonObject().has("items")) {
            return itemsResponse;
        }
        try {
            JsonArray asJsonArray = json.getAsJsonObject().get("items").getAsJsonArray();
            int index = 0;
            // index counts from 0, so elements 0 to 19 are parsed, and the 21st element sees index
            // 20 and ends the method.
            for (JsonElement item : asJsonArray) {
                // only the first 20 related items are kept
                if (index++ >= 20) {
                    return itemsResponse;
                }
                ExtendedMediaItem asset = ctx.getDelegateAdapter(this, TypeToken.get(ExtendedMediaItem.class))
                        .fromJson(String.valueOf(item));
                // A repeated id replaces the earlier value but keeps its original position in the
                // LinkedHashMap.
                map.put(asset.getId(), asset);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return itemsResponse;
    }

}
