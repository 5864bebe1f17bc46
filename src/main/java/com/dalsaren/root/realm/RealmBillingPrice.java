/*
 * Realm-persisted holder for a single string field, with no primary key.
 */
package com.dalsaren.root.realm;

import io.realm.RealmObject;

public class RealmBillingPrice extends RealmObject {
    private String spk;

    public String getSpk() {
        return spk;
    }

    public void setSpk(String spk) {
        this.spk = spk;
    }
}
