package com.dalsaren.root.realm;

import io.realm.RealmObject;

/**
 * A string stored in Realm, which keeps lists of strings only as objects.
 */
public class StringRealm extends RealmObject {

    /**
     * There is no primary key, so equal strings are stored as separate objects.
     */
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
