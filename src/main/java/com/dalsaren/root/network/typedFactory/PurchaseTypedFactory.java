/*
 * Parses a Purchase with the delegate adapter and rewrites the size "4k" to "v4k", leaving other
 * sizes unchanged. On IOException the error is logged and null is returned.
 */
package com.dalsaren.root.network.typedFactory;

import android.util.Log;

import com.dalsaren.root.models.Purchase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public class PurchaseTypedFactory extends CustomizedTypeAdapterFactory<Purchase> {

    public static final String FOUR_K = "4k";
    public static final String V_4_K = "v4k";

    public PurchaseTypedFactory(Class<Purchase> customizedClass) {
        super(customizedClass);
    }

    @Override
    protected Purchase deserialize(JsonElement jsonElement, Gson ctx) {
        Purchase purchase = null;

        try {
            purchase = ctx.getDelegateAdapter(this, TypeToken.get(Purchase.class))
                    .fromJson(String.valueOf(jsonElement));
            // The size must be non-null here. Only an exact, case-sensitive "4k" is rewritten.
            if (purchase.getSize().equals(FOUR_K)) {
                purchase.setSize(V_4_K);
            }
        } catch (IOException e) {
            Log.e("purchaseTypedFactory", "deserialize: " + e.getMessage());
        }
        return purchase;
    }

}
