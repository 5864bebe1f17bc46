/*
 * Parses a LightBoxMediaResponse with the delegate adapter, then scales its added field from
 * seconds to milliseconds. A null parse result is passed through unchanged, and on IOException
 * null is returned.
 */
package com.dalsaren.root.network.typedFactory;

import com.dalsaren.root.network.response.LightBoxMediaResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public class LightBoxMediaTypedFactory extends CustomizedTypeAdapterFactory<LightBoxMediaResponse> {

    public LightBoxMediaTypedFactory(Class<LightBoxMediaResponse> customizedClass) {
        super(customizedClass);
    }

    @Override
    LightBoxMediaResponse deserialize(JsonElement jsonElement, Gson ctx) {
        LightBoxMediaResponse response = null;
        try {
            response = ctx.getDelegateAdapter(this, TypeToken.get(LightBoxMediaResponse.class))
                    .fromJson(String.valueOf(jsonElement));
            if (response != null) {
                // For example, an added value of 1500 seconds becomes 1500000 ms.
                response.added = response.added * 1000;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }
}
