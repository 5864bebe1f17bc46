/*
 * Converts stored Realm category records into plain Category models, keeping the source order.
 * Both list overloads size the new list to the input, then hand each element to the single-record
 * overload, so the field mapping lives in one place.
 */
package com.dalsaren.root.realm;

import com.dalsaren.root.models.Category;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class Mapper {
    public static List<Category> fromRealm(RealmList<RealmCategory> db) {
        List<Category> categories = new ArrayList<>(db.size());
        for (RealmCategory category : db) {
            categories.add(fromRealm(category));
        }
        return categories;
    }

    public static List<Category> fromRealm(RealmResults<RealmCategory> db) {
        List<Category> categories = new ArrayList<>(db.size());
        for (RealmCategory category : db) {
            categories.add(fromRealm(category));
        }
        return categories;
    }

    /**
     * Passes id, name and sorting name in that order to the Category constructor; a null record
     * throws NullPointerException.
     */
    public static Category fromRealm(RealmCategory db) {
        return new Category(
                db.getCategory_id(),
                db.getCategory_name(),
                db.getCategory_sorting_name());
    }
}
