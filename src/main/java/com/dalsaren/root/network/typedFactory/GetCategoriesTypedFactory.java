/*
 * Builds a GetCategoriesResponse from a "result" object that maps category ids to names. Each key
 * becomes a RealmCategory whose id is the parsed key and whose display and sorting names are both
 * set to the value. A fixed "all categories" entry with id -1 is appended after them. When
 * "result" is absent, the list holds only that entry.
 */
package com.dalsaren.root.network.typedFactory;

import android.util.Log;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.network.response.GetCategoriesResponse;
import com.dalsaren.root.realm.RealmCategory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GetCategoriesTypedFactory extends CustomizedTypeAdapterFactory<GetCategoriesResponse> {

    public static final String TAG = "GetCategoriesTF";

    public GetCategoriesTypedFactory(Class<GetCategoriesResponse> type) {
        super(type);
    }

    @Override
    GetCategoriesResponse deserialize(JsonElement jsonElement, Gson ctx) {
        GetCategoriesResponse categoriesResponse = new GetCategoriesResponse();
        RealmList<RealmCategory> listForAdapter = new RealmList<>();
        Map resultMap = new HashMap<String, String>();
        try {
            if(jsonElement.getAsJsonObject().has("result")) {
                // The raw Map delegate turns the JSON object into a map whose keys are the field
                // names as strings, so the lookup by categoryId below finds each value.
                resultMap = ctx.getDelegateAdapter(this, TypeToken.get(Map.class))
                        .fromJson(String.valueOf(jsonElement.getAsJsonObject().get("result")));
            }
            Set keySet = resultMap.keySet();
            for (Object anKeySet : keySet) {
                String categoryId = String.valueOf(anKeySet);
                RealmCategory category = new RealmCategory();
                // Keys must be integer strings: "12" becomes id 12. Any other key makes
                // Integer.valueOf throw NumberFormatException, which the IOException catch does
                // not handle.
                category.setCategory_id(Integer.valueOf(categoryId));
                // Values are cast to String, so each category name in the JSON is expected to be a
                // string.
                category.setCategory_name((String) resultMap.get(categoryId));
                category.setCategory_sorting_name((String) resultMap.get(categoryId));
                listForAdapter.add(category);
            }
            listForAdapter.add(getDefaultCategory());
            categoriesResponse.result = listForAdapter;
        } catch (IOException e) {
            Log.e(TAG, "deserialize: " + e.getMessage());
        }
        return categoriesResponse;
    }

    private RealmCategory getDefaultCategory() {
        RealmCategory category = new RealmCategory();
        // Id -1 marks the entry that stands for all categories, and its title comes from app
        // resources. Its sorting name is the fixed "A" rather than the localized title.
        category.setCategory_id(-1);
        category.setCategory_name(App.getAppContext().getString(R.string.all_categories_title));
        category.setCategory_sorting_name("A");
        return category;
    }
}
