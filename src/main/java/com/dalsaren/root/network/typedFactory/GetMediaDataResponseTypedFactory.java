/*
 * Post-processes a DetailedMediaItem after its normal delegate parse, for the parts of the JSON
 * that need handling by hand. If sizes contains a "4k" object, deserializeFourK parses it and
 * stores it under MediaSize.v4k. deserializeTransactions then rebuilds item.transactions from the
 * transactions array and links each kept transaction to its size entry. The 4k step has to run
 * first, because a 4k transaction writes into the v4k size entry. On IOException the partly filled
 * item is returned.
 */
package com.dalsaren.root.network.typedFactory;

import android.util.Log;

import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.MediaSizeInfo;
import com.dalsaren.root.models.Transaction;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Typed factory to have ability deserialize transactions with non-standard structure (option field)
 */
public class GetMediaDataResponseTypedFactory extends CustomizedTypeAdapterFactory<DetailedMediaItem> {

    private static final String TAG = "getMediaDataTypeTypedFa";
    public static final String TRANSACTIONS = "transactions";
    public static final String SIZES = "sizes";
    public static final String FOUR_K = "4k";

    public GetMediaDataResponseTypedFactory(Class<DetailedMediaItem> customizedClass) {
        super(customizedClass);
    }

    @Override
    protected DetailedMediaItem deserialize(JsonElement jsonElement, Gson ctx) {
        DetailedMediaItem item = null;
        try {
            item = ctx.getDelegateAdapter(this, TypeToken.get(DetailedMediaItem.class))
                    .fromJson(String.valueOf(jsonElement));
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // Both checks are needed: sizes must exist and must itself hold a "4k" object before
            // its getAsJsonObject calls are safe.
            if (jsonObject.has(SIZES) && jsonObject.get(SIZES).getAsJsonObject().has(FOUR_K)) {
                deserializeFourK(ctx, item, jsonObject);
            }
            if (jsonObject.has(TRANSACTIONS)) {
                deserializeTransactions(ctx, item, jsonObject);
            }
        } catch (IOException e) {
            Log.e(TAG, "deserialize: " + e.getMessage());
        }
        return item;
    }

    /**
     * Add or replace {@link MediaSize#v4k} key if data contains 4k mode
     */
    private void deserializeFourK(Gson ctx, DetailedMediaItem item, JsonObject jsonObject) throws IOException {
        item.sizes.remove(null); // drop the entry with an unmapped key
        JsonObject fourK = jsonObject.get(SIZES).getAsJsonObject().get(FOUR_K).getAsJsonObject();
        // The 4k object is parsed on its own with the MediaSizeInfo delegate, and put replaces any
        // entry already stored under v4k.
        MediaSizeInfo sizeInfo = ctx.getDelegateAdapter(this, TypeToken.get(MediaSizeInfo.class))
                .fromJson(String.valueOf(fourK));
        item.sizes.put(MediaSize.v4k, sizeInfo);
    }

    private void deserializeTransactions(Gson ctx, DetailedMediaItem item, JsonObject jsonObject) throws IOException {
        JsonArray transactions = jsonObject.get(TRANSACTIONS).getAsJsonArray();
        // The list filled by the delegate parse is discarded; only transactions accepted by the
        // loop below are kept.
        item.transactions = new ArrayList<>();
        for (JsonElement jsonElement : transactions) {
            JsonObject jsonObject1 = jsonElement.getAsJsonObject();
            Transaction transaction = ctx.getDelegateAdapter(this, TypeToken.get(Transaction.class))
                    .fromJson(String.valueOf(jsonObject1));
            boolean containsFourK = false;
            // When sizes is null, nothing is added and transactions stays an empty list.
            if (item.sizes != null) {
                // Each transaction object must have a string "option" field when sizes exists; it
                // is compared with "4k".
                boolean isReceivedFourK = jsonObject1.getAsJsonPrimitive("option").getAsString().equals(FOUR_K);
                // Counts as already linked only if the v4k entry exists and already holds a
                // transaction. This is recomputed for every element.
                if (item.sizes.containsKey(MediaSize.v4k) && item.sizes.get(MediaSize.v4k).transaction != null) {
                    containsFourK = true;
                }
                // Returns from the whole method, not just this element. With options [small, 4k,
                // 4k, medium], the second 4k ends processing and medium is never examined.
                if (isReceivedFourK && containsFourK) {
                    return;
                }
                if (isReceivedFourK && !containsFourK) {
                    // The list gets a new Transaction built only from licenseId and v4k, while the
                    // full parsed transaction is attached to the v4k size. This path needs a v4k
                    // entry in sizes.
                    item.transactions.add(new Transaction(transaction.licenseId, MediaSize.v4k));
                    item.sizes.get(MediaSize.v4k).transaction = transaction;
                    continue;
                }
                // A non-4k transaction is kept only if its parsed size is a key of sizes; the rest
                // are dropped without notice.
                if (!isReceivedFourK) {
                    if (item.sizes.containsKey(transaction.size)) {
                        item.transactions.add(transaction);
                        item.sizes.get(transaction.size).transaction = transaction;
                    }
                }
            }
        }
    }

}
