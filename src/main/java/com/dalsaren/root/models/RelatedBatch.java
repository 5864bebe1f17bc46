/*
 * Realm-stored record that keeps a list of related media items under a numeric primary key. Its
 * static converters turn that list into an insertion-ordered map of BaseMediaItem keyed by item
 * id, and turn such a map back into a list. Both converters delegate each element to RelatedItem.
 * The public getters and setters go through the realmGet$/realmSet$ methods, which a
 * RealmObjectProxy subclass can override.
 */
package com.dalsaren.root.models;

import android.util.Log;

import com.dalsaren.root.core.media.BaseMediaItem;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dalsaren_root_models_RelatedBatchRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RealmClass
public class RelatedBatch implements RealmModel, com_dalsaren_root_models_RelatedBatchRealmProxyInterface {

    /**
     * Holds the same text as the name of the id field below.
     */
    public static final String ID = "id";

    @PrimaryKey
    private long id;

    private RealmList<RelatedItem> relatedItems;

    public RelatedBatch() {
        // A proxy subclass must have its object context injected before any accessor runs; a plain
        // instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public List<RelatedItem> getRelatedItems() {
        return realmGet$relatedItems();
    }

    public void setRelatedItems(List<RelatedItem> relatedItems) {
        // A fresh RealmList is installed and the elements are copied into it, so later changes to
        // the caller's list do not reach the stored one. The copy goes through realmGet$ so that a
        // proxy's own list is the one filled.
        realmSet$relatedItems(new RealmList<>());
        realmGet$relatedItems().addAll(relatedItems);
    }

    /**
     * Items are read in stored list order, and LinkedHashMap keeps that order. For a duplicate id,
     * the later item's value replaces the earlier one but keeps the first position. For example,
     * ids [5, 7, 5] give keys 5 and 7, with 5 mapped to the third item.
     */
    public static Map<Long,BaseMediaItem> convertFromRelatedItems(RelatedBatch relatedBatch){
        Map<Long,BaseMediaItem> relatedMap = new LinkedHashMap<>();
        Log.d("dree", "convertFromRelatedItems: ");
        for (RelatedItem item : relatedBatch.getRelatedItems()) {
            relatedMap.put(item.getId(),RelatedItem.convertFromStoredRelatedItem(item));
        }
        return relatedMap;
    }

    /**
     * Values are converted in the map's key iteration order. A map built by
     * convertFromRelatedItems therefore yields items in their stored order.
     */
    public static List<RelatedItem> convertToRelatedItems(Map<Long,BaseMediaItem> relatedItems){
        List<RelatedItem> relatedList = new ArrayList<>();
        for(Long key : relatedItems.keySet()) {
            relatedList.add(RelatedItem.createStoredRelatedItem(relatedItems.get(key)));
        }
        return relatedList;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public RealmList<RelatedItem> realmGet$relatedItems() {
        return relatedItems;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$relatedItems(RealmList<RelatedItem> relatedItems) {
        this.relatedItems = relatedItems;
    }
}
