/*
 * Realm-persisted category record keyed by a numeric id, holding a display name and a separate
 * name used for sorting; Mapper turns it into a Category model.
 */
package com.dalsaren.root.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmCategory extends RealmObject {

    /**
     * These constants repeat the field names below for string-based Realm queries and sorts, so
     * renaming a field without updating its constant breaks those lookups.
     */
    public static final String FIELD_CATEGORY_ID = "category_id";
    public static final String FIELD_CATEGORY_NAME = "category_name";
    public static final String FIELD_CATEGORY_SORTING_NAME = "category_sorting_name";

    /**
     * Saving a category whose id already exists replaces the stored name and sorting name.
     */
    @PrimaryKey
    private long category_id;
    private String category_name;
    private String category_sorting_name;

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_sorting_name() {
        return category_sorting_name;
    }

    public void setCategory_sorting_name(String category_sorting_name) {
        this.category_sorting_name = category_sorting_name;
    }
}
